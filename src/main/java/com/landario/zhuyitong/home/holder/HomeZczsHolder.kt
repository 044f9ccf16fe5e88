/*
 * Shows a list of ZcshowListItem entries as an XBanner on the home screen, with a link to the full
 * list. refreshView hides the section for a null or empty list and passes the list to initBanner.
 * On its first call only, initBanner builds the adapter, sets the banner height and registers the
 * item click listener. On every call it reloads the banner data.
 */
package com.landario.zhuyitong.home.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.stx.xhb.androidx.XBanner
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.ZcDetailActivity
import com.valvoza.bbsc.main.activity.ZcListActivity
import com.valvoza.bbsc.main.fragment.HomeFragment
import com.valvoza.uilibrary.bean.ZcshowListItem
import com.valvoza.uilibrary.databinding.HolderHomeZczsBinding
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class HomeZczsHolder(val fragment: HomeFragment) :
    BaseHolderSl<HolderHomeZczsBinding, List<ZcshowListItem>>(fragment.activity as BaseActivitySl<*>) {
    override fun getViewBinding(): HolderHomeZczsBinding {
        return HolderHomeZczsBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, (activity as Activity).layoutInflater) as HolderHomeZczsBinding
    }

    init {
        binding.llMore.setOnClickListener {
            ZcListActivity.goHere()
        }
    }

    private var bannerAdapter: XBanner.XBannerAdapter? = null
    /**
     * This runs on every refresh. bannerAdapter doubles as the flag for one-time setup, so the
     * height and click listener are applied once.
     */
    private fun initBanner(imageList: List<ZcshowListItem>) {
        if (bannerAdapter == null) {
            val iw = UIUtilsSl.getScreenWidth() - 26.getDp()
            // Height keeps a 334:156 ratio to the width. For example, a 1002px width gives 1002 *
            // 156 / 334 = 468px.
            val ih = iw * 156 / 334
            binding.xbanner.layoutParams =
                binding.xbanner.layoutParams.apply {
                    height = ih
                }
            bannerAdapter =
                object : XBanner.XBannerAdapter {
                    override fun loadBanner(
                        banner: XBanner?,
                        model: Any?,
                        view: View?,
                        position: Int
                    ) {
                        // Models of other types are skipped, which leaves that page's views
                        // untouched. The view is taken as non-null and as holding iv_base_img and
                        // tv_name from item_home_zczs_banner_img.
                        if (model is ZcshowListItem) {
                            activity.loadImage(
                                model.monitor_cover,
                                view!!.findViewById<View>(R.id.iv_base_img) as ImageView
                            )
                            view.findViewById<TextView>(R.id.tv_name)!!.text = model.factory_name
                        }
                    }
                }

            binding.xbanner.setOnItemClickListener { banner, model, view, position ->
                if (model is ZcshowListItem) {
                    // Tapping an item without a monitor_link does nothing. Otherwise the link and
                    // cover are passed to the detail screen.
                    model.monitor_link?.let { ZcDetailActivity.goHere(it, model.monitor_cover) }
                }
            }
        }
        binding.xbanner.loadImage(bannerAdapter)
        binding.xbanner.setBannerData(R.layout.item_home_zczs_banner_img, imageList)
        // With zero or one item there is nothing to cycle, so auto play is switched off. With
        // several items it is switched back on.
        if (imageList.size <= 1) {
            binding.xbanner.setAutoPlayAble(false)
        } else {
            binding.xbanner.setAutoPlayAble(true)
            binding.xbanner.startAutoPlay()
        }
    }

    override fun refreshView() {
        // A null list and an empty list both hide the section. An empty list still reaches
        // initBanner, which then turns auto play off.
        hideParentView(data?.isNullOrEmpty() ?: true)

        data?.apply {
            initBanner(this)
        }
    }
}
