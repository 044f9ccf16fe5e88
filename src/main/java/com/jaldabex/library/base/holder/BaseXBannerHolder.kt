/*
 * Shows a block of ads as an image carousel inside a card, hosted by either an activity or a
 * fragment. Each constructor stores the block id, item limit and view model, then sizes the banner
 * and wires image loading and clicks. It also observes the view model's ad LiveData for that block
 * and assigns each emitted list to data. refreshView turns the current data into banner pages and
 * decides on autoplay. onRefresh asks the view model for fresh ads, and the results come back
 * through that same observer.
 */
package com.jaldabex.library.base.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.stx.xhb.androidx.XBanner
import com.jaldabex.library.base.R
import com.jaldabex.library.base.activity.AppWebActivity
import com.jaldabex.library.base.bean.AdBean
import com.jaldabex.library.base.databinding.BaseXbannerBinding
import com.jaldabex.library.base.inteface.AdItemClickInterface
import com.jaldabex.library.base.inteface.GetAdInterface
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

/**
 * T must be a view model that both supplies ad LiveData and handles ad clicks; only its
 * GetAdInterface side is stored.
 */
class BaseXBannerHolder<T> : BaseHolderSl<BaseXbannerBinding, List<AdBean>?>
        where T : BaseViewModelSl, T : GetAdInterface, T : AdItemClickInterface {

    private lateinit var mViewModel: GetAdInterface
    /**
     * limit and block_id are kept only for onRefresh, which passes them to getAdInfo.
     */
    private var limit: Int = 0
    private lateinit var block_id: String

    constructor(
        activity: BaseViewModelVBActivitySl<*, *>,
        mViewModel: T,
        block_id:String,
        limit:Int,
        height_px:Int,
        cornerRadius: Int = 7
    ) : super(activity) {
        this.limit = limit
        this.block_id = block_id
        this.mViewModel = mViewModel
        // 7 is the default, so the card keeps its layout radius unless another dp value is given;
        // for example 12 becomes dip2px(12) pixels.
        if(cornerRadius != 7){
            binding.cvXbanner.radius = UIUtilsSl.dip2px(cornerRadius).toFloat()
        }
        val getAdVM: GetAdInterface = mViewModel

        // height_px is written as raw pixels, with no dp conversion.
        binding.xbanner.layoutParams.height = height_px

        binding.xbanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                // Pages whose model is not an AdBean get no image; the page view is assumed
                // non-null and must contain iv_base_img.
                if (model is AdBean) {
                    val imageUrl = model.image_url
                    (activity as Activity).loadImage(imageUrl, view!!.findViewById(R.id.iv_base_img))
                }
            }
        })
        binding.xbanner.setOnItemClickListener { banner: XBanner, model: Any, view: View, position: Int ->
            if (model is AdBean) {
                // Opens the ad's item_url in AppWebActivity and hands over the view model as well.
                AppWebActivity.goHere(model.item_url,mViewModel)
            }
        }
        binding.xbanner.setAllowUserScrollable(true)
        // The observer is bound to the host's lifecycle, so emissions stop once the host is
        // destroyed. Each emitted list is assigned to data.
        getAdVM.getAdLiveDate(block_id)
            .observe(activity as LifecycleOwner) { t -> data = t }
    }

    constructor(
        activity: BaseFragmentSl<*, *>,
        mViewModel: T,
        block_id:String,
        limit:Int,
        height_px:Int,
        cornerRadius: Int = 7
    ) : super(activity) {
        this.limit = limit
        this.block_id = block_id
        this.mViewModel = mViewModel
        if(cornerRadius != 7){
            binding.cvXbanner.radius = UIUtilsSl.dip2px(cornerRadius).toFloat()
        }
        val getAdVM: GetAdInterface = mViewModel

        binding.xbanner.layoutParams.height = height_px
        binding.xbanner.loadImage(object : XBanner.XBannerAdapter {
            override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
                if (model is AdBean) {
                    val imageUrl = model.image_url
                    (activity as Fragment).loadImage(imageUrl, view!!.findViewById(R.id.iv_base_img), CenterCrop())
                }
            }
        })
        binding.xbanner.setOnItemClickListener { banner: XBanner, model: Any, view: View, position: Int ->
            if (model is AdBean) {
                AppWebActivity.goHere(model.item_url,mViewModel)
            }
        }
        binding.xbanner.setAllowUserScrollable(true)
        getAdVM.getAdLiveDate(block_id)
            .observe(activity as LifecycleOwner) { t -> data = t }
    }

    override fun refreshView() {
        // The parent is hidden for null or empty data; an empty list still passes through let, so
        // the banner is emptied with autoplay off.
        hideParentView(data.isNullOrEmpty())
        data?.let { dataBean ->
            binding.xbanner.setBannerData(
                R.layout.item_base_banner_img,
                dataBean
            )
            // Autoplay is switched off for zero or one item, and back on for several.
            if (dataBean.size <= 1) {
                binding.xbanner.setAutoPlayAble(false)
            } else {
                binding.xbanner.setAutoPlayAble(true)
                binding.xbanner.startAutoPlay()
            }
        }
    }

    override fun getViewBinding(): BaseXbannerBinding {
        val mInflateMethod =
        BaseXbannerBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java
            )
        // inflate is static, so it is invoked with a null receiver and the host's inflater, with
        // no parent view.
        return mInflateMethod.invoke(null, activity.layoutInflater) as BaseXbannerBinding
    }

    override fun onRefresh() {
        super.onRefresh()
        // Only requests the ads; the result reaches this holder through the LiveData observed in
        // the constructor.
        mViewModel.getAdInfo(block_id, limit)
    }

}
