/*
 * A process-wide singleton that owns one FloatingMagnetView, which holds the root of the most
 * recently added binding. It places that view in the content frame of whichever activity attached
 * last. The frame is held through a weak reference. add works before or after attach, and detach
 * only affects the activity it is given.
 */
package tools.shenle.slbaseandroid.view.floatingview

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

/**
 * 页面上悬浮的日志面板：add的布局放在可拖动的FloatingMagnetView里，
 * attach到哪个Activity就显示在它的内容区之上，换页面时重新attach
 */
class AppLogView private constructor() {
    private var container: WeakReference<FrameLayout>? = null
    private var magnetView: FloatingMagnetView? = null
    private var addViewBinding: ViewBinding? = null

    fun attach(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        container = WeakReference(content)
        // Moves an existing panel into the new activity's content frame.
        magnetView?.let { addTo(content, it) }
    }

    fun detach(activity: Activity?) {
        val content = activity?.findViewById<FrameLayout>(android.R.id.content) ?: return
        // The panel is removed only from this activity's frame, so detaching an old activity after
        // a newer one has attached leaves the panel in place.
        magnetView?.let { if (it.parent == content) content.removeView(it) }
        if (container?.get() == content) container = null
    }

    fun add(viewBinding: ViewBinding) {
        val root = viewBinding.root
        // The same magnet view is reused across adds and is only created when none exists.
        val view = magnetView ?: FloatingMagnetView(root.context).also { magnetView = it }
        // Each add replaces the previous panel content.
        view.removeAllViews()
        (root.parent as? ViewGroup)?.removeView(root)
        view.addView(root)
        addViewBinding = viewBinding
        container?.get()?.let { addTo(it, view) }
    }

    /**
     * 移除悬浮面板
     */
    fun remove() {
        magnetView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            // Notifies the listener after the view has left its parent.
            it.onRemove()
        }
        magnetView = null
        addViewBinding = null
    }

    fun getAddViewBinding(): ViewBinding? = addViewBinding

    private fun addTo(content: FrameLayout, view: FloatingMagnetView) {
        // Adding again to the same frame does nothing.
        if (view.parent == content) return
        (view.parent as? ViewGroup)?.removeView(view)
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START
        ))
    }

    companion object {
        /**
         * Created on first use and then shared.
         */
        private val instance by lazy { AppLogView() }

        fun get(): AppLogView = instance
    }
}
