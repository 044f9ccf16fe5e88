/*
 * Base activity that binds a view model's LiveData to what the screen shows. Load-state events are
 * filtered by tag, then drive the content, empty, loading and error views; those views change only
 * when the activity implements MultiplesStatusViewInterface. A pull-to-refresh sets refreshM to
 * true, and its observer calls onRefresh. Each finishing show method stops the refresh spinner and
 * sets refreshM back to false.
 */
package tools.shenle.slbaseandroid.baseall

import androidx.viewbinding.ViewBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 *  SmartRefreshLayout刷新加载，另：通过Tag区分请求
 */
abstract class BaseViewModelVBActivitySl<VM : BaseViewModelSl, VB : ViewBinding> : BaseActivitySl<VB>() {

    /**
     * Supplied by subclasses and read inside onCreateVM, so it must be ready before that call.
     */
    abstract val mViewModel: VM
    /**
     * Null by default, which skips the refresh listener and every finishRefresh call.
     */
    open val refreshView: SmartRefreshLayout? get() = null

    override fun onCreateVM() {
        mViewModel.loadState.observe(this) {
            LogUtils.d(it.toString())
            // Untagged events reach every observer, but a tagged event is handled only by the
            // activity whose simple class name equals the tag; tag "LoginActivity" is dropped by
            // any other activity.
            if (!it.tag.isNullOrEmpty() && it.tag != this::class.java.simpleName) {
                return@observe
            }
            when (it) {
                is LoadState.Success -> showContent(it)
                is LoadState.Empty -> showEmpty(it)
                is LoadState.Loading -> showLoading(it)
                is LoadState.Fail -> {
                    // A Fail whose msg is exactly "again" shows nothing.
                    if (it.msg != "again") {
                        showError(it)
                    }
                }

            }
        }
        mViewModel.showLoadingDialog.observe(this) {
            showLoadingDialog(it)
        }
        mViewModel.isCloseActivity.observe(this) {
            if (it) {
                finish()
            }
        }
        mViewModel.showToastStrAndTcM.observe(this) {
            showToast(it.first, isTc = it.second ?: false)
        }
        mViewModel.refreshM.observe(this) {
            if (it) {
                // Only a true value with MultiplesStatusViewInterface triggers onRefresh; the
                // false values set by the show methods do nothing here.
                if (this is MultiplesStatusViewInterface) onRefresh()
            }
        }

        // The gesture only sets refreshM, so the reload runs through the observer above.
        refreshView?.setOnRefreshListener {
            mViewModel.refreshM.value = true
        }
    }

    /**
     * 可重写此方法以自定义加载成功后的显示
     */
    open fun showContent(msg: LoadState.Success) {
        refreshView?.finishRefresh()
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface)
            multiplesStatusView?.showContent()
    }

    open fun showLoading(msg: LoadState.Loading?=null) {
        if (this is MultiplesStatusViewInterface) {
            // With a status view, the dialog is switched off so only the in-page loading view
            // shows.
            mViewModel.showLoadingDialog.value=false
            multiplesStatusView?.showLoading()
        }
    }

    open fun showEmpty(msg: LoadState.Empty) {
        refreshView?.finishRefresh()
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface)
            multiplesStatusView?.setEmptyText(msg.msg)?.showEmpty()
    }

    open fun showError(msg: LoadState.Fail) {
        refreshView?.finishRefresh()
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface) {
            // The retry handler is set only when none exists, so a listener set elsewhere is kept;
            // retry shows loading and then calls onRefresh.
            if (multiplesStatusView?.mRetryListener == null)
                multiplesStatusView?.setRetryListener {
                    showLoading()
                    onRefresh()
                }
            multiplesStatusView?.setErrorText("${msg.msg}")?.showError()
        }
    }

    /**
     * Delegates to goWeb on the application context, passing this activity and the URL.
     */
    fun goWeb(url: String?): Boolean = UIUtilsSl.getContext().goWeb(this, url)
}
