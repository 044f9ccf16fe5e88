/*
 * Builds a right-side drawer filter panel that collects a start and end date and a province, city
 * and county choice, then hands them to the back callback. The date rows open a date picker and
 * check the result after each pick, clearing a value that lies after today or that makes the range
 * run backwards. The region rows load address data and open a cascading picker at one, two or
 * three levels. The chosen region ids live in mutable properties, and their names are mirrored in
 * text views. initD must run once to attach the view to a RelativeLayout and create the drawer
 * consumer; show and dismiss then reopen and close it through that consumer.
 */
package com.valvoza.bbsc.main.holder

import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.billy.android.swipe.SmartSwipe
import com.billy.android.swipe.SmartSwipeWrapper
import com.billy.android.swipe.SwipeConsumer
import com.billy.android.swipe.consumer.DrawerConsumer
import com.billy.android.swipe.listener.SimpleSwipeListener
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.HolderPopManagerYzxxSxBinding
import java.util.Calendar
import tools.shenle.slbaseandroid.BaseApplicationSl
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.extensions.dp
import tools.shenle.slbaseandroid.baseall.extensions.isEmptyReturnNull
import tools.shenle.slbaseandroid.baseall.extensions.toColor
import tools.shenle.slbaseandroid.baseall.showCustomCityPicker
import tools.shenle.slbaseandroid.baseall.showDate
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Holds the filter drawer's views and selection state. back receives the two date texts as shown,
 * which are empty strings rather than null when unset, plus the three region ids, which stay null
 * when nothing is chosen at that level.
 */
class ManagerYzxxSxPopHolder(
    activitySl: BaseActivitySl<*>,
    val back: (
        writeBegin: String?,
        writeEnd: String?,
        province_id: String?,
        city_id: String?,
        county_id: String?
    ) -> Unit
) :
    BaseHolderSl<HolderPopManagerYzxxSxBinding, String>(activitySl) {
    /**
     * Assigned only in initD. Until then it is null, so the safe calls in show and dismiss do
     * nothing.
     */
    private var drawerConsumer: DrawerConsumer? = null

    init {
        // Makes the panel the screen width minus 96 dp. For example, a 360 dp wide screen gives a
        // 264 dp panel, leaving a strip of the scrim visible beside it.
        binding.rlSx.layoutParams.width = UIUtilsSl.getScreenWidth() - 96.dp

        // The picker writes the chosen date into tvBeginTime in yyyy-MM-dd format. The checks run
        // afterwards, on that written text.
        binding.llBeginTime.setOnClickListener {
            binding.run {
                activity.showDate(
                    tvBeginTime,
                    "yyyy-MM-dd",
                    maxCalendar = Calendar.getInstance().apply {
                        // Uses the date already shown as the picker bound when one exists, and
                        // falls back to the current time when the field is empty.
                        timeInMillis =
                            if (tvBeginTime.text.isNullOrEmpty())
                                System.currentTimeMillis()
                            else TimeUtil.getStringToDate(
                                tvBeginTime.text.toString(),
                                "yyyy-MM-dd"
                            )
                    },
                    bgColor = UIUtilsSl.getColor(R.color.bg_trans_gray_40),
                    minCalendar = Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                    },
                    doAfterTimeSelect = {
                        if (!tvBeginTime.text.isNullOrEmpty()) {
                            tvBeginTime.run {
                                // The dates are compared as millisecond values parsed with the
                                // same pattern. Today is also parsed through yyyy-MM-dd, so both
                                // sides are day values. For example, if the end date is the 5th
                                // and the 7th is picked as the start, the second branch clears the
                                // start date and shows the toast.
                                if (TimeUtil.getStringToDate(
                                        tvBeginTime.text.toString(),
                                        "yyyy-MM-dd"
                                    ) > TimeUtil.getStringToDate(
                                        TimeUtil.getDateTime(),
                                        "yyyy-MM-dd"
                                    )
                                ) {
                                    tvBeginTime.text = ""
                                    activitySl.showToast("开始时间不能大于今天")
                                    // Calls show() on the callback's argument after clearing the
                                    // text, so the user can pick again.
                                    it.show()
                                } else if (!tvEndTime.text.isNullOrEmpty() && TimeUtil.getStringToDate(
                                        tvBeginTime.text.toString(),
                                        "yyyy-MM-dd"
                                    ) > TimeUtil.getStringToDate(
                                        tvEndTime.text.toString(),
                                        "yyyy-MM-dd"
                                    )
                                ) {
                                    tvBeginTime.text = ""
                                    activitySl.showToast("开始时间不能大于结束时间")
                                    it.show()
                                }
                            }
                        }
                    }
                )
            }
        }
        // Mirrors the start-date handler, but the picker writes into tvEndTime and the field that
        // gets cleared is tvEndTime.
        binding.llEndTime.setOnClickListener {
            binding.run {
                activity.showDate(
                    tvEndTime,
                    "yyyy-MM-dd",
                    maxCalendar = Calendar.getInstance().apply {
                        timeInMillis =
                            if (tvEndTime.text.isNullOrEmpty())
                                System.currentTimeMillis()
                            else TimeUtil.getStringToDate(
                                tvEndTime.text.toString(),
                                "yyyy-MM-dd"
                            )
                    },
                    bgColor = UIUtilsSl.getColor(R.color.bg_trans_gray_40),
                    minCalendar = Calendar.getInstance().apply {
                        timeInMillis = System.currentTimeMillis()
                    },
                    doAfterTimeSelect = {
                        if (!tvEndTime.text.isNullOrEmpty()) {
                            tvEndTime.run {
                                if (TimeUtil.getStringToDate(
                                        tvEndTime.text.toString(),
                                        "yyyy-MM-dd"
                                    ) > TimeUtil.getStringToDate(
                                        TimeUtil.getDateTime(),
                                        "yyyy-MM-dd"
                                    )
                                ) {
                                    tvEndTime.text = ""
                                    activitySl.showToast("结束时间不能大于今天")
                                    it.show()
                                } else if (!tvBeginTime.text.isNullOrEmpty() && TimeUtil.getStringToDate(
                                        tvBeginTime.text.toString(),
                                        "yyyy-MM-dd"
                                    ) > TimeUtil.getStringToDate(
                                        tvEndTime.text.toString(),
                                        "yyyy-MM-dd"
                                    )
                                ) {
                                    tvEndTime.text = ""
                                    activitySl.showToast("结束时间不能小于开始时间")
                                    it.show()
                                }
                            }
                        }
                    }
                )
            }
        }
        // The address data is fetched first, and the picker opens only in onSuccess. If the load
        // fails, the tap shows nothing.
        binding.llP.setOnClickListener {
            BaseApplicationSl.getAddressDataList(
                UIUtilsSl.getContext(),
                onSuccess = {
                    mCityPicker.showCustomCityPicker(
                        binding.root.context,
                        null,
                        province = binding.tvP.text.toString().isEmptyReturnNull(),
                        data = it,
                        type = CustomConfig.WheelType.PRO,
                        doAfterSelectCity = { p, c, d ->
                            if (p?.id != province_id) {
                                province_id = p?.id
                                city_id = null
                                county_id = null
                                binding.tvP.text = p?.name
                                binding.tvC.text = ""
                                binding.tvD.text = ""
                            }
                        }
                    )
                }
            )
        }
        binding.llC.setOnClickListener {
            BaseApplicationSl.getAddressDataList(
                UIUtilsSl.getContext(),
                onSuccess = {
                    mCityPicker.showCustomCityPicker(
                        binding.root.context,
                        null,
                        province = binding.tvP.text.toString().isEmptyReturnNull(),
                        data = it,
                        type = CustomConfig.WheelType.PRO_CITY,
                        doAfterSelectCity = { p, c, d ->
                            if (c?.id != city_id) {
                                province_id = p?.id
                                city_id = c?.id
                                county_id = null
                                binding.tvP.text = p?.name
                                binding.tvC.text = c?.name
                                binding.tvD.text = ""
                            }
                        }
                    )
                }
            )
        }
        binding.llD.setOnClickListener {
            BaseApplicationSl.getAddressDataList(
                UIUtilsSl.getContext(),
                onSuccess = {
                    mCityPicker.showCustomCityPicker(
                        binding.root.context,
                        null,
                        province = binding.tvP.text.toString().isEmptyReturnNull(),
                        data = it,
                        type = CustomConfig.WheelType.PRO_CITY_DIS,
                        doAfterSelectCity = { p, c, d ->
                            if (d?.id != county_id) {
                                province_id = p?.id
                                city_id = c?.id
                                county_id = d?.id
                                binding.tvP.text = p?.name
                                binding.tvC.text = c?.name
                                binding.tvD.text = d?.name
                            }
                        }
                    )
                }
            )
        }
        // Clears the dates, the ids and the displayed names together, so that ids and texts stay
        // in step. It does not close the drawer or call back.
        binding.tvCz.setOnClickListener {
            binding.run {
                tvBeginTime.text = ""
                tvEndTime.text = ""
                province_id = null
                city_id = null
                county_id = null
                binding.tvP.text = ""
                binding.tvC.text = ""
                binding.tvD.text = ""
            }
        }
        binding.tvOk.setOnClickListener {
            // Reports the values as they stand. Nothing here checks that a date or region was
            // chosen, so an empty filter is reported as empty strings and nulls.
            back(
                binding.tvBeginTime.text.toString(),
                binding.tvEndTime.text.toString(),
                province_id,
                city_id,
                county_id
            )
            dismiss()
        }
    }

    /**
     * These initializers run after the init block, because Kotlin runs them in declaration order.
     * Any value written to them inside init would be overwritten by these nulls. The listeners
     * above only touch them later, on taps.
     */
    var mCityPicker: CustomCityPicker? = null

    var province_id: String? = null
    var city_id: String? = null
    var county_id: String? = null
    /**
     * Attaches the panel to rl and wraps it in a SmartSwipe wrapper with a drawer consumer on the
     * right side. It stores the consumer and slides the drawer open.
     */
    fun initD(rl: RelativeLayout) {
        rl.addView(binding.root)
        val drawerConsumer = SmartSwipe.wrap(binding.root).addConsumer(DrawerConsumer()) as DrawerConsumer
        // 设置右侧抽屉视图
        drawerConsumer.setRightDrawerView(binding.root)
        // 设置遮罩颜色
        drawerConsumer.setScrimColor(R.color.bg_trans_gray_40.toColor())
        // 监听不同状态
        drawerConsumer.addListener(object : SimpleSwipeListener() {
            override fun onSwipeClosed(wrapper: SmartSwipeWrapper?, consumer: SwipeConsumer?, direction: Int) {
                super.onSwipeClosed(wrapper, consumer, direction)
                // After closing, the wrapper is taken out of rl, while binding.root stays inside
                // the wrapper. This is the state that show() detects and undoes.
                rl.removeView(wrapper)
            }
        })
        this.drawerConsumer = drawerConsumer
        drawerConsumer.smoothRightOpen()
    }

    fun show(rl: RelativeLayout) {
        // Covers two cases: a root that was never attached, and a wrapper that was detached when
        // the drawer closed. In the second case the wrapper is re-added, so the consumer bound to
        // it is reused.
        if (binding.root.parent == null) {
            rl.addView(binding.root)
        } else if (binding.root.parent is SmartSwipeWrapper && binding.root.parent.parent == null) {
            rl.addView(binding.root.parent as SmartSwipeWrapper)
        }
        SmartSwipe.wrap(binding.root)
        // Opening is deferred by 10 ms to a later message, so it runs after the addView above
        // rather than in the same pass.
        UIUtilsSl.postDelayed({
            drawerConsumer?.smoothRightOpen()
        }, 10)

    }

    fun dismiss() {
        // The drawer is closed through the consumer. The view itself is removed from rl only by
        // the onSwipeClosed listener.
        drawerConsumer?.smoothClose()
    }

    override fun refreshView() {
    }

    /**
     * Calls the binding class's static inflate(LayoutInflater) by reflection. The receiver is null
     * because the method is static, and the result is cast back to the binding type.
     */
    override fun getViewBinding(): HolderPopManagerYzxxSxBinding =
        HolderPopManagerYzxxSxBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as HolderPopManagerYzxxSxBinding
}
