/*
 * Shows goods in a two-column grid on top of the base MVVM recycler fragment. The factory stores
 * type and category_id in the arguments, and loadingData copies them into the view model before
 * the base loading runs. setData binds each row with an image whose height is scaled to half the
 * screen width. A click opens the detail screen only when the item has a goods_id.
 */
package com.valvoza.bbsc.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.bean.GoodsItem
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.GoodsDetailActivity
import com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel
import com.valvoza.uilibrary.databinding.ItemGridGoodsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.RecycleListStytle
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class GoodsGridListFragment :
    BaseMVVMRecycleFragment<GoodsItem, BaseGoodsListViewModel, ItemGridGoodsBinding>() {

    companion object {
        /**
         * Type defaults to "1" and category_id to null; a null type passed here also ends up as
         * "1" in loadingData.
         */
        fun getInstance(type: String? = "1", category_id: String? = null): GoodsGridListFragment {
            val fragment = GoodsGridListFragment()
            val bu = Bundle()
            bu.putString("type", type)
            bu.putString("category_id", category_id)
            fragment.arguments = bu

            return fragment
        }
    }

    override val mViewModel: BaseGoodsListViewModel by viewModel()

    override fun setMoreTypeView(
        adapter: BaseQuickAdapter<GoodsItem, BaseViewHolder>,
        rv: RecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
    }

    override fun setFGLine(rv: RecyclerView) {
        // Two decorations with the same drawable, one per orientation value, space the grid on
        // both axes; only the first gets fristHide = false.
        DividerItemDecoration(
            activity, 1,
            R.drawable.fenge_line_10_tran
        ).apply {
            fristHide = false
            rv.addItemDecoration(this)
        }
        rv.addItemDecoration(
            DividerItemDecoration(
                activity, 0,
                R.drawable.fenge_line_10_tran
            )
        )
    }

    override fun getListStyle(rv: RecyclerView): Int {
        return RecycleListStytle.grid_style
    }

    override fun initListener() {
        super.initListener()
    }

    override fun loadingData() {
        // The fallback "1" covers both missing arguments and a null stored type.
        mViewModel.type = arguments?.getString("type") ?: "1"
        mViewModel.category_id = arguments?.getString("category_id")
        // The view model fields are set before super.loadingData() so they are already in place
        // when the base loading runs.
        super.loadingData()
    }

    override fun onItemClick(
        item: GoodsItem,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A null goods_id makes the click do nothing.
        item.goods_id?.let { GoodsDetailActivity.goHere(it) }
    }

    override fun getSpanCount(): Int {
        // Two columns; this matches the division by 2 in setData.
        return 2
    }

    override fun setData(
        itemViewBinding: ItemGridGoodsBinding,
        item: GoodsItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.apply {
            // Integer half of the screen width minus 10dp; for example, 1080px with 10dp equal to
            // 30px gives (1080 - 30) / 2 = 525.
            val imgW = (UIUtilsSl.getScreenWidth() - 10.getDp()) / 2
            // The height is written only when it differs, so recycled holders that are already
            // sized keep their layout params untouched.
            if (ivImg.layoutParams.height != imgW) ivImg.layoutParams.height = imgW
            val imgUrl = item.goods_thumbnail
            loadImage(imgUrl, ivImg, FitCenter())
            tvContent.text = item.goods_name
            tvPrice.text = UIUtilsSl.formatMidPrice(item.sale_price, 12, 14, false)
            // The comment count is followed by a fixed review label.
            tvPlNum.text = item.comment_num.toString() + "条评价"
        }
    }

    // Inflates the item binding through its generated static inflate method
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemGridGoodsBinding {
        // The receiver is null because inflate is static, and attachToParent is false so the
        // RecyclerView attaches the view itself; the cast throws if the returned object is not
        // this binding type.
        return ItemGridGoodsBinding::class.java
            .getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemGridGoodsBinding
    }
}
