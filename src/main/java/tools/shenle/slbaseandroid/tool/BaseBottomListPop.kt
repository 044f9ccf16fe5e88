/*
 * A popup anchored to the bottom of the screen that lists strings in a RecyclerView and has a
 * cancel button. The constructor inflates the layout, then builds the adapter and layout manager.
 * Subclasses choose the style, span count, orientation and divider through open hooks, and they
 * receive taps through the abstract five-argument onItemClick. Because these hooks run inside the
 * constructor, overrides must not read subclass properties. show(data) replaces the list and opens
 * the popup.
 */
package tools.shenle.slbaseandroid.tool

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import razerdp.basepopup.BasePopupWindow

import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.databinding.BaseItemTextBinding
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView
import tools.shenle.slbaseandroid.view.MyScrollGirdLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollLinearLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollStaggeredGridLayoutManager

abstract class BaseBottomListPop (activity: Context) : BasePopupWindow(activity) ,
        BaseAdapterInterface<String, BaseItemTextBinding>, OnItemClickListener {
    /**
     * Set once in initView; every later use force-unwraps it, so the layout must contain
     * rv_bottom_pop.
     */
    private var recycleView : MaxHeightRecyclerView?=null
    var adapter : DefaultRecyclerAdapter<String,BaseItemTextBinding>?=null
    init {
        // Runs during construction, so the view and adapter exist before any call to show.
        initView()
    }
    fun initView(){
        setContentView(createPopupById(R.layout.layout_base_bottom_list))
        var contentView = contentView
        recycleView = contentView.findViewById<MaxHeightRecyclerView>(R.id.rv_bottom_pop)
        // The non-null assertion throws if the layout has no cancel TextView.
        contentView.findViewById<TextView>(R.id.tv_base_bottom_cancle)!!.setOnClickListener { dismiss() }
        initAdapter()
    }

    open fun getListStyle(rv: RecyclerView) : Int{
        return RecycleListStytle.list_style
    }

    /*布局管理器的列数*/
    open fun getSpanCount(): Int {
        // Read only by the grid and staggered branches in initAdapter.
        return 2
    }

    /**列表布局管理器的方向*/
    open fun setManagerOrientation(): Int {
        return LinearLayoutManager.VERTICAL
    }

    /**设置分割线*/
    open fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL,R.drawable.fenge_line_2))
    }

    /**
     * Called last, after the adapter and click listener are attached, so overrides can register
     * extra view types or change the recycler.
     */
    open fun setMoreTypeView(adapter: DefaultRecyclerAdapter<String,BaseItemTextBinding>, rv: MaxHeightRecyclerView){

    }
    private fun initAdapter(){
        val style = getListStyle(recycleView!!)
        // Starts with null data and passes this as the interface that inflates each item binding
        // and fills it.
        adapter = DefaultRecyclerAdapter(null,this)
        // With other_style no branch assigns a layout manager here, so setMoreTypeView or the
        // layout must supply one.
        if(style == RecycleListStytle.list_style){
            val layoutManage = MyScrollLinearLayoutManager(context,setManagerOrientation(), false)
            recycleView!!.layoutManager = layoutManage
        }else if(style == RecycleListStytle.grid_style){
            val layoutManag = MyScrollGirdLayoutManager(context, getSpanCount())
            recycleView!!.layoutManager = layoutManag
        }else if(style == RecycleListStytle.staggered_grid_style){
            // Always vertical; setManagerOrientation is not consulted for this style.
            val layoutManage = MyScrollStaggeredGridLayoutManager(getSpanCount(),StaggeredGridLayoutManager.VERTICAL)
            recycleView!!.layoutManager = layoutManage
        }else if(style == RecycleListStytle.other_style){

        }
        // Runs for every style, so grid and staggered lists also get the vertical divider unless
        // setFGLine is overridden.
        setFGLine(recycleView!!)
        recycleView!!.adapter = adapter
        adapter?.setOnItemClickListener(this)
        setMoreTypeView(adapter!!,recycleView!!)
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): BaseItemTextBinding {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) through
        // reflection with attach set to false, because the RecyclerView attaches the item itself.
        return BaseItemTextBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType).invoke(null, LayoutInflater.from(parent.context), parent, false) as BaseItemTextBinding
    }


    /**
     * 设置列表项显示的文字。
     * @param itemViewBinding 列表项的ViewBinding
     * @param item 显示的文字
     */
    override fun setData(
        itemViewBinding: BaseItemTextBinding,
        item: String,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder,
    ) {
        itemViewBinding.tvItem.text = item
    }

    /**
     * Also receives the popup itself, so the handler can call dismiss on it.
     */
    abstract fun onItemClick(
        item: String,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
        pop: BaseBottomListPop
    )

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Skips negative positions such as -1, which adapters report when an item is no longer
        // bound.
        if(position < 0){
            return
        }
        // Null entries are ignored, so a click on them does nothing.
        val obj = adapter.data[position] as String?
        obj?.let {
            // The tapped view stays disabled for 1000 ms, so a fast double tap fires the handler
            // once.
            view.isEnabled = false
            onItemClick(it,adapter,view,position,this)
            view.postDelayed({
                view.isEnabled = true;
            }, 1000)
        }
    }

    fun show(data: List<String>) {
        // Replaces any earlier list instead of appending to it.
        adapter?.setList(data)
        popupGravity = Gravity.BOTTOM
        showPopupWindow()
    }

}
