/*
 * Shows the current region in a popup and lets the user pick a new one. initD wires the clicks and
 * builds the popup, and it must run before show, which does nothing otherwise. refreshView fills
 * the three labels from data. Picking a region first loads the address list, then opens the city
 * picker preset to the current region. A choice replaces data, closes the popup, posts on the
 * event bus and then calls back.
 */
package com.valvoza.bbsc.main.holder

import android.view.Gravity
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.landario.zhuyitong.util.LocationAppBean
import com.landario.zhuyitong.util.LocationAppSuccess
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.valvoza.uilibrary.databinding.HolderPopAddressSelectBinding
import razerdp.basepopup.BasePopupWindow
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.baseall.showCustomCityPicker
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 首页地区选择弹窗：从页面顶部落下，显示当前省市区；点地址打开地区选择框。
 * A chosen region is posted as a manual choice (isSelect) on "location_change", which the home
 * page saves as the new location, and is handed to back.
 */
class AddressSelectPopHolder(
    fragment: BaseFragmentSl<*, *>,
    private val back: (LocationAppSuccess) -> Unit
) : BaseHolderSl<HolderPopAddressSelectBinding, LocationAppSuccess>(fragment) {

    /**
     * Null until initD runs; before that, show and the close tap do nothing.
     */
    private var pop: BasePopupWindow? = null
    /**
     * This picker is passed to showCustomCityPicker and replaced by its result, so each call gets
     * the picker from the call before.
     */
    private var mCityPicker: CustomCityPicker? = null

    override fun getViewBinding(): HolderPopAddressSelectBinding =
        HolderPopAddressSelectBinding.inflate(activity.layoutInflater)

    /**
     * Builds the popup on the page that holds parent; it opens along parent's top edge.
     */
    fun initD(parent: View) {
        binding.llProvince.setOnClickListener { selectCity() }
        binding.rlAddress.setOnClickListener { selectCity() }
        // Tapping the top area closes the popup.
        binding.rlTop.setOnClickListener { pop?.dismiss() }
        pop = object : BasePopupWindow(parent.context) {}.apply {
            setContentView(binding.root)
            setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE)
            popupGravity = Gravity.TOP
        }
    }

    fun show(view: View) {
        pop?.showPopupWindow(view)
    }

    override fun refreshView() {
        val location = data?.location
        // A missing or empty province shows "全国". City and district are shown as they are, and are
        // blank when absent.
        binding.tvProvince.text = location?.province.isEmptyReturnNull() ?: "全国"
        binding.tvCity.text = location?.city
        binding.tvDistrict.text = location?.district
    }

    private fun selectCity() {
        // The picker opens only once the address list has loaded.
        UIUtilsSl.getContext().getAddressDataList(null) { list ->
            val location = data?.location
            mCityPicker = mCityPicker.showCustomCityPicker(
                activity, null, { province, city, district ->
                    val chosen = LocationAppSuccess(
                        LocationAppBean(null, null, province?.name, city?.name, district?.name),
                        isSelect = true
                    )
                    // The new region becomes data, so the next selectCity presets the picker to
                    // it.
                    data = chosen
                    pop?.dismiss()
                    // Listeners on "location_change" receive the choice before back runs.
                    LiveEventBus.get("location_change", LocationAppSuccess::class.java).post(chosen)
                    back(chosen)
                },
                location?.province, location?.city, location?.district, list
            )
        }
    }
}
