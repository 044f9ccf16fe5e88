/*
 * Binds one ZbListItem on the home screen: a 16:9 cover image, a status label and icon chosen from
 * the status code, and the title. The click listeners set in init read data at tap time, so they
 * act on the item bound most recently.
 */
package com.landario.zhuyitong.home.holder

import android.app.Activity
import android.view.LayoutInflater
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.HomeFragment
import com.valvoza.bbsc.main.showContent
import com.valvoza.module.wzsp.bean.ZbListItem
import com.valvoza.module.wzsp.databinding.HolderHomeZbBinding
import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.getDp
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class HomeZbHolder(val fragment: HomeFragment) :
    BaseHolderSl<HolderHomeZbBinding, ZbListItem>(fragment.activity as BaseActivitySl<*>) {
    override fun getViewBinding(): HolderHomeZbBinding {
        // Calls the binding class's static inflate(LayoutInflater) through reflection, passing the
        // activity's inflater. The receiver is null because the method is static.
        return HolderHomeZbBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, (activity as Activity).layoutInflater) as HolderHomeZbBinding
    }

    init {
        binding.llMore.setOnClickListener {
            showContent(2)
        }
        binding.rlMain.setOnClickListener {
            val item = data
            // A non-null id is required to open the item, but the page that opens is its link.
            if (item?.id != null) {
                BaseApplicationSl.CONTEXT.goWeb(activity, item.link)
            }
        }
    }

    override fun refreshView() {
        hideParentView(data == null)

        val lp = binding.ivImg.layoutParams
        // Width is the screen width minus 26dp, and height keeps 16:9 by integer division. For
        // example, a 1080px screen at density 3 gives 1080 - 78 = 1002 wide and 1002 * 9 / 16 =
        // 563 high.
        lp.width = UIUtilsSl.getScreenWidth() - 26.getDp()
        lp.height = lp.width * 9 / 16
        binding.ivImg.layoutParams = lp

        fragment.loadImage(data?.cover, binding.ivImg,FitCenter())

        // Only statuses 1, 2 and 3 match. Any other value, or null, leaves the label and icon as
        // the previous bind set them.
        when (data?.status) {
            2 -> {
                binding.tvPlayStyle.text = "未开始"
                binding.ivStyle.setImageResource(R.drawable.live_no_start)
            }
            1 -> {
                binding.tvPlayStyle.text = "直播中"
                binding.ivStyle.setImageResource(R.drawable.livein)
            }
            3 -> {
                binding.tvPlayStyle.text = "回放"
                binding.ivStyle.setImageResource(R.drawable.playback)
            }
        }
        binding.tvSee.text = data?.title
    }
}
