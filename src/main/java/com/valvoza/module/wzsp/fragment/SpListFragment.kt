/*
 * Shows videos as a two-column staggered grid and opens a detail screen for a tapped item. The
 * is_collect argument set by getInstance is copied into the view model in loadingData, before the
 * base loading runs, and the bus observers compare against it. A click copies the adapter's
 * current list and the tapped position into the view model, then starts VideoDetailActivity
 * through requestDetailLauncher. When that activity returns RESULT_OK, the grid scrolls back to
 * the index stored in the view model.
 */
package com.valvoza.module.wzsp.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.wzsp.activity.VideoDetailActivity
import com.valvoza.module.wzsp.bean.VideoDetailBean
import com.valvoza.module.wzsp.databinding.ItemVideoListBinding
import com.valvoza.module.wzsp.viewmodel.SpListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class SpListFragment : BaseMVVMRecycleFragment<VideoDetailBean, SpListViewModel, ItemVideoListBinding>() {
    companion object {
        /**
         * Defaults to 2; the value reaches the view model only when loadingData runs.
         */
        fun getInstance(isCollect: Int = 2) = SpListFragment().run {
            arguments = Bundle().apply {
                putInt("is_collect", isCollect)
            }
            this
        }
    }

    override fun getListStyle(rv: RecyclerView): Int = RecycleListStytle.staggered_grid_style

    /**
     * Koin resolves this lazily, scoped to this fragment.
     */
    override val mViewModel: SpListViewModel by viewModel()

    override fun setMoreTypeView(adapter: BaseQuickAdapter<VideoDetailBean, BaseViewHolder>, rv: RecyclerView) {
        super.setMoreTypeView(adapter, rv)
        rv.setPadding(8.dp, 0, 8.dp, 0)
        rv.setBackgroundColor(tools.shenle.slbaseandroid.R.color.white.toColor())
        // Observing with this fragment as the owner ties both subscriptions to its lifecycle.
        LiveEventBus.get<String>("notify_refresh_sp_collect", String::class.java).observe(this) {
            // The payload is a view model's hashCode string, so the sending list skips itself; a
            // collect list (is_collect 1) clears isLoad for every sender.
            if (mViewModel.is_collect == 1 || it != mViewModel.hashCode().toString()) {
                isLoad = false
            }
        }
        LiveEventBus.get<String>("notify_refresh_sp_dz", String::class.java).observe(this) {
            // Clears isLoad unless this list's own view model sent the event.
            if (it != mViewModel.hashCode().toString()) {
                isLoad = false
            }
        }
    }

    override fun loadingData() {
        // Must run before super.loadingData so the base load sees the right mode; a missing bundle
        // gives 2.
        mViewModel.is_collect = arguments?.getInt("is_collect") ?: 2
        super.loadingData()
    }

    /**
     * The empty body keeps the base implementation from running for this list.
     */
    override fun setFGLine(rv: RecyclerView) {
    }

    override fun onItemClick(item: VideoDetailBean, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items without an id are ignored.
        item.id?.let { id ->
            mViewModel.allList.clear()
            mViewModel.currentIndex = position
            this.adapter?.data?.let { data ->
                mViewModel.allList.addAll(data)
            }
            // The launcher's callback uses the currentIndex stored just above.
            VideoDetailActivity.goHere(id, requestDetailLauncher)
        }
    }

    override fun setData(
        itemViewBinding: ItemVideoListBinding,
        item: VideoDetailBean,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        // Holders for this list are kept out of recycling.
        helper.setIsRecyclable(false)
        // Two columns share the screen width less 36dp; with a 1080px screen at density 3, 36dp is
        // 108, so width = 486.
        var width = (UIUtilsSl.getScreenWidth() - 36.dp) / 2
        var height = itemViewBinding.ivImg.layoutParams.height
        // Fixed 161:215 aspect ratio: 486 * 215 / 161 = 649 by integer division.
        var finalHeight = width * 215 / 161
        // The layout height is written only when it differs.
        if (height != finalHeight) {
            itemViewBinding.ivImg.layoutParams.height = finalHeight
        }
        loadImage(item.cover, itemViewBinding.ivImg, CenterCrop())
        itemViewBinding.tvNum.text = "${item.play_num}次播放"
        itemViewBinding.tvContent.text = item.title

    }

    override fun initItemViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemVideoListBinding = ItemVideoListBinding::class.java
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemVideoListBinding

    /**
     * 平滑滚动到指定位置
     *
     * @param mRecyclerView
     * @param position
     *
     * @return 需要滚动的距离
     */
    fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int): Int {
        // First and last are the adapter positions of the children currently laid out.
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        when {
            // For a target above the visible range, scrolling is handed to smoothScrollToPosition
            // and minus the view height is returned.
            position < firstItem -> {
                val dy: Int = -mRecyclerView.getHeight()
                mRecyclerView.smoothScrollToPosition(position)
                return dy
            }
            position <= lastItem -> {
                // With positions 10 to 15 visible and a target of 12, child 2 is used and the list
                // scrolls by that child's top so it lands at the top edge.
                val movePosition = position - firstItem
                return if (movePosition in 0 until mRecyclerView.childCount) {
                    val top = mRecyclerView.getChildAt(movePosition).top
                    mRecyclerView.smoothScrollBy(0, top)
                    top
                } else {
                    0
                }
            }
            else -> {
                val dy: Int = mRecyclerView.height
                mRecyclerView.smoothScrollToPosition(position)
                return dy
            }
        }
    }

    // 创建一个启动Activity的回调
    val requestDetailLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Posting defers the scroll until the view has processed pending layout.
                getRecyclerView().post {
                    if (mViewModel.currentIndex >= 0) {
                        smoothMoveToPosition(getRecyclerView(), mViewModel.currentIndex)
                    }
                }
            }
        }

    override fun getSpanCount(): Int = 2
}
