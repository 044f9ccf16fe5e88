/*
 * Base fragment for a paged list screen: it inflates a fixed layout holding a SmartRefreshLayout,
 * a RecyclerView, a status view and three side frames, then builds a single- or multi-type adapter
 * and asks the view model for pages. Setup runs initView → initRefreshLayout → initAdapter, and
 * the first request comes from loadingData → initViewModel → onRefresh, which asks for page 1 with
 * option 2. The view model posts (list, option) pairs on baseSingleLiveData, and getDataSuccess
 * fills the adapter by option while keeping the view model's nowPage in step. Either the adapter's
 * load-more module or the refresh layout drives next-page loading, chosen by
 * userRefreshLayoutLoadMore.
 */
package tools.shenle.slbaseandroid.baseall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerMultiAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.databinding.BaseRecycleviewNotitleBinding
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.MyScrollGirdLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollLinearLayoutManager
import tools.shenle.slbaseandroid.view.MyScrollStaggeredGridLayoutManager

/**
 * D is the item type, P is the view model that getDataList is called on with (page, option), and
 * VBI is the item binding type. The fragment passes itself to the adapters as their
 * BaseAdapterInterface and registers itself as their click and long-click listener.
 */
abstract  class BaseRecycleViewVBFragmentSl<D : Any, P : BaseRefreshViewModelSl<D>, VBI : ViewBinding>  : BaseFragmentSl<P, BaseRecycleviewNotitleBinding>(),MultiplesStatusViewInterface, BaseAdapterInterface<D,VBI>, OnItemClickListener,
    OnItemLongClickListener {

    open fun initflTop(fl: FrameLayout){}
    open fun initflBottom(fl: FrameLayout){}
    open fun initflLeft(fl: FrameLayout){}
    open fun isMulti():Boolean{
        return false
    }
    open fun initViewModel(){}

    var adapter: BaseQuickAdapter<D, BaseViewHolder>? = null
    open var isSelfView:Boolean  = false
    private var isloadMoreEndGone: Boolean = false//是否在列表不满一页时候开启
    /**
     * Must be set before initView, because that is when one of the two load-more listeners gets
     * attached. It also decides which component receives the end-of-data and finish signals in
     * getDataSuccess and showError.
     */
    open var userRefreshLayoutLoadMore:Boolean =false//是否使用RefreshView加载更多


    /**
     * Read only once, in initRefreshLayout, so changing it after initView does not change the
     * refresh layout.
     */
    open var enableRefresh:Boolean = true

    fun setLoadMoreEndGone(isloadMoreEndGone: Boolean) {
        this.isloadMoreEndGone = isloadMoreEndGone
    }

    override fun initView() {
        super.initView()
        initRefreshLayout()
        initAdapter()
        // When isSelfView is true, the left, top and bottom frames are not passed to their hooks.
        if (!isSelfView){
            initflLeft(binding.flBaseRecycleviewLeft)
            initflTop(binding.flBaseRecycleviewTop)
            initflBottom(binding.flBaseRecycleviewBottom)
        }
    }


    override val refreshView: SmartRefreshLayout? get() {
        return  binding.srlBaseRecycleview
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseRecycleviewNotitleBinding {
        return BaseRecycleviewNotitleBinding.inflate(inflater,container,false)
    }

    override fun loadingData() {
        super.loadingData()
        // initViewModel runs before the first request, so a subclass can prepare the view model
        // before onRefresh calls getDataList(1, 2).
        initViewModel()
        onRefresh()
    }

    /**
     * 设置加载货多布局
     */
    open  fun setMoreTypeView(adapter: BaseQuickAdapter<D, BaseViewHolder>, rv: RecyclerView) {

    }



    open fun getRecyclerView(): RecyclerView {
        return binding.rvBaseRecycleview
    }


    private fun initAdapter() {
        val listStytle =getListStyle(getRecyclerView())
        if (isMulti()){
            // Both adapters start with null data and are cast unchecked to the common
            // BaseQuickAdapter type the rest of the class uses.
            adapter = DefaultRecyclerMultiAdapter<D,VBI>(null,this) as BaseQuickAdapter<D, BaseViewHolder>
        }else{
            adapter = DefaultRecyclerAdapter<D,VBI>(null,this) as BaseQuickAdapter<D, BaseViewHolder>

        }
        // The layout manager follows getListStyle. Grid and staggered styles use getSpanCount(),
        // which is 2 by default, and any other style value leaves the RecyclerView's layout
        // manager untouched.
        if (listStytle == RecycleListStytle.list_style) {
            val myScrollLinearLayoutManager = MyScrollLinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
            getRecyclerView().layoutManager = myScrollLinearLayoutManager
        } else if (listStytle == RecycleListStytle.grid_style) {
            val myScrollGirdLayoutManager = MyScrollGirdLayoutManager(activity!!, getSpanCount())
            getRecyclerView().layoutManager = myScrollGirdLayoutManager
        } else if (listStytle == RecycleListStytle.staggered_grid_style) {
            val staggeredGridLayoutManager = MyScrollStaggeredGridLayoutManager(
                getSpanCount(),
                StaggeredGridLayoutManager.VERTICAL
            )
            getRecyclerView().layoutManager = staggeredGridLayoutManager
        } else {

        }

        setFGLine(getRecyclerView())
        getRecyclerView().adapter = adapter
        // Keeps any adapter header visible while the empty view that showEmpty installs is shown.
        adapter!!.headerWithEmptyEnable = true
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemLongClickListener(this)
        //添加自动加载更多
        if (!userRefreshLayoutLoadMore){
            // Requests the next page with option 3. For example, with nowPage 1 this calls
            // getDataList(2, 3), and nowPage only becomes 2 once getDataSuccess receives a
            // non-empty result.
            adapter!!.loadMoreModule.setOnLoadMoreListener {
                mViewModel!!.getDataList(mViewModel!!.nowPage + 1, 3)
            }
        }

        // The hook runs last, after the layout manager, adapter and listeners are in place.
        setMoreTypeView(adapter!!, getRecyclerView())
    }

    /**
     * 设置列表样式
     */
    open fun getListStyle(rv: RecyclerView): Int {
        return RecycleListStytle.list_style
    }

    open fun setFGLine(rv: RecyclerView) {
        // 分隔线
        rv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                LinearLayout.VERTICAL,
                R.drawable.fenge_line_2
            )
        )
    }
    /**
      *  设置列表每行span数
      */
    open fun getSpanCount(): Int {
        return 2
    }
    override fun initListener() {
        super.initListener()
        // The observer is tied to the fragment's lifecycle. first is the item list and second is
        // the option code that getDataSuccess switches on.
        mViewModel!!.baseSingleLiveData.observe(this){
            getDataSuccess(it.first, it.second)
        }
    }



    //刷新监听
    protected   fun initRefreshLayout() {
        refreshView?.setEnableRefresh(enableRefresh)
        // A pull to refresh goes through onRefresh, the same path as the first load.
        refreshView?.setOnRefreshListener {
            onRefresh()
        }


        if (userRefreshLayoutLoadMore){
            refreshView?.setOnLoadMoreListener {

                mViewModel!!.getDataList(mViewModel!!.nowPage + 1, 3)
            }
        }
    }

    //刷新回调
    override fun onRefresh() {
        // Scrolls to the top before reloading so the list does not stay at an old scroll offset
        // once page 1 replaces the items.
        getRecyclerView().scrollToPosition(0)
        mViewModel!!.getDataList(1, 2)
    }
    open  fun changeData(dataList: List<D>?):List<D>?{
       return dataList

    }
    /**
     * Option 1 is a first load, 2 is a refresh, 3 is the next page and -1 fills the list and ends
     * load-more at once; a null or other option does nothing. changeData may transform or drop
     * each page before it reaches the adapter.
     */
    fun  getDataSuccess(dataList:List<D>?, option:Int?){
        when(option){
            1->{
                //第一次加载
                adapter?.setList(null)
                // An empty first page shows the empty view and sets nowPage to 0, so a later
                // load-more asks for page 1. loadMoreEnd(true) hides the load-more footer.
                if (dataList != null && dataList.size > 0) {
                    mViewModel!!.nowPage = 1
                    val list  = changeData(dataList)
                    if (list != null) adapter?.addData(list)
                    showContent()
                    if (userRefreshLayoutLoadMore){
                        refreshView?.setNoMoreData(false)
                    }else{
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    showEmpty()
                    mViewModel!!.nowPage = 0
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            }
            2->{
                //刷新加载
                adapter?.setList(null)
                // Stops the pull-down header before the new items are shown, whether or not any
                // arrived.
                refreshView?.finishRefresh()
                if (dataList != null && dataList.size > 0) {
                    mViewModel!!.nowPage = 1
                    val list  = changeData(dataList)
                    if (list != null) adapter?.addData(list)
                    if (userRefreshLayoutLoadMore){
                        refreshView?.setNoMoreData(false)
                    }else{
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                    showContent()
                } else {
                    mViewModel!!.nowPage = 0
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                    showEmpty()
                }
            }
            3->{
                //更多加载
                if (userRefreshLayoutLoadMore){
                    refreshView?.finishLoadMore()
                }
                if (dataList != null && dataList.size > 0) {
                    // nowPage advances only on a non-empty page. An empty page leaves it as it is
                    // and marks that there is no more data.
                    mViewModel!!.nowPage = mViewModel!!.nowPage + 1
                    val list  = changeData(dataList)
                    if (list != null) adapter?.addData(list)
                    if (userRefreshLayoutLoadMore){
                        refreshView?.setNoMoreData(false)
                    }else{
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else {
                    if (userRefreshLayoutLoadMore){
                        refreshView?.setNoMoreData(true)
                    }else{
                        adapter?.loadMoreModule?.loadMoreEnd(false)
                    }
                }
            }
            -1->{
                adapter?.setList(null)
                refreshView?.finishRefresh()
                if (dataList != null && dataList.size > 0) {
                    mViewModel!!.nowPage = 1
                    val list  = changeData(dataList)
                    if (list != null) adapter?.addData(list)
                    // The whole list arrived in one response, so the footer is ended and hidden
                    // right away.
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                    showContent()
                } else {
                    mViewModel!!.nowPage = 0
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                    showEmpty()
                }
            }
        }
    }

    /**
     * The status layout's empty view is moved into the adapter, so the side frames and list header
     * stay visible. It is detached first because a view can have only one parent, and showContent
     * hides the full-screen status state beforehand.
     */
    override fun showEmpty(msg: CharSequence) {
        super.showEmpty(msg)
        showContent()
        val emptyView = multiplesStatusView.emptyView
        multiplesStatusView.removeView(emptyView)
        emptyView!!.visibility = View.VISIBLE
        adapter?.setEmptyView(emptyView)
    }

    override fun showContent(msg: String) {
        super.showContent(msg)
        // The message "page_end" also ends load-more without hiding the footer.
        if (msg == "page_end") {
            adapter?.loadMoreModule?.loadMoreEnd(false)
        }
    }

    /**
     * A failed first load or refresh replaces the whole screen with the error view; a failed next
     * page only shows the failure in the load-more footer, keeping the items already loaded.
     */
    override fun showError(msg: String) {
        // With adapter load-more, any error that arrives while the module is not loading counts as
        // a full-screen error, even when items are already shown.
        if (refreshView?.isRefreshing == true || adapter?.data.isNullOrEmpty()
            || !userRefreshLayoutLoadMore && adapter?.loadMoreModule?.isLoading != true) {
            refreshView?.finishRefresh(false)
            super.showError(msg)
        } else if (userRefreshLayoutLoadMore) {
            refreshView?.finishLoadMore(false)
        } else {
            adapter?.loadMoreModule?.loadMoreFail()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Negative positions, such as a holder that is no longer bound, are ignored.
        if (position < 0) {
            return
        }
        val item = adapter.data[position]
        if (item != null) {
            // The tapped view is disabled for 1000 ms, so repeated taps within that second do not
            // call the handler again.
            view.isEnabled = false
            onItemClick(item as D, adapter, view, position)
            view.postDelayed({ view.isEnabled = true }, 1000)
        }
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
       // Returns false, so a long click is not consumed by default.
       return  false
    }


    /**
     * 点击事件处理
     *
     * @param adapter
     * @param view
     * @param position
     */
    abstract fun onItemClick(
        item: D,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    )

    /**
     * The status view comes from the fixed layout and is the view that showEmpty takes its empty
     * view from.
     */
    override val multiplesStatusView: LoadingLayout get() {
        return  binding.multipleStatusViewBaseRecycleview
    }
}
