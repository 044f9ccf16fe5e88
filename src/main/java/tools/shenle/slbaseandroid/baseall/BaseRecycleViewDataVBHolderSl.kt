package tools.shenle.slbaseandroid.baseall

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.adapter.FlowLayoutManager
import tools.shenle.slbaseandroid.databinding.HolderBaseRecycleListBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView
import tools.shenle.slbaseandroid.view.MyScrollGirdLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollLinearLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollStaggeredGridLayoutManager

/**
 * A list of T held outside an adapter owner, typically the content of a popup. Rows are bound
 * through VB like DefaultRecyclerAdapter rows. Subclasses either keep the default layout
 * (isUseDefault) or supply their own root view and list.
 *
 * The list is built once by bulid(): when getBulidFun() is true the owner calls it after
 * construction, otherwise it runs on the first setData or first use of the default views.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseRecycleViewDataVBHolderSl<T, VB : ViewBinding> : DefaultLifecycleObserver {
    var activity: BaseViewModelVBActivitySl<*, *>
    var fragmentSl: BaseFragmentSl<*, *>? = null
    var adapter: DefaultRecyclerAdapter<T, VB>? = null
    private var defaultViews: HolderBaseRecycleListBinding? = null
    private var built = false

    constructor(activity: BaseActivitySl<*>?) {
        // A non-null activity of another type is rejected; null falls back to the current one.
        if (activity != null && activity !is BaseViewModelVBActivitySl<*, *>) {
            throw Exception("activity 必须是 BaseViewModelVBActivitySl")
        }
        this.activity = (activity as BaseViewModelVBActivitySl<*, *>?)
            ?: (UIUtilsSl.getActivity() as BaseViewModelVBActivitySl<*, *>)
    }

    constructor(fragmentSl: BaseFragmentSl<*, *>?) : this(fragmentSl?.activity as? BaseViewModelVBActivitySl<*, *>) {
        this.fragmentSl = fragmentSl
    }

    abstract fun getItemViewBinding(parent: ViewGroup): VB

    abstract fun setData(itemViewBinding: VB, item: T, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder)

    abstract fun onItemClick(item: T, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int)

    /**
     * Runs at the end of bulid(), once the adapter exists.
     */
    abstract fun initListener()

    /**
     * Whether the holder uses the framework's list layout; false means getRootView and
     * getRecyclerView are overridden.
     */
    open fun isUseDefault(): Boolean = true

    open fun getBulidFun(): Boolean = false

    /**
     * Whether the root view is hidden while the list is empty.
     */
    open fun getEmptyHide(): Boolean = false

    open fun getListStyle(rv: RecyclerView): Int = RecycleListStytle.list_style

    open fun getSpanCount(): Int = 2

    open fun getRootView(): View = defaultViews().root

    open fun getRecyclerView(): MaxHeightRecyclerView = defaultViews().rv

    open fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(activity, LinearLayoutManager.VERTICAL, R.drawable.fenge_line_2))
    }

    /**
     * Last chance to adjust the list (height cap, padding, footers, buttons around it).
     */
    open fun setMoreTypeView(adapter: DefaultRecyclerAdapter<T, VB>, rv: MaxHeightRecyclerView) {}

    private fun defaultViews(): HolderBaseRecycleListBinding {
        check(isUseDefault()) { "${javaClass.simpleName}: isUseDefault() is false, so getRootView and getRecyclerView must be overridden" }
        defaultViews?.let { return it }
        val views = HolderBaseRecycleListBinding.inflate(activity.layoutInflater)
        defaultViews = views
        // The default layout's title bars stay hidden: the list is shown on its own.
        views.rlHolderTitle.visibility = View.GONE
        views.rlHolderTitlePop.visibility = View.GONE
        if (!getBulidFun()) bulid()
        return views
    }

    /**
     * Builds the list once: the adapter, a layout manager for getListStyle, the dividers, then
     * setMoreTypeView and initListener. The root view is asked for first so that subclasses that
     * inflate one shared layout fill it before the list is taken from it.
     */
    fun bulid() {
        if (built) return
        built = true
        getRootView()
        val rv = getRecyclerView()
        val listAdapter = DefaultRecyclerAdapter(null, object : BaseAdapterInterface<T, VB> {
            override fun initItemViewBinding(parent: ViewGroup, viewType: Int): VB = getItemViewBinding(parent)

            override fun setData(itemViewBinding: VB, item: T, layoutPosition: Int, itemViewType: Int, helper: BaseViewHolder) {
                this@BaseRecycleViewDataVBHolderSl.setData(itemViewBinding, item, layoutPosition, itemViewType, helper)
            }
        })
        adapter = listAdapter
        when (getListStyle(rv)) {
            RecycleListStytle.list_style -> rv.layoutManager = MyScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            RecycleListStytle.grid_style -> rv.layoutManager = MyScrollGirdLayoutManager(activity, getSpanCount())
            RecycleListStytle.staggered_grid_style -> rv.layoutManager =
                MyScrollStaggeredGridLayoutManager(getSpanCount(), StaggeredGridLayoutManager.VERTICAL)
            RecycleListStytle.flow_style -> rv.layoutManager = FlowLayoutManager()
        }
        setFGLine(rv)
        rv.adapter = listAdapter
        listAdapter.setOnItemClickListener(DefaultRecyclerAdapter.OnItemClick { item, a, v, position -> onItemClick(item, a, v, position) })
        (fragmentSl?.lifecycle ?: activity.lifecycle).addObserver(this)
        setMoreTypeView(listAdapter, rv)
        initListener()
    }

    /**
     * Replaces the rows (building the list first if needed).
     */
    fun setData(list: List<T>?) {
        bulid()
        adapter?.setList(list)
        if (getEmptyHide()) getRootView().visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }

    /**
     * Called when the owning page is destroyed.
     */
    open fun onDestroy() {
        (fragmentSl?.lifecycle ?: activity.lifecycle).removeObserver(this)
    }
}
