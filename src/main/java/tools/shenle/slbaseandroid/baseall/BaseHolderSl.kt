/*
 * Base view holder: a subclass supplies a ViewBinding through getViewBinding, and the binding's
 * root is tagged with the holder. Setting data on the main thread stores it, calls refreshView,
 * and registers the holder as a lifecycle observer of the fragment, or of the activity when there
 * is no fragment. On ON_DESTROY the binding is dropped and the holder unregisters from that same
 * owner. The fragment constructor runs the activity constructor first, then initFront, then builds
 * the binding again.
 */
package tools.shenle.slbaseandroid.baseall

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl

@Suppress("EXPERIMENTAL_API_USAGE", "EXPERIMENTAL_API_USAGE")
abstract class BaseHolderSl<VB: ViewBinding, Data> : LifecycleObserver {
    var activity: BaseViewModelVBActivitySl<*,*>
    var fragmentSl: BaseFragmentSl<*,*>?=null
    var something: Any? = null
    private var dataValue: Data? = null
    /**
     * Throws if read before the binding is built or after onDestroy has cleared it.
     */
    val binding: VB
        get() = viewbinding!!
    constructor( activity: BaseActivitySl<*>?) {
        // A non-null activity of another type is rejected; null falls back to UIUtilsSl.getActivity().
        if (activity!=null&&activity !is BaseViewModelVBActivitySl<*,*>) {
            throw Exception("activity 必须是 BaseViewModelVBActivitySl")
        }
        // Without an explicit activity, fall back to the current one
        this.activity = (activity as BaseViewModelVBActivitySl<*,*>?) ?: (UIUtilsSl.getActivity() as BaseViewModelVBActivitySl<*,*>)
        viewbinding = getViewBinding()
        viewbinding?.root?.tag = this
    }
    constructor(fragmentSl: BaseFragmentSl<*,*>?)
            :this(fragmentSl?.activity as? BaseViewModelVBActivitySl<*,*>){
        this.fragmentSl=fragmentSl
        initFront()
        viewbinding = getViewBinding()
        viewbinding?.root?.tag = this
    }

    /**
     * 只有设置了data就会将data赋值， 不设置就不会赋值，比如设置成null
     */
    var data: Data?
        get() {
            return dataValue
        }
        set(value) {
            UIUtilsSl.runInMainThread {
                // The elvis branch runs only when fragmentSl is null, because addObserver returns
                // Unit.
                fragmentSl?.lifecycle?.addObserver(this)?:activity.lifecycle.addObserver(this)
                dataValue = value
                refreshView()
            }
        }

    private var viewbinding: VB? = null
    fun hideParentView(b: Boolean): Boolean {
        // With no parent, visibility is left unchanged; b is still returned so the result can be
        // used directly as a condition.
        val parent:View? = binding.root.parent as View?
        parent?.visibility = if (b) View.GONE else View.VISIBLE
        return b
    }

    open fun getRootView(): View {
        return binding.root
    }


    abstract fun refreshView()

    open fun initFront() {}

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResume() {}

    open fun onRefresh() {}


    abstract fun getViewBinding(): VB
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        viewbinding =null
        fragmentSl?.lifecycle?.removeObserver(this)?:activity.lifecycle.removeObserver(this)
    }


}
