/*
 * Node provider that builds and binds tree rows through a BaseNodeAdapterInterface instead of a
 * layout resource. onCreateViewHolder wraps the interface's binding in a
 * BaseAdapterViewBindingHolder, and both convert methods cast the holder back to reach that
 * binding. Tapping a row with children asks the adapter to expand or collapse it with
 * EXPAND_COLLAPSE_PAYLOAD. That payload returns through the payload convert and starts the
 * interface's expand animation.
 */
package tools.shenle.slbaseandroid.adapter

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.widget.button.SleImageButton
import java.lang.reflect.InvocationTargetException

class DefaultProvider(override val itemViewType: Int, val inter: BaseNodeAdapterInterface) :
    BaseNodeProvider() {

    /**
     * Returns 0 because onCreateViewHolder inflates from the binding rather than from a layout
     * resource.
     */
    override val layoutId: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast only succeeds for holders made by onCreateViewHolder below; any other holder
        // type throws ClassCastException.
        inter.setData(
            itemViewType,
            (helper as BaseAdapterViewBindingHolder).vb,
            item,
            helper.layoutPosition,
            helper.itemViewType,
            helper
        )
    }

    @Throws(
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val vb = inter.initItemViewBinding(parent, viewType)
        return BaseAdapterViewBindingHolder(vb)
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        var allowExpandAnim = true
        // Leaf nodes never animate, even when the expand payload arrives.
        if (item.childNode.isNullOrEmpty()) {
            allowExpandAnim = false
        }
        payloads.forEach {
            // Only the expand/collapse payload is handled; any other payload leaves the row
            // unchanged.
            if (it is Int && allowExpandAnim && it == DefaultFZMoreRecyclerAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                (helper as BaseAdapterViewBindingHolder).vb.let { vb ->
                    inter.setExpandedAni(vb, item, true)
                }
            }
        }
    }

    private fun setArrowSpin(
        imageButton: SleImageButton?,
        data: BaseNode,
        isAnimate: Boolean
    ) {
        if (imageButton == null || data !is BaseExpandNode) {
            return
        }
        if (data.isExpanded) {
            if (isAnimate) {
                ViewCompat.animate(imageButton).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(0f).start()
            } else {
                imageButton.rotation = 0f
            }
        } else {
            if (isAnimate) {
                ViewCompat.animate(imageButton).setDuration(200)
                    .setInterpolator(DecelerateInterpolator()).rotation(-90f).start()
            } else {
                imageButton.rotation = -90f
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        var allowExpandAnim = true
        if (data.childNode.isNullOrEmpty()) {
            allowExpandAnim = false
        }
        // Rows without children ignore the tap; otherwise the adapter toggles the row with
        // animation and notification, tagging the change with the payload handled above.
        if (allowExpandAnim) {
            getAdapter()?.expandOrCollapse(
                position, true, true, DefaultFZMoreRecyclerAdapter.EXPAND_COLLAPSE_PAYLOAD
            )
        }
    }
}
