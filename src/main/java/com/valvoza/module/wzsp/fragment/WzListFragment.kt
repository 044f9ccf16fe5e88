/*
 * Shows a paged list of WzListItem rows in the base recycler fragment, configured entirely through
 * its argument bundle. getInstance writes type, category_id, item_type and is_collect into the
 * bundle. The Koin view model is built from the int type, which is 0 when there are no arguments,
 * and the three strings are copied onto the view model before the base class loads. Each row binds
 * an image, title, description and time, and a tap opens WzDetailActivity. Two LiveEventBus
 * channels, observed under this fragment's lifecycle, reset isLoad.
 */
package com.valvoza.module.wzsp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.fragment.BaseMVVMRecycleFragment
import com.valvoza.module.wzsp.activity.WzDetailActivity
import com.valvoza.module.wzsp.bean.WzListItem
import com.valvoza.module.wzsp.databinding.ItemWzListBinding
import com.valvoza.module.wzsp.viewmodel.WzListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.adapter.DividerItemDecoration
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.tool.loadImage

class WzListFragment : BaseMVVMRecycleFragment<WzListItem,WzListViewModel,ItemWzListBinding>() {

    override val mViewModel : WzListViewModel by viewModel{
        parametersOf(arguments?.getInt("type") ?: 0)
    }

    override fun setFGLine(rv: RecyclerView) {
        rv.addItemDecoration(DividerItemDecoration(requireActivity(), leftP = 13.dp))
    }

    override fun loadingData() {
        // The copies are made before super.loadingData() so the view model already holds the
        // filter values when the base loading runs; a missing bundle leaves all three null.
        mViewModel.category_id = arguments?.getString("category_id")
        mViewModel.item_type = arguments?.getString("item_type")
        mViewModel.is_collect = arguments?.getString("is_collect")
        super.loadingData()
    }

    override fun setMoreTypeView(adapter: BaseQuickAdapter<WzListItem, BaseViewHolder>, rv: RecyclerView) {
        super.setMoreTypeView(adapter, rv)
        //刷新收藏列表
        LiveEventBus.get("notify_refresh_wz_collect",String::class.java).observe(this, Observer {
            isLoad = false
        })
        //刷新点赞
        LiveEventBus.get("notify_refresh_wz_dz",String::class.java).observe(this, Observer {
            isLoad = false
        })
    }

    override fun onItemClick(item: WzListItem, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing happens when id is null; the second argument is a title string only when
        // item_type is "3", otherwise null.
        item.id?.let { WzDetailActivity.goHere(it,if (mViewModel.item_type == "3") "技术分享详情" else null) }
    }

    override fun setData(
        itemViewBinding: ItemWzListBinding,
        item: WzListItem,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        //图片
        loadImage(item.attachment, itemViewBinding.ivImg, centerType = FitCenter())
        // loadImage is still called for a null or empty attachment, and this line then hides the
        // image view.
        itemViewBinding.ivImg.isVisible = !item.attachment.isNullOrEmpty()

        itemViewBinding.tvTitle.text = item.title
        itemViewBinding.tvContent.text = item.title_desc
        // Shows update_time unless isEmptyReturnNull gives null for it, in which case create_time
        // is shown instead.
        itemViewBinding.tvTime.text = item.update_time.isEmptyReturnNull() ?: item.create_time
    }

    /**
     * attachToParent is passed as false because the RecyclerView adds the item view itself; the
     * cast assumes inflate returns an ItemWzListBinding.
     */
    override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemWzListBinding {
        // binding is inflated through its static inflate method looked up by reflection
        return ItemWzListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemWzListBinding
    }

    companion object{
        /**
         * 文字视频
         */
        const val TYPE_WZ_NOMORL = 0

        /**
         * 首页-推荐
         */
        const val TYPE_HOME_TJ = 1

        /**
         * @param type 0:文字视频 1：首页-推荐
         * @param category_id 分类
         * @param item_type  类型
         * @param is_collect 是否收藏
         */
        fun getInstance(type:Int = TYPE_WZ_NOMORL,category_id: String? = null, item_type: String? = "6", is_collect:String? = null): WzListFragment {
            // The keys written below must match those read in loadingData and in the view model
            // factory; item_type defaults to "6" and type to TYPE_WZ_NOMORL.
            val fragment = WzListFragment()
            val bundle = Bundle()
            bundle.putString("category_id", category_id)
            bundle.putString("item_type", item_type)
            bundle.putString("is_collect",is_collect)
            bundle.putInt("type",type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
