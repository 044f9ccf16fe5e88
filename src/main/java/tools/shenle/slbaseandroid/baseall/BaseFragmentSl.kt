/*
 * Base fragment that combines view binding, a view model and a main-thread coroutine scope. After
 * the view is created it wires view model observers and then calls initView, initData and
 * initListener in that order. onResume calls loadingData only while isLoad is false. The view
 * model's load states drive the show methods, which end pull-to-refresh, clear refreshM and switch
 * the status view when the fragment implements MultiplesStatusViewInterface. onDestroyView cancels
 * coroutines, drops the binding and clears isLoad, so a recreated view loads its data again.
 */
package tools.shenle.slbaseandroid.baseall

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.LogUtils

abstract class BaseFragmentSl<VM : BaseViewModelSl, VB : ViewBinding> : Fragment(), CoroutineScope by MainScope() {
    /**
     * Throws a NullPointerException outside the window from onCreateView to onDestroyView.
     */
    val binding: VB
        get() = viewbinding!!
    abstract val mViewModel: VM

    private var viewbinding: VB? = null
    fun onCreateVM() {
        // Observing through viewLifecycleOwner removes these observers with the view, so this must
        // run after onCreateView.
        mViewModel.loadState.observe(viewLifecycleOwner) {
            LogUtils.d(it.toString())
            // A state with no tag goes to every observing fragment, while a tagged state reaches
            // only the class whose simple name matches. For example, tag "HomeFragment" is handled
            // only by a class named HomeFragment. A Fail whose message is "again" is ignored.
            if (it.tag.isNullOrEmpty() || it.tag == javaClass.simpleName) when (it) {
                is LoadState.Success -> {
                    showContent(it.msg.toString())
                }
                is LoadState.Empty   -> showEmpty(it.msg)
                is LoadState.Fail    -> if (it.msg != "again") showError(it.msg.toString())
                is LoadState.Loading -> showLoading(it.msg.toString())
            }
        }
        mViewModel.showLoadingDialog.observe(viewLifecycleOwner) { b: Boolean -> showLoadingDialog(b) }
        // Toasts are not observed here when the host activity's view model equals this fragment's
        // view model.
        if (activity !is BaseViewModelVBActivitySl<*, *> ||
            !(activity as BaseViewModelVBActivitySl<*, *>).mViewModel.equals(mViewModel)
        ) {
            mViewModel.showToastStrM.observe(viewLifecycleOwner)
            { s: String? -> showToast(s) }
        }
        mViewModel.refreshM.observe(viewLifecycleOwner) {
            if (it) {
                if (this is MultiplesStatusViewInterface) {
                    onRefresh()
                }
            }
        }
        // A pull gesture sets refreshM to true, and the observer above then calls onRefresh.
        refreshView?.setOnRefreshListener { mViewModel.refreshM.value = true }
    }

    protected open fun initListener() {}
    open val refreshView: SmartRefreshLayout?
        get() = null

    var mContext: BaseActivitySl<*>? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host is not a BaseActivitySl.
        mContext = context as BaseActivitySl<*>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewbinding = onCreateViewBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onCreateVM()
        initView()
        initData()
        initListener()
    }


    open fun initData() {}
    open fun loadingData() {}
    protected open fun initView() {}

    open fun showContent(msg: String = "") {
        refreshView?.finishRefresh()
        // Setting refreshM back to false means the next true is a new change.
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface) {
            multiplesStatusView?.showContent()
        }
    }

    open fun showLoading(msg: String = "") {
        if (this is MultiplesStatusViewInterface) {
            multiplesStatusView?.showLoading()
        }
    }

    open fun showEmpty(msg: CharSequence = "") {
        refreshView?.finishRefresh()
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface) {
            multiplesStatusView?.setEmptyText(msg)?.showEmpty()
        }
    }

    open fun showError(msg: String = "") {
        refreshView?.finishRefresh()
        mViewModel.refreshM.value = false
        if (this is MultiplesStatusViewInterface) {
            // The retry listener is installed only once. A retry shows the loading page and calls
            // onRefresh.
            if (multiplesStatusView?.mRetryListener == null) {
                multiplesStatusView?.setRetryListener {
                    showLoading()
                    onRefresh()
                }
            }
            if (msg.isNotEmpty()) multiplesStatusView?.setErrorText(msg)
            multiplesStatusView?.showError()
        }
        // Clearing isLoad makes the next onResume reload. Messages containing "登录" leave isLoad
        // unchanged.
        if (!msg.contains("登录")) isLoad = false
    }

    fun showLoadingDialog(isShow: Boolean = true) {
        if (this is MultiplesStatusViewInterface) {
            multiplesStatusView?.run {
                // While the status view shows its loading page, or nothing yet (id 0), the dialog
                // is dismissed instead of shown.
                if (currentShowId == mLoadingResId || currentShowId == 0) {
                    mContext?.showLoadingDialog(false)
                    return
                }
            }
        }
        mContext?.showLoadingDialog(isShow)
    }

    open var isLoad = false
    override fun onResume() {
        super.onResume()
        // The first resume loads data. Later resumes skip loading until showError or onDestroyView
        // clears isLoad.
        if (!isLoad) {
            isLoad = true
            loadingData()
        }
    }

    fun showToast(toast: String?) {
        // A null message or a detached fragment shows nothing.
        if (toast != null && mContext != null) {
            mContext?.showToast(toast)
        }
    }

    fun showToast(@StringRes resId: Int) {
        showToast(getString(resId))
    }

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun onDestroyView() {
        // cancelChildren stops the jobs but keeps the scope usable for a recreated view.
        coroutineContext.cancelChildren()
        viewbinding = null
        isLoad = false
        super.onDestroyView()
    }
}
