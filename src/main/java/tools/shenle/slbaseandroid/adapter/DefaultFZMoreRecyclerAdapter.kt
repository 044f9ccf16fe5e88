/*
 * Tree adapter whose item types, node providers and clickable child ids all come from a
 * BaseNodeAdapterInterface, read once when the adapter is built.
 */
package tools.shenle.slbaseandroid.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class DefaultFZMoreRecyclerAdapter(
    nodeList: MutableList<BaseNode>? = null, var inter: BaseNodeAdapterInterface
) : BaseNodeAdapter(nodeList) {

    companion object {
        /**
         * Payload sent with expand and collapse, so DefaultProvider can tell those rebinds apart
         * from full ones.
         */
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }


    init {

        inter.fullSpanNodeProvider?.forEach {
            addFullSpanNodeProvider(it)
        }

        inter.nodeProvider?.forEach {
            addNodeProvider(it)
        }

        inter.childClickViewId?.run {
            val ints = this.toIntArray()
            addChildClickViewIds(*ints)
        }
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return inter.getItemType(data, position)
    }
}
