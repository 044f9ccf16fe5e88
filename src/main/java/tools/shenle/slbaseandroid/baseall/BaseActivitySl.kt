/*
 * Serves as an abstract base activity that inflates its content from a subclass-supplied view
 * binding, runs a fixed sequence of overridable setup hooks in onCreate, and ties a main-thread
 * coroutine scope to its lifetime, cancelling it in onDestroy. Lifecycle callbacks keep
 * mStateSaved and the application's foreground-activity reference current. Helpers show a single
 * loading dialog, message dialogs and toasts. Back presses either finish directly or first show a
 * confirmation dialog when baseBackString is set.
 */
package tools.shenle.slbaseandroid.baseall

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.example.fragment.library.base.dialog.ProgressDialogSl
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.swipeback.SwipeBackActivity
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.floatingview.AppLogHolder

abstract class BaseActivitySl<VB : ViewBinding> : SwipeBackActivity(), CoroutineScope by MainScope() {
    abstract val binding: VB
    lateinit var mContext: BaseActivitySl<VB>

    /**
     * Order matters: the theme and view-model hooks run before setContentView, the status bar is
     * styled once the view exists, and initData runs before initView and the listener hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mStateSaved = false
        initTheme()
        onCreateVM()
        setActivityView()
        initStatusBar()

        initData()
        initView()
        baseListener()
        initListener()
        testData()
    }

    open fun testData() {}
    open fun setActivityView() {
        setContentView(binding.root)
    }

    // Swipe-back is always disabled for these activities
    override fun supportSlideBack(): Boolean {
        return false
    }

    open val backOkStr: String get() = "确定"
    open val backCancleStr: String get() = "取消"
    open val canBackMain: Boolean = true
    /**
     * With no confirmation text, the main screen is opened first when currentUpActivity is null
     * and canBackMain is true, and then the activity closes. Otherwise a dialog is shown with the
     * text and the two button labels, with super.onBackPressed passed as its callback, and the
     * returned dialog is kept in overBaseBackTc for the next call.
     */
    override fun onBackPressed() {
        val backString = baseBackString
        if (backString.isNullOrBlank()) {
            if (BaseApplicationSl.CONTEXT.currentUpActivity == null && canBackMain) BaseApplicationSl.CONTEXT.toMain(mContext)
            super.onBackPressed()
        } else overBaseBackTc = showMsgTC(this, overBaseBackTc, { super.onBackPressed() }, backString, backOkStr, cancleStr = backCancleStr)
    }

    var overBaseBackTc: BaseMessageDialog? = null
    open val baseBackString: String? get() = null
    open fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init()
    }

    open fun initTheme() {
    }

    open fun onBack(view: View?) {
        onBackPressed()
    }

    fun setFullStatuesBar(isDartFont: Boolean = true) {
        ImmersionBar.with(mContext).statusBarDarkFont(isDartFont, 0.2f).init()
    }

    var loadingDialog: ProgressDialogSl? = null
    /**
     * Showing is skipped when the activity's multiple-status view is on its loading layout or on
     * id 0, so a second loading indicator is not stacked on top. Otherwise any existing dialog is
     * dismissed before a fresh one is shown, so this field holds at most one.
     */
    fun showLoadingDialog(isShow: Boolean = true) {
        if (isShow) {
            if (mContext is MultiplesStatusViewInterface) {
                val multiplesStatusView = (mContext as MultiplesStatusViewInterface).multiplesStatusView
                if (multiplesStatusView != null && (multiplesStatusView.currentShowId == multiplesStatusView.mLoadingResId || multiplesStatusView.currentShowId == 0)) return
            }

            if (loadingDialog != null) {
                loadingDialog?.dismiss()
                loadingDialog = null
            }
            loadingDialog = ProgressDialogSl.newInstance()
            loadingDialog?.show(this.supportFragmentManager)
        } else {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private var tsTc: BaseMessageDialog? = null
    fun showTsTc(dsc: String, title: String = "提示") {
        tsTc = showMsgTC(mContext, tsTc, null, title, "知道了").setShowDsc(dsc).setCancelGone(true)
    }

    /**
     * Null or empty messages are dropped. The toast is posted through runInMainThread with the
     * application-level context, so callers on any thread can use it.
     */
    open fun showToast(msg: String?, showTimeType: Int = -1, isTc: Boolean = false) {
        if (msg.isNullOrEmpty()) return
        if (isTc) {
            showTsTc(msg)
        } else {
            UIUtilsSl.runInMainThread { Toast.makeText(UIUtilsSl.getContext(), msg, Toast.LENGTH_SHORT).show() }
        }
    }

    open fun initData() {}
    protected open fun initView() {}
    protected open fun initListener() {}
    protected open fun onCreateVM() {}
    open fun baseListener() {}

    /**
     * Cancels every coroutine launched in this scope. The foreground reference is cleared only if
     * it still points here, so a newer activity that has already resumed keeps its entry.
     */
    override fun onDestroy() {
        cancel()
        if (BaseApplicationSl.CONTEXT.foregroundActivity == this) BaseApplicationSl.CONTEXT.foregroundActivity = null
        loadingDialog?.dismiss()
        loadingDialog = null

        super.onDestroy()
    }

    /**
     * True between onSaveInstanceState or onStop and the next onStart or onResume, when fragment
     * transactions would run after the state has been saved.
     */
    var mStateSaved = false
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mStateSaved = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mStateSaved = true
    }

    override fun onStart() {
        super.onStart()
        mStateSaved = false
    }

    override fun onResume() {
        super.onResume()
        BaseApplicationSl.CONTEXT.foregroundActivity = this
        mStateSaved = false
        // Re-attaches the floating log view to each resumed activity while AppLogHolder.isShow is
        // set.
        if (AppLogHolder.isShow) AppLogHolder.showLog(this)
    }

    override fun onStop() {
        super.onStop()
        mStateSaved = true
    }


}
