/*
 * Fills the home screen's price section from a HomeBjBean. It builds a title from the address
 * parts and the update time, and fills three price tiles, each with a price, a trend value and a
 * colour chosen by the trend's sign. refreshView hides the section when there is no data and calls
 * initBjView, which sets the title and then calls setZdText once per tile. Any exception while
 * filling the views is logged, and the steps after it are skipped. Tapping a tile opens
 * ZjDetailActivity with that tile's index.
 */
package com.landario.zhuyitong.home.holder

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.landario.zhuyitong.base.bean.HomeBjBean
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.activity.ZjDetailActivity
import com.valvoza.bbsc.main.fragment.HomeFragment
import com.valvoza.uilibrary.databinding.HolderAppHomeZjBinding
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.tool.LogUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class HomeZjHolder(val fragment: HomeFragment) : BaseHolderSl<HolderAppHomeZjBinding, HomeBjBean>(
    fragment.activity as BaseActivitySl<*>
) {
    override fun getViewBinding(): HolderAppHomeZjBinding {
        return HolderAppHomeZjBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, (activity as Activity).layoutInflater) as HolderAppHomeZjBinding
    }

    init {
        // Indexes 0, 1 and 2 follow the tile order used in initBjView: feizhu, then zizhu, then
        // eryuan.
        binding.rlFz.setOnClickListener {
            ZjDetailActivity.goHere(0)
        }
        binding.rlZz.setOnClickListener {
            ZjDetailActivity.goHere(1)
        }
        binding.rlEymz.setOnClickListener {
            ZjDetailActivity.goHere(2)
        }
    }

    override fun refreshView() {
        hideParentView(data == null)
        initBjView(data)
    }

    private fun initBjView(data: HomeBjBean?) {
        try {
            // Splitting on single spaces and dropping trailing empty parts turns "A B " into [A,
            // B]. An empty address becomes no parts at all, so the title is left as it was.
            data?.address?.let { address ->
                val ips = address.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                if (ips.isNotEmpty()) {
                    val time = data.showtime
                    var ipText: String? = null
                    // Two or three parts are joined without spaces, then the show time and the
                    // update suffix are appended. A single part is used as it is. With four or
                    // more parts, ipText stays null and the title is cleared.
                    when (ips.size) {
                        3 -> {
                            var city = ips[0]
                            // Drop the first part for the municipalities
                            city =
                                if (city.contains("北京") || ips[0].contains("上海") || ips[0].contains(
                                        "重庆"
                                    ) || ips[0].contains("天津")
                                ) "" else city
                            ipText = (city + ips[1] + ips[2]
                                    + " " + time + " 更新")
                        }
                        2 -> {
                            var city = ips[0]
                            city =
                                if (city.contains("北京") || ips[0].contains("上海") || ips[0].contains(
                                        "重庆"
                                    ) || ips[0].contains("天津")
                                ) "" else city
                            ipText = city + ips[1] + " " + time + " 更新"
                        }
                        1 -> {
                            ipText = ips[0] + " " + time + " 更新"
                        }
                    }
                    binding.tvBjTitle.text = ipText
                }
            }
            // When data is null, each call gets a null price and trend, so every price falls back
            // to the placeholder text.
            setZdText(
                binding.rlFz,
                binding.tvBjGa,
                binding.tvWsyZd,
                data?.feizhu,
                data?.feizhu_qushi
            )
            setZdText(
                binding.rlZz,
                binding.tvBjGd,
                binding.tvYmZd,
                data?.zizhu,
                data?.zizhu_qushi
            )
            setZdText(
                binding.rlEymz,
                binding.tvBjGf,
                binding.tvDpZd,
                data?.eryuan,
                data?.eryuan_qushi
            )
        } catch (e: java.lang.Exception) {
            LogUtils.e(e)
        }
    }

    private fun setZdText(
        bg: View,
        tvPrice: TextView,
        tvZd: TextView,
        price: String?,
        zd_qushi: String?
    ) {
        tvPrice.text = if (price.isNullOrEmpty()) "暂无" else price
        // Three cases apply. A value that isEmptyAnd0 accepts shows 0.00 in grey. A trend
        // containing a minus sign is shown unchanged in green. Anything else gets a single leading
        // plus, so both "1.5" and "+1.5" display as "+1.5", in red.
        if (UIUtilsSl.isEmptyAnd0(zd_qushi)) {
            tvZd.text = "0.00"
            tvPrice.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
            tvZd.setTextColor(UIUtilsSl.getColor(R.color.text_color_4))
            bg.setBackgroundResource(R.drawable.bj_bg_gray)
        } else if (zd_qushi!!.contains("-")) {
            tvZd.text = zd_qushi
            tvPrice.setTextColor(Color.parseColor("#FF0AAB45"))
            tvZd.setTextColor(Color.parseColor("#FF0AAB45"))
            bg.setBackgroundResource(R.drawable.bj_bg_green)
        } else {
            tvZd.text = "+" + zd_qushi.replace("+", "")
            tvPrice.setTextColor(UIUtilsSl.getColor(R.color.text_color_7))
            tvZd.setTextColor(UIUtilsSl.getColor(R.color.text_color_7))
            bg.setBackgroundResource(R.drawable.bj_bg_red)
        }
    }
}
