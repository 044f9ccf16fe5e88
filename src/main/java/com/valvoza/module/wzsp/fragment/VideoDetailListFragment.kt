/*
 * Shows a vertically paged list of short videos, one page per item, and plays only the selected
 * one. Page changes from RPagerSnapHelper update mViewModel.currentIndex and currentId, report a
 * play for the video being left, pick up the new item's binding and call onPageSelectedMethod.
 * That method gives PlayerManager a window of up to three VideoModels around the position and
 * attaches the returned player to the item's ShortPlayerView. Data comes either from the list
 * already held by the view model or from a detail request for the "id" argument. mUrlList must
 * stay in the same order as the adapter data, because it is indexed with adapter positions.
 */
package com.valvoza.module.wzsp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.jaldabex.library.base.isLoginTo
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.valvoza.module.wzsp.R
import com.valvoza.module.wzsp.bean.VideoDetailBean
import com.valvoza.module.wzsp.databinding.FragmentVideoDetailBinding
import com.valvoza.module.wzsp.databinding.ItemVideoDetailBinding
import com.valvoza.module.wzsp.view.shortplay.ShortPlayerView
import com.valvoza.module.wzsp.view.shortplay.core.PlayerManager
import com.valvoza.module.wzsp.view.shortplay.core.VideoModel
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterViewBindingHolder
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.baseall.extensions.setNumTextP
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.http.LoadState
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.view.LoadingLayout
import tools.shenle.slbaseandroid.view.looplist.RPagerSnapHelper

/**
 * Runs a full-height video feed on top of the recycler base fragment and receives full-screen,
 * quit and share callbacks from each item's ShortPlayerView.
 */
class VideoDetailListFragment :

    BaseMVVMRecycleFragment<VideoDetailBean, SpListViewModel, ItemVideoDetailBinding>(

), ShortPlayerView.PlayerViewCallback {

    companion object {

        /**
         * The bundle becomes the fragment's arguments; its "id" string is read in setMoreTypeView
         * as the video to open first.
         */
        fun getInstance(bundle: Bundle?): VideoDetailListFragment {

            return VideoDetailListFragment().apply { arguments = bundle }

        }

        /**
         * Default size of the window passed to PlayerManager, meaning the current video plus its
         * neighbours.
         */
        private const val MAX_PLAYER_COUNT_ON_PASS = 3

    }

    override var isSelfView: Boolean = true

    /**
     * Position whose player was last set up; -1 means none, so the next selection always sets one
     * up. changeData resets it to -1 on refresh.
     */
    private var mLastPositionInIDLE = -1

    /**
     * Created on first page selection and released in onDestroyView.
     */
    var playerManager: PlayerManager? = null

    /**
     * Item container the player view was taken out of when entering full screen, so changeFull can
     * put it back there on exit.
     */
    var oldPlayParent: ViewGroup? = null

    /**
     * Binding of the item that owns the active player. It is set on page selection, or in setData
     * when the bound item's id equals currentId.
     */
    var currentitemViewBinding: ItemVideoDetailBinding? = null

    //当前全屏状态

    var currentfullScreen = false

    //当前正在播放的id

    var currentId: String? = null


    /**
     * Set in onCreateView and cleared in onDestroyView; the lambdas below reach it through safe
     * calls.
     */
    var bindingA: FragmentVideoDetailBinding? = null

    /**
     * This getter and getRecyclerView throw once onDestroyView has cleared bindingA. refreshView
     * returns null instead.
     */
    override val multiplesStatusView: LoadingLayout
        get() = bindingA!!.multipleStatusView

    /**
     * Nullable, so the base class can ask for it after the view is destroyed without throwing.
     */
    override val refreshView: SmartRefreshLayout?
        get() = bindingA?.srlBaseRefresh

    override fun getRecyclerView(): RecyclerView = bindingA!!.rvMain


    // 上一个页面提供了列表的ViewModel时沿用它，否则自行创建
    override val mViewModel: SpListViewModel by
        if (ActivityLifecycleHelper.previousActivity is HasVideoList
            && (ActivityLifecycleHelper.previousActivity as HasVideoList).getVideoListViewModel() != null
        ) {
            // Both branches are property delegates; this one defers fetching the other screen's
            // view model until mViewModel is first read.
            lazy {
                (ActivityLifecycleHelper.previousActivity as HasVideoList).getVideoListViewModel()!!
            }
        } else {
            // Otherwise a Koin view model scoped to this fragment is created.
            viewModel<SpListViewModel>()
        }

    override fun initData() {

    }


    override fun loadingData() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Calls the binding's static inflate(inflater, container, false) by reflection; the
        // fragment container attaches the returned root itself.
        bindingA = FragmentVideoDetailBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, inflater, container, false) as FragmentVideoDetailBinding
        bindingA?.apply {
            dzvShortVideo.mainImgResouce = R.drawable.zan_ani_main
            dzvShortVideo.needDoubleShow = false
            dzvShortVideo.mLikeDrawables = (
                arrayListOf(
                    R.drawable.zan_ani_1,
                    R.drawable.zan_ani_2,
                    R.drawable.zan_ani_3,
                    R.drawable.zan_ani_4,
                )
            )
            dzvShortVideo.setPicWh(60.getDp(), 60.getDp())
            // Returns false while the list is scrolling, or when the binding or list is gone, and
            // true otherwise. Only an item not yet liked triggers addZan, so a repeated double tap
            // never removes a like.
            dzvShortVideo.doSuccess = setDoSuccess@{
                bindingA?.rvMain?.let {
                    if (it.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        return@setDoSuccess false
                    }
                    var item = adapter?.data?.get(mViewModel.currentIndex)
                    item?.let {
                        if (it.is_zan != 1) {
                            addZan(item.id)
                        }
                    }
                    true
                } ?: false
            }

            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            rvMain.setScaleDetectorEndCall {
                //非全屏时，双指缩小显示小控制器，放大则隐藏
                if (!currentfullScreen) {
                    currentitemViewBinding?.apply {
                        spv.binding.apply {
                            controllerSmall.apply {
                                // A factor of exactly 1 leaves the small controller as it is.
                                if (it.scaleFactor < 1) {
                                    if (!isShowing) {
                                        show()
                                    }
                                } else if (it.scaleFactor > 1) {
                                    if (isShowing) {
                                        hide()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return bindingA!!.root
    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int,
    ): ItemVideoDetailBinding {
        // Uses the same reflective inflate; attachToParent is false because RecyclerView adds item
        // views itself.
        val itemViewBinding = ItemVideoDetailBinding::class.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false)
        return itemViewBinding as ItemVideoDetailBinding
    }

    override fun onItemClick(
        item: VideoDetailBean,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

    }

    override fun setFGLine(rv: RecyclerView) {
    }

    /**
     * Reports one play for the item at oldId, but only if the current item view has a player
     * attached. Any exception, such as an index outside the data, is printed and swallowed.
     */
    fun upTj(
        oldId: Int = mViewModel.currentIndex
    ) {
        try {
            (adapter?.getItem(oldId))?.let {
                // When called from page selection, currentitemViewBinding still points at the item
                // being left, because it is reassigned only after upTj.
                if (currentitemViewBinding?.spv?.getTXVodPlayer() != null) {
                    it.id?.let {
                        mViewModel.tjPlay(it)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attaches page snapping, stops players whose items leave the window, then fills the list from
     * the shared view model or from a detail request.
     */
    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<VideoDetailBean, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        var helper = RPagerSnapHelper()
        helper.setOnPageListener(object : RPagerSnapHelper.OnPageListener {
            override fun onPageSelector(fromPosition: Int, toPosition: Int) {
                LogUtils.d("fromPosition=$fromPosition,currentIndex=${mViewModel.currentIndex}")
                // A target past the loaded data snaps back to the current index and shows a "no
                // more videos" toast.
                if (toPosition < this@VideoDetailListFragment.adapter!!.data.size) {
                    val currentId = this@VideoDetailListFragment.adapter!!.getItem(toPosition).id
                    // The old index is read before currentIndex is set, so upTj reports the video
                    // being left and not the new one.
                    val oldId = mViewModel.currentIndex
                    mViewModel.currentIndex = toPosition
                    // Landing on the video already playing only updates the index; the player is
                    // not set up again and no play is reported.
                    if (this@VideoDetailListFragment.currentId != currentId) {
                        upTj(oldId)
                        // The holder is null if the row is not laid out yet.
                        // currentitemViewBinding then stays null, and the player calls in
                        // onPageSelectedMethod are skipped.
                        val view = rv.findViewHolderForLayoutPosition(toPosition)
                        currentitemViewBinding =
                            view
                                ?.let { it as BaseAdapterViewBindingHolder }
                                ?.vb as ItemVideoDetailBinding?

                        this@VideoDetailListFragment.currentId = currentId
                        onPageSelectedMethod(toPosition)
                    }
                } else {
                    rv.smoothScrollToPosition(mViewModel.currentIndex)
                    UIUtilsSl.showToastSafe("没有更多视频")
                }
            }
        })
        helper.attachToRecyclerView(rv)
        (adapter as DefaultRecyclerAdapter<VideoDetailBean, ItemVideoDetailBinding>).setOnViewDetachedFromWindowListener(object :
            (ItemVideoDetailBinding) -> Unit {
            // Stopping on detach keeps videos that scroll out of the window from playing in the
            // background.
            override fun invoke(binding: ItemVideoDetailBinding) {
                binding.spv.stopForPlaying()
            }

        })
        currentId = arguments?.getString("id")
        // Reuses the list already loaded in the shared view model, so no request is made and the
        // feed opens at its saved index.
        if (mViewModel.allList?.isNotEmpty() == true) {
            mUrlList.clear()
            adapter.setList(mViewModel.allList)
            // Each bean keeps a reference to its VideoModel, and the models are built in the same
            // order as the adapter data.
            mUrlList.addAll(mViewModel.allList!!.map {
                val videoModel = VideoModel()
                it.currentVideoModel = videoModel
                videoModel.title = it.title
                videoModel.placeholderImage = it.cover
                videoModel.videoURL = it.link
                videoModel.coverPictureUrl = it.cover
                videoModel
            })
            getRecyclerView().scrollToPosition(mViewModel.currentIndex)
            // Posted so it runs after layout. By then setData has bound the item whose id equals
            // currentId and stored its binding.
            rv.post { onPageSelectedMethod(mViewModel.currentIndex) }
            // Marks loading as finished directly, since nothing was requested.
            mViewModel.loadState.value = LoadState.Success()
        } else {
            // Without a cached list, only the single detail for the argument id is fetched and
            // shown.
            mViewModel.getDetail(currentId)
            mViewModel.detailBeanM.observe(this) { it ->
                it?.let {
                    adapter.setList(arrayListOf(it))
                    // Skipped when allList is null.
                    mViewModel.allList?.add(it)
                    mUrlList.clear()
                    val videoModel = VideoModel()
                    it.currentVideoModel = videoModel
                    videoModel.title = it.title
                    videoModel.placeholderImage = it.cover
                    videoModel.videoURL = it.link
                    videoModel.coverPictureUrl = it.cover
                    mUrlList.add(videoModel)
                    adapter.setList(arrayListOf(it))
                    // Waits for the new row to be bound before starting playback, for the same
                    // reason as the cached branch.
                    getRecyclerView().post {
                        onPageSelectedMethod(mViewModel.currentIndex)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Pauses rather than stops, so the player is kept when the fragment comes back.
        currentitemViewBinding?.spv?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The current view is stopped before the manager releases its players; the binding is
        // cleared last because the call before it still reads it.
        currentitemViewBinding?.spv?.stopPlay()
        playerManager?.releasePlayer()
        bindingA = null
    }


    //-----------------数据处理部分-----------------------

    var mUrlList: ArrayList<VideoModel> = ArrayList()

    override fun changeData(dataList: List<VideoDetailBean>?): List<VideoDetailBean>? {

        // Page 1 is a refresh: playback stops, and the URL list, cached list, index and last
        // set-up position are reset before the new page is appended.
        if (mViewModel.nowPage == 1) {
            //刷新情况
            currentitemViewBinding?.spv?.stopPlay()
            mUrlList.clear()
            mViewModel.allList?.clear()
            mLastPositionInIDLE = -1
            mViewModel.currentIndex = 0
            if ((dataList?.size ?: 0) > 0)
                // Pointing currentId at the first item lets setData capture that row's binding as
                // the current one.
                currentId = dataList?.get(0)?.id
            // The selection runs at least 100 ms later and after pending view work, not at once.
            // currentitemViewBinding is only set when setData binds the item with currentId.
            mViewModel.launch {
                delay(100)
                withContext(Dispatchers.Main) {
                    getRecyclerView().post { onPageSelectedMethod(mViewModel.currentIndex) }
                }
            }
        }
        dataList?.apply {
            // Later pages are appended in the same order as the adapter, which keeps mUrlList
            // aligned with adapter positions.
            mViewModel.allList?.addAll(this)
            //更新视频urllist
            mUrlList.addAll(dataList.map {
                val videoModel = VideoModel()
                it.currentVideoModel = videoModel
                videoModel.title = it.title
                videoModel.placeholderImage = it.cover
                videoModel.videoURL = it.link
                videoModel.coverPictureUrl = it.cover
                videoModel
            })
        }
        return super.changeData(dataList)
    }

    /**
     * Rows are reused, so the cover, listeners, titles, progress and counters are reset for every
     * bind.
     */
    override fun setData(
        itemViewBinding: ItemVideoDetailBinding,
        item: VideoDetailBean,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.apply {

            // Shows the cover again, because a recycled row may have hidden it during an earlier
            // playback.
            spv.binding.ivThumb.visibility = View.VISIBLE

            loadImage(item.cover, spv.binding.ivThumb, FitCenter())

            spv.setVodPlayerPlayEventListener(object : ITXVodPlayListener {
                override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                    // 播放进度事件：有进度后隐藏封面图
                    if (event == 2005) {
                        // A missing bundle counts as 0 ms, so the cover stays until real progress
                        // is reported.
                        if (spv.binding.ivThumb.visibility == View.VISIBLE && (param?.getInt(
                                "EVT_PLAY_PROGRESS_MS"
                            ) ?: 0) > 0
                        ) {
                            spv.binding.ivThumb.visibility = View.GONE
                        }

                    }
                }

                override fun onNetStatus(player: TXVodPlayer?, status: Bundle?) {
                }
            })


            spv.setOnDoubleTapListener(onDoubleTapListener)
            spv.setPlayerViewCallback(this@VideoDetailListFragment)
            spv.binding.controllerLarge.binding.apply {
                ivBackF.setOnClickListener {
                    spv.binding.controllerLarge.onBack()
                }
                tvContentF.text = item.title
                // The animation plays only when adding a like. addZan receives the current state,
                // so a liked item is un-liked.
                llLoveF.setOnClickListener {
                    if (item.is_zan != 1) {
                        bindingA?.dzvShortVideo?.doAni(null)
                    }
                    addZan(item.id, item.is_zan == 1)
                    // Restarts the large controller's hide runnable after the tap.
                    spv.binding.controllerLarge.startHideViewRunnable()
                }
                llCollectF.setOnClickListener {
                    addCollect(item.id, item.is_collect == 1)
                    spv.binding.controllerLarge.startHideViewRunnable()

                }
                seekbarProgressF.progress = 0
            }

            spv.binding.controllerSmall.binding.apply {
                llLove.setOnClickListener {
                    if (item.is_zan != 1) {
                        bindingA?.dzvShortVideo?.doAni(null)
                    }
                    addZan(item.id, item.is_zan == 1)
                }
                llCollect.setOnClickListener {
                    addCollect(item.id, item.is_collect == 1)
                }
                tvLoveNum.setShadowLayer(1.getDp().toFloat(), 0f, 1.getDp().toFloat(), R.color.yy_trans_gray.toColor())
                tvCollectNum.setShadowLayer(
                    1.getDp().toFloat(),
                    0f,
                    1.getDp().toFloat(),
                    R.color.yy_trans_gray.toColor()
                )
                tvContent.text = item.title
                seekbarProgress.progress = 0
            }
            // Counters and icons come from the bean, so a reused row never shows the previous
            // item's state.
            initHdInfo(itemViewBinding, item)

            // Lets a row bound after selection become the current one, as in the cached and
            // refresh paths.
            if (this@VideoDetailListFragment.currentId == item.id) {
                currentitemViewBinding = itemViewBinding
            }
        }

    }

    /**
     * Fills both controllers the same way. A null count or flag counts as 0; a flag of 0 shows the
     * plain icon and any other value the highlighted one.
     */
    private fun initHdInfo(itemViewBinding: ItemVideoDetailBinding, info: VideoDetailBean) {
        itemViewBinding.spv.binding.controllerLarge.binding.apply {
            tvLoveNumF.setNumTextP(info.like_num ?: 0, endString = "点赞")
            tvCollectNumF.setNumTextP(info.collect_num ?: 0, endString = "收藏")
            ivLoveF.setImageResource(
                if ((info.is_zan ?: 0) == 0) R.drawable.vedio_zan else R.drawable.vedio_zan_y
            )
            ivCollectF.setImageResource(
                if ((info.is_collect ?: 0) == 0) R.drawable.vedio_collect else R.drawable.vedio_collect_y
            )
        }
        itemViewBinding.spv.binding.controllerSmall.binding.apply {
            tvLoveNum.setNumTextP(info.like_num ?: 0, endString = "点赞")
            tvCollectNum.setNumTextP(info.collect_num ?: 0, endString = "收藏")
            ivLove.setImageResource(
                if ((info.is_zan ?: 0) == 0) R.drawable.vedio_zan else R.drawable.vedio_zan_y
            )
            ivCollect.setImageResource(
                if ((info.is_collect ?: 0) == 0) R.drawable.vedio_collect else R.drawable.vedio_collect_y
            )
        }
    }

    /**
     * isZan is the state before the tap: false likes, true un-likes. Nothing happens when the
     * login check fails.
     */
    private fun addZan(videoId: String?, isZan: Boolean = false) {
        if (!isLoginTo()) return
        mViewModel.dz(videoId, isZan) {
            // Posts this view model's hash so receivers can tell which instance made the change.
            LiveEventBus.get("notify_refresh_sp_dz", String::class.java)
                .post(mViewModel.hashCode().toString())
            // Only the video on screen is updated locally, using the item at currentIndex.
            // Example: is_zan 0 and like_num 12 with isZan false becomes is_zan 1 and like_num 13;
            // with isZan true, 13 becomes 12.
            if (videoId == currentId) {
                adapter?.data?.get(mViewModel.currentIndex)?.let {
                    it.is_zan = if (!isZan) 1 else 0
                    it.like_num =
                        if (it.is_zan != 1) (it.like_num ?: 0) - 1 else (it.like_num ?: 0) + 1
                    currentitemViewBinding?.apply {
                        initHdInfo(this, it)
                    }
                }
            }
        }
    }


    /**
     * Same flow as addZan. is_collection true removes the collect: is_collect 1 and collect_num 5
     * become 0 and 4; false turns 4 into 5.
     */
    private fun addCollect(videoId: String?, is_collection: Boolean) {

        if (!isLoginTo()) return

        mViewModel.collect(videoId, is_collection) {
            LiveEventBus.get("notify_refresh_sp_collect", String::class.java)
                .post(mViewModel.hashCode().toString())
            if (videoId == currentId) {
                adapter?.data?.get(mViewModel.currentIndex)?.let {
                    it.is_collect = if (is_collection) 0 else 1
                    it.collect_num =
                        if (it.is_collect != 1) (it.collect_num ?: 0) - 1 else (it.collect_num ?: 0) + 1

                    currentitemViewBinding?.apply {
                        initHdInfo(this, it)
                    }
                }
            }
        }
    }


    /**
     * Also clears the player view callback, so the stopped view stops reporting full-screen and
     * quit events here.
     */
    private fun stopPlay() {
        //停止当前播放器
        currentitemViewBinding?.spv?.apply {
            stopPlay()
            setPlayerViewCallback(null)
        }
    }

    //切换到指定位置的视频并播放

    fun onPageSelectedMethod(position: Int) {
        // Covers selections made before mUrlList is filled, for example while the detail request
        // is still pending.
        if (position >= mUrlList.size) {
            return//这是一种保护
        }
        // Selecting the same position again skips player set-up and only restarts playback.
        if (mLastPositionInIDLE != position) {
            //同一位置不重复初始化播放器
            val urlList = initUrlList(position)
            if (playerManager == null) {
                playerManager = PlayerManager.getInstance(context)
            }
            // The manager receives only the window around the position and returns the player for
            // the selected model.
            playerManager!!.updateManager(urlList)
            currentBean = mUrlList[position]
            val player = playerManager!!.getPlayer(currentBean)
            currentitemViewBinding?.spv?.setTXVodPlayer(player!!)
            mLastPositionInIDLE = position
        }
        // Runs even when set-up was skipped, so a repeated selection resumes playback.
        currentitemViewBinding?.spv?.startPlay()
    }

    private var currentBean: VideoModel? = null

    /**
     * 截取当前位置附近的视频列表，供播放器管理器使用
     * @param startIndex 当前位置
     * @param maxCount  列表的最大数目
     * @return
     */
    private fun initUrlList(startIndex: Int, maxCount: Int = MAX_PLAYER_COUNT_ON_PASS): List<VideoModel> {
        // The window starts one before the position, then shifts back so it fits at the end and is
        // clamped at 0. Size 10, position 5 gives 4,5,6; position 9 gives 7,8,9; size 2, position
        // 0 gives 0,1.
        var start = startIndex - 1
        if (start + maxCount > mUrlList.size) {
            start = mUrlList.size - maxCount

        }
        if (start < 0) start = 0
        val videoModels: MutableList<VideoModel> = ArrayList<VideoModel>()
        var i = 0
        while (start < mUrlList.size && i < maxCount) {
            videoModels.add(mUrlList[start])
            start++
            i++
        }
        return videoModels

    }


    /**
     * Entering full screen hides the top bar and list and moves the player view into flFull.
     * Leaving clears flFull, shows the list and adds the view back to its saved parent.
     */
    override fun changeFull(superPlayerView: ShortPlayerView, isFull: Boolean) {
        currentfullScreen = isFull
        bindingA?.llTop?.visibility = if (isFull) View.GONE else View.VISIBLE
        bindingA?.flFull?.visibility = if (isFull) View.VISIBLE else View.GONE
        // Runs in both directions: on exit it detaches the view from flFull before it is added
        // back to its old parent.
        bindingA?.flFull?.removeAllViews()
        superPlayerView?.apply {
            if (isFull) {
                bindingA?.rvMain?.visibility = View.GONE
                val vp = parent as ViewGroup?
                oldPlayParent = vp
                vp?.removeView(this)
                // -1 is MATCH_PARENT, so the player fills the full-screen frame.
                layoutParams = FrameLayout.LayoutParams(
                    -1, -1
                )
                bindingA?.flFull?.addView(this)
            } else {
                bindingA?.rvMain?.visibility = View.VISIBLE
                // Restores the view with its window-mode layout params, then resumes playback.
                oldPlayParent?.addView(this, superPlayerView.layoutParamWindowMode)
                onResume()
            }
        }

    }

    override fun onQuit(superPlayerView: ShortPlayerView, playMode: Int) {
        activity?.onBackPressed()

    }

    override fun onShareCallback(superPlayerView: ShortPlayerView, view: View) {
    }

    /**
     * Works like doSuccess but also plays the like animation at the tap position. Nothing happens
     * while the list is scrolling, and an already liked item keeps its like.
     */
    val onDoubleTapListener: (MotionEvent) -> Unit = {
        bindingA?.apply {
            if (rvMain?.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                var item = adapter?.data?.get(mViewModel.currentIndex)
                item?.let {
                    if (it.is_zan != 1) {
                        addZan(item.id)
                    }
                }
                bindingA?.dzvShortVideo?.doAni(it)
            }
        }

    }
}
