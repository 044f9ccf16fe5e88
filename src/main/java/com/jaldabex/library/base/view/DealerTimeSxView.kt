/*
 * A filter bar with two buttons: a day button (tvSxDay) that picks a preset period such as today
 * or this month, and a time button (tvSxTime) that opens either a list or a start/end range popup.
 * Which popup each button opens depends on whether dealerName is one of the two date-filter labels
 * or otherIsTimeSx is set ("time mode"). Popup callbacks go through changeDayView/changeTimeView
 * to restyle the buttons, then report the choice through backSx with start and end strings from
 * the companion lookups. Each button stores whether it holds a selection as a Boolean view tag,
 * and in time mode the two buttons clear each other.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.jaldabex.library.base.R
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ViewDealerTimeSxBinding
import com.jaldabex.library.base.holder.DealerAllTimeSxPopHolder
import com.jaldabex.library.base.holder.DealerDaySxPopHolder
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class DealerTimeSxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ViewDealerTimeSxBinding by ViewBindingDelegate(ViewDealerTimeSxBinding::class.java, this)

    /**
     * Preset labels shown in the list popups; the first entry is the fallback selection that
     * changeDayView and changeTimeView re-apply when the day button is cleared outside time mode.
     */
    private var nomorDaylList: MutableList<Any> = mutableListOf("全部", "今日", "昨日", "本月", "上月", "本年")
    /**
     * Built on first click and reused, so the data, initial times and czListener given at build
     * time are not reapplied when these properties change later.
     */
    var timeAllSxPop: DealerAllTimeSxPopHolder? = null
    private var daySxPop: DealerDaySxPopHolder? = null

    var dealerName: String? = "时间筛选"
        set(value) {
            binding.tvSxTime.text = value
            field = value
        }

    /**
     * Evaluated after nomorDaylList, so it starts as the first default label; setDayList does not
     * update it.
     */
    var dealerOtherName: String? = nomorDaylList[0].toString()
        set(value) {
            binding.tvSxDay.text = value
            field = value
        }

    var initStartTimeStr: String? = null   //开始时间
    var initEndTimeStr: String? = null   //结束时间

    /**
     * Also decides, in changeTimeView, whether the time button gets bold text, a tinted fill and a
     * stroke when selected, or only a colour change on a transparent background.
     */
    var dealerIsOther = false
        set(value) {
            binding.tvSxTime.backgroundTintList = context.resources.getColorStateList(if (value) R.color.bg_5 else R.color.transparent)
            field = value
        }

    /**
     * Receives the chosen label (or null), then start and end strings; for labels that
     * getStartTimeByName does not match, both are null.
     */
    var backSx: ((Any?, String?, String?) -> Unit)? = null

    var otherIsTimeSx: Boolean = false
    /**
     * Gets a callback from the time button's click; calling it with (true, _) resets the button
     * and with (false, text) shows text as the active selection.
     */
    var otherSxClickListener: (((Boolean, String?) -> Unit) -> Unit)? = null

    /**
     * Default reset handler, passed to timeAllSxPop when that popup is built; in time mode it
     * clears the day button.
     */
    var czListener: (() -> Unit)? = {
        if (dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx) {
            changeDayView(null, false)
        }
    }

    /**
     * Mutates the list in place rather than replacing it; the lists already passed to popups
     * through setData are the same object.
     */
    fun setDayList(list: List<Any>) {
        nomorDaylList.clear()
        nomorDaylList.addAll(list)
    }


    /**
     * The attribute setters run here, so their binding updates happen during construction.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.DealerTimeSxView, 0, 0)

        if (array.hasValue(R.styleable.DealerTimeSxView_dealerName)) {
            dealerName = array.getString(R.styleable.DealerTimeSxView_dealerName)
        }
        if (array.hasValue(R.styleable.DealerTimeSxView_dealerOtherName)) {
            dealerOtherName = array.getString(R.styleable.DealerTimeSxView_dealerOtherName)
        }
        if (array.hasValue(R.styleable.DealerTimeSxView_dealerIsOther)) {
            dealerIsOther = array.getBoolean(R.styleable.DealerTimeSxView_dealerIsOther, false)
        }

        // Marks the day button as already holding a selection, so a first reset of the time button
        // does not call changeDayView with the first label.
        if (dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx) {
            binding.tvSxDay.setTag(R.id.tv_sx_day, true)
        }

        // Highlights the button before the popup opens; in time mode a day preset list is shown,
        // otherwise the range popup with the preset list.
        binding.tvSxDay.setOnClickListener {
            changeDayView("startSl", false)
            if (dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx) {
                if (daySxPop == null) {
                    // Requires the view's context to be a BaseMVVMActivity; any other context,
                    // including a wrapper around one, throws ClassCastException here.
                    daySxPop = DealerDaySxPopHolder(context as BaseMVVMActivity<*, *>, { data, isCz ->
                        if (isCz) {
                            changeDayView(null, isCz)
                        } else {
                            changeDayView(data.toString(), isCz)
                            // The range is derived from the label, e.g. "昨日" gives the same
                            // day-before-today string for start and end, while "全部" gives null for
                            // both.
                            val startTime = getStartTimeByName(data.toString())
                            val endTime = getEndTimeByName(data.toString())
                            backSx?.invoke(data, startTime, endTime)
                        }
                    })
                    daySxPop!!.setData(nomorDaylList)
                }
                daySxPop!!.show(binding.rlR)
            } else {
                if (timeAllSxPop == null) {
                    timeAllSxPop = DealerAllTimeSxPopHolder(context as BaseMVVMActivity<*, *>) { data, startTime, endTime, isCz ->
                        if (isCz) {
                            changeDayView(null, isCz)
                        } else {
                            // A preset label becomes the button text; without one, a range entered
                            // as start and end reads "start至end", and an empty range yields null,
                            // which resets the button.
                            var sxSr: String? = null
                            if (data != null) {
                                sxSr = data.toString()
                            } else {
                                sxSr = if (!startTime.isNullOrEmpty() || !endTime.isNullOrEmpty()) {
                                    "$startTime" + "至" + "$endTime"
                                } else {
                                    null
                                }
                            }
                            changeDayView(sxSr, isCz)
                            // Outside typeMore a chosen label is turned into a range here;
                            // otherwise the popup's own start and end strings are passed on
                            // unchanged.
                            if (data != null && !timeAllSxPop!!.typeMore) {
                                val startTime = getStartTimeByName(data.toString())
                                val endTime = getEndTimeByName(data.toString())
                                backSx?.invoke(data, startTime, endTime)
                            } else {
                                backSx?.invoke(data, startTime, endTime)
                            }
                        }
                    }
                    timeAllSxPop!!.bulid()
                    timeAllSxPop!!.czListener = czListener
                    timeAllSxPop!!.setData(nomorDaylList)
                    timeAllSxPop!!.setInitTime(initStartTimeStr, initEndTimeStr)
                }
                timeAllSxPop!!.show(binding.rlR)
            }
        }
        binding.tvSxTime.setOnClickListener {
            changeTimeView("startSl", false)
            // The branches are complementary to the day button's: outside time mode this button
            // uses daySxPop and the day button uses timeAllSxPop, and in time mode the reverse, so
            // one popup instance is never built by both buttons for a fixed configuration.
            if (dealerName != "时间筛选" && dealerName != "日期筛选" && (!otherIsTimeSx || otherSxClickListener != null)) {
                if (otherSxClickListener == null) {
                    if (daySxPop == null) {
                        daySxPop = DealerDaySxPopHolder(context as BaseMVVMActivity<*, *>, { data, isCz ->
                            if (isCz) {
                                changeTimeView(null, isCz)
                            } else {
                                // The time button's list selection only reports the label; no
                                // range is computed and the button text is left to other code.
                                backSx?.invoke(data, null, null)
                            }
                        })
                        daySxPop!!.setData(nomorDaylList)
                    }
                    daySxPop!!.show(binding.rlR)
                } else {
                    otherSxClickListener?.invoke { isCz, sx ->
                        if (isCz) {
                            changeTimeView(null, isCz)
                        } else {
                            changeTimeView(sx, isCz)
                        }
                    }
                }
            } else {
                if (timeAllSxPop == null) {
                    timeAllSxPop = DealerAllTimeSxPopHolder(context as BaseMVVMActivity<*, *>) { data, startTime, endTime, isCz ->
                        if (isCz) {
                            changeTimeView(null, isCz)
                        } else {
                            // The range popup shows dealerName as the text once either bound is
                            // set; with both empty the button is reset.
                            val sxSr = if (!startTime.isNullOrEmpty() || !endTime.isNullOrEmpty()) {
                                dealerName
                            } else {
                                null
                            }
                            changeTimeView(sxSr, isCz)
                            if (data != null && !timeAllSxPop!!.typeMore) {
                                val startTime = getStartTimeByName(data.toString())
                                val endTime = getEndTimeByName(data.toString())
                                backSx?.invoke(data, startTime, endTime)
                            } else {
                                backSx?.invoke(data, startTime, endTime)
                            }
                        }
                    }
                    timeAllSxPop!!.bulid()
                    timeAllSxPop!!.czListener = czListener
                    // No preset list here: the data is null and the RecyclerView is hidden,
                    // leaving only the start/end entry.
                    timeAllSxPop!!.setData(null)
                    timeAllSxPop!!.getRecyclerView().visibility = GONE
                    timeAllSxPop!!.setInitTime(initStartTimeStr, initEndTimeStr)
                }
                timeAllSxPop!!.show(binding.rlR)
            }
        }

        // The TypedArray is only read above, so it can be returned once the listeners are set up.
        array.recycle()
    }

    // "startSl" only highlights the button and keeps its current text
    fun changeDayView(str: String? = null, isDissmiss: Boolean) {
        if (str.isNullOrEmpty()) {
            val tag = binding.tvSxDay.getTag(R.id.tv_sx_day) as? Boolean ?: false
            if (isDissmiss && tag) {
                binding.tvSxDay.setTextColor(UIUtilsSl.getColor(R.color.main))
                binding.tvSxDay.setIconTintResource(R.color.main)
                binding.tvSxDay.backgroundTintList = context.resources.getColorStateList(R.color.main_little)
                binding.tvSxDay.setStrokeColor(context.resources.getColorStateList(R.color.main))
            } else {
                // Outside time mode the button is never left empty: after the reset it re-selects
                // the first label, which sets the tag back to true.
                daySxPop?.cz()
                binding.tvSxDay.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                binding.tvSxDay.setIconTintResource(R.color.text_color_1)
                binding.tvSxDay.text = dealerOtherName
                binding.tvSxDay.backgroundTintList = context.resources.getColorStateList(R.color.bg_5)
                binding.tvSxDay.setStrokeColor(context.resources.getColorStateList(R.color.bg_5))
                binding.tvSxDay.setTag(R.id.tv_sx_day, false)
                if (!(dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx)) {
                    changeDayView(nomorDaylList[0].toString(), false)
                }
            }

        } else {
            binding.tvSxDay.setTextColor(UIUtilsSl.getColor(R.color.main))
            binding.tvSxDay.setIconTintResource(R.color.main)
            binding.tvSxDay.backgroundTintList = context.resources.getColorStateList(R.color.main_little)
            binding.tvSxDay.setStrokeColor(context.resources.getColorStateList(R.color.main))
            // A real selection sets the tag and, in time mode, clears the time button;
            // changeTimeView then sees the day tag as true and does not call back here, which
            // stops the recursion.
            if (str != "startSl") {
                binding.tvSxDay.setTag(R.id.tv_sx_day, true)
                binding.tvSxDay.text = str
                if (dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx) {
                    changeTimeView(null, false)
                }
            }
        }
    }

    /**
     * Mirrors changeDayView for the time button; with dealerIsOther false the selection shows only
     * as main-coloured text on a transparent background.
     */
    fun changeTimeView(str: String? = null, isDissmiss: Boolean) {
        if (str.isNullOrEmpty()) {
            val tag = binding.tvSxTime.getTag(R.id.tv_sx_time) as? Boolean ?: false
            if (isDissmiss && tag) {
                binding.tvSxTime.paint.isFakeBoldText = !dealerIsOther
                binding.tvSxTime.setTextColor(UIUtilsSl.getColor(R.color.main))
                binding.tvSxTime.setIconTintResource(R.color.main)
                binding.tvSxTime.backgroundTintList = context.resources.getColorStateList(if (dealerIsOther) R.color.main_little else R.color.transparent)
                binding.tvSxTime.setStrokeColor(context.resources.getColorStateList(if (dealerIsOther) R.color.main else R.color.transparent))
            } else {
                timeAllSxPop?.cz()
                binding.tvSxTime.paint.isFakeBoldText = false
                binding.tvSxTime.setTextColor(UIUtilsSl.getColor(R.color.text_color_1))
                binding.tvSxTime.setIconTintResource(R.color.text_color_1)
                binding.tvSxTime.text = dealerName
                binding.tvSxTime.backgroundTintList = context.resources.getColorStateList(if (dealerIsOther) R.color.bg_5 else R.color.transparent)
                binding.tvSxTime.setStrokeColor(context.resources.getColorStateList(if (dealerIsOther) R.color.bg_5 else R.color.transparent))
                binding.tvSxTime.setTag(R.id.tv_sx_time, false)
                // Trace of changeTimeView(null, false) with the day tag false: the time button
                // resets, then changeDayView(first label) highlights the day button, and in time
                // mode it calls changeTimeView(null, false) again, which stops because the day tag
                // is now true.
                val tag = binding.tvSxDay.getTag(R.id.tv_sx_day) as? Boolean ?: false
                if (!(isDissmiss) && !tag) {
                    changeDayView(nomorDaylList[0].toString(), false)
                }
            }
        } else {
            binding.tvSxTime.paint.isFakeBoldText = !dealerIsOther
            binding.tvSxTime.setTextColor(UIUtilsSl.getColor(R.color.main))
            binding.tvSxTime.setIconTintResource(R.color.main)
            binding.tvSxTime.backgroundTintList = context.resources.getColorStateList(if (dealerIsOther) R.color.main_little else R.color.transparent)
            binding.tvSxTime.setStrokeColor(context.resources.getColorStateList(if (dealerIsOther) R.color.main else R.color.transparent))
            if (str != "startSl") {
                binding.tvSxTime.setTag(R.id.tv_sx_time, true)
                binding.tvSxTime.text = str
                // In time mode a time selection clears the day button, leaving its tag false so
                // that only one of the two shows as active.
                if (dealerName == "时间筛选" || dealerName == "日期筛选" || otherIsTimeSx) {
                    changeDayView(null, false)
                }
            }
        }
    }

    companion object {
        /**
         * Maps a preset label to a start string using TimeUtil; unmatched labels, including "全部",
         * return null immediately, not the empty initial value.
         */
        fun getStartTimeByName(url: String?): String? {
            var startTimes = ""
            when (url) {
                "本周" -> {
                    startTimes = TimeUtil.getChinaDateTime(TimeUtil.getTimesWeekmorning().time) //周一
                }

                "本月" -> {
                    startTimes = TimeUtil.getChinaDateTime(TimeUtil.getTimesMonthmorning().time)  //月初
                }

                "本年" -> {
                    startTimes = TimeUtil.getChinaDateTime(TimeUtil.getCurrentYearStartTime().time)
                }

                "上周" -> {
                    // The start of last week is this week's start from getTimesWeekmorning, passed
                    // through getLastDay with an offset of -7.
                    startTimes = TimeUtil.getLastDay(TimeUtil.getChinaDateTime(TimeUtil.getTimesWeekmorning().time), -7) //周一

                }

                "上月" -> {
                    startTimes = TimeUtil.getChinaDateTime(TimeUtil.getLastMonthStartMorning().time) // 上个月月初


                }

                "今日" -> {
                    startTimes = TimeUtil.getDateTime()
                }

                "昨日" -> {
                    startTimes = TimeUtil.getLastDay(TimeUtil.getDateTime(), -1)
                }

                else -> {
                    return null
                }
            }
            return startTimes
        }

        /**
         * Paired with getStartTimeByName: current periods end at TimeUtil.getDateTime(), and past
         * periods end at the start of the current week or month passed through getLastDay with -1.
         */
        fun getEndTimeByName(url: String?): String? {
            var endTime = ""
            when (url) {
                "本周" -> {
                    endTime = TimeUtil.getDateTime()
                }

                "本月" -> {
                    endTime = TimeUtil.getDateTime()
                }

                "本年" -> {
                    endTime = TimeUtil.getDateTime()
                }

                "上周" -> {
                    endTime = TimeUtil.getLastDay(TimeUtil.getChinaDateTime(TimeUtil.getTimesWeekmorning().time), -1)
                }

                "上月" -> {
                    endTime = TimeUtil.getLastDay(TimeUtil.getChinaDateTime(TimeUtil.getTimesMonthmorning().time), -1)
                }

                "今日" -> {
                    endTime = TimeUtil.getDateTime()
                }

                "昨日" -> {
                    endTime = TimeUtil.getLastDay(TimeUtil.getDateTime(), -1)
                }

                else -> {
                    return null
                }
            }
            return endTime
        }
    }

}
