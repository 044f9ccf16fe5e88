/*
 * Shows a list of product comments. Each row has the user name, time, text, an optional seller
 * reply, a star rating and a grid of attached images or videos. The base recycle fragment inflates
 * rows and calls setData for each one, while the activity-scoped view model supplies the data and
 * its typeM value triggers reloads. Each row holds a nested grid RecyclerView whose adapter is
 * built on the first bind of that row view and reused on later binds. The grid uses 2 or 3 columns
 * depending on how many attachments the comment has.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.freddy.silhouette.ext.getDp
import com.jaldabex.library.base.activity.PicVedioBrowserActivity
import com.jaldabex.library.base.bean.Gallay
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.viewmodel.CommentListViewModel
import com.valvoza.uilibrary.bean.CommentItem
import com.valvoza.uilibrary.databinding.ItemCommentBinding
import com.valvoza.uilibrary.databinding.ItemCommentImgBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.extensions.setTextWithVisible
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class CommentListFragment :
    BaseMVVMRecycleFragment<CommentItem, CommentListViewModel, ItemCommentBinding>() {
    /**
     * activityViewModel scopes the view model to the host activity, so every fragment in that
     * activity that asks for it gets the same instance.
     */
    override val mViewModel: CommentListViewModel by activityViewModel()

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<CommentItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)

        // Every value posted to typeM reloads the list through onRefresh; the fragment itself is
        // the lifecycle owner here, not its view.
        mViewModel.typeM.observe(this) { onRefresh() }
    }

    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemCommentBinding {
        return ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    companion object {
        /**
         * The id goes into the arguments under the "goods_id" key, so any reader must use that
         * exact key.
         */
        fun getInstance(goods_id: String): CommentListFragment {
            val fragment = CommentListFragment()
            val bundle = Bundle()
            bundle.putString("goods_id", goods_id)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun setFGLine(rv: RecyclerView) {
        rv.run {
            // Adds a divider between comment rows, using the line drawable and a 13dp value
            // converted to pixels.
            addItemDecoration(
                DividerItemDecoration(activity, 1, R.drawable.fenge_line_2, 13.getDp())
            )
        }
    }


    /**
     * The incoming message is ignored, so the empty state always shows the fixed text.
     */
    override fun showEmpty(msg: CharSequence) {
        super.showEmpty("暂无内容~~" )

    }

    /**
     * Taps on a whole comment row do nothing; only taps on attachments in the nested grid react.
     */
    override fun onItemClick(
        item: CommentItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
    }

    override fun setData(
        itemViewBinding: ItemCommentBinding,
        item: CommentItem,
        layoutPosition: Int,
        itemViewType: kotlin.Int,
        helper: BaseViewHolder
    ) {

        itemViewBinding.tvNameComment.text = item.user_name
        itemViewBinding.tvTimeComment.text = item.create_time
        itemViewBinding.tvContentComment.text = item.content
        itemViewBinding.tvReContent.setTextWithVisible(
            item.maijia_comment ,
            "卖家回复：${item.maijia_comment }"
        )
        // A null or non-numeric goods_rank falls back to five stars: "4" shows 4, while null or
        // "abc" shows 5.
        itemViewBinding.ratingBar.setRating(item.goods_rank?.toFloatOrNull()?:5f)
        // A null attachment field gives a null list, which the size checks below count as zero.
        val list = item.attachment?.map {
            Gallay(it.url, it.type)
        }
        // The image adapter is built only on the first bind of this item view; later binds reuse
        // it, swap in the new list and set the column count for it.
        val adapterImg = itemViewBinding.rvImageItemComment.adapter as DefaultRecyclerAdapter<Gallay, *>?
            ?: let {
                DefaultRecyclerAdapter.getInstanceGridLayout(
                    itemViewBinding.rvImageItemComment,
                    object : BaseAdapterInterface<Gallay, ItemCommentImgBinding> {
                        override fun initItemViewBinding(
                            parent: ViewGroup,
                            viewType: Int
                        ): ItemCommentImgBinding {
                            return ItemCommentImgBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false)
                        }

                        override fun setData(
                            itemViewBinding: ItemCommentImgBinding,
                            item: Gallay,
                            layoutPosition: Int,
                            itemViewType: Int,
                            helper: BaseViewHolder
                        ) {
                            // Cell height comes from the screen width. With more than 2 items it
                            // is (screen − 36dp) / 3, otherwise (screen − 31dp) / 2. On a 1080px
                            // screen at density 3, three images give (1080 − 108) / 3 = 324px, and
                            // two give (1080 − 93) / 2 = 493px. This matches the 3-column and
                            // 2-column span rule.
                            var itwWidth = if ((((helper.bindingAdapter as? BaseQuickAdapter<*, *>)?.data?.size ?: 0 )> 2)) {
                                (UIUtilsSl.getScreenWidth() - 36.getDp()) / 3
                            } else {
                                (UIUtilsSl.getScreenWidth() - 31.getDp()) / 2
                            }
                            itemViewBinding.ivImg.layoutParams.height = itwWidth

                            val str = item.img_url
                            this@CommentListFragment.loadImage(
                                str,
                                itemViewBinding.ivImg,
                                CenterCrop()
                            )
                            itemViewBinding.rlPlay.visibility =
                                if (item.is_video == 1) View.VISIBLE else View.GONE
                        }

                    },
                    object : DefaultRecyclerAdapter.OnItemClick<Gallay> {
                        override fun onItemClick(
                            item: Gallay,
                            adapter: BaseQuickAdapter<*, *>?,
                            view: View?,
                            position: Int
                        ) {
                            // Passes the nested adapter's whole attachment list and the tapped
                            // index, not just the tapped item.
                            PicVedioBrowserActivity.goHere(adapter!!.data, position)
                        }
                    },
                    if ((list?.size ?: 0) < 3) 2 else 3,
                    R.drawable.fenge_line_5_tran
                )
            }
        (itemViewBinding.rvImageItemComment.layoutManager as? GridLayoutManager)?.spanCount =
            if ((list?.size ?: 0) < 3) 2 else 3
        // Replaces whatever images the reused adapter held from the previous comment with this
        // comment's list.
        adapterImg.setList(list)

    }

}
