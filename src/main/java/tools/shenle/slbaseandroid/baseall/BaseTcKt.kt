package tools.shenle.slbaseandroid.baseall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.lljjcoder.Interface.OnCustomCityPickerItemClickListener
import com.lljjcoder.bean.CustomCityData
import com.lljjcoder.citywheel.CustomConfig
import com.lljjcoder.style.citycustome.CustomCityPicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.BaseViewDialog

/**
 * Shows a confirm dialog: title, then an ok and a cancel button. oldDialog is reused when given
 * (texts and listeners are set again), so callers keep the returned dialog and pass it back.
 * okListener gets the dialog's input text; returning a String keeps the dialog open with that text
 * as the error, anything else closes it. A null cancleStr hides the cancel button; msg is an
 * optional line under the title.
 */
fun showMsgTC(
    activity: Activity,
    oldDialog: BaseMessageDialog? = null,
    okListener: ((String) -> Any?)? = null,
    title: String? = null,
    okStr: String? = "确定",
    color: Int = BaseMessageDialog.MAIN,
    cancelCallBack: ((String) -> Any?)? = null,
    cancleStr: String? = "取消",
    msg: String? = null
): BaseMessageDialog {
    val dialog = oldDialog ?: BaseMessageDialog(activity)
    dialog.setBackground(color)
        .setTitle(title)
        .setShowDsc(msg)
        .setSubmitText(okStr ?: "确定")
        .setCancelText(cancleStr)
        .setCancelGone(cancleStr == null)
        .setOnDialogSubmit { okListener?.invoke(it) as? String }
        .setOnNOCDialogSubmit { cancelCallBack?.invoke(it) as? String }
    return dialog.show()
}

fun Activity.showMsgTC(
    oldDialog: BaseMessageDialog?,
    okListener: ((String) -> Any?)?,
    title: String?,
    okStr: String? = "确定",
    color: Int = BaseMessageDialog.MAIN,
    cancelCallBack: ((String) -> Any?)? = null,
    cancleStr: String? = "取消"
): BaseMessageDialog = showMsgTC(this, oldDialog, okListener, title, okStr, color, cancelCallBack, cancleStr)

/**
 * Confirm dialog with plain actions: onConfirm on ok, onCancel on cancel.
 */
fun Activity.showMsgTC(
    msg: String?,
    confirmStr: String? = "确定",
    cancelStr: String? = "取消",
    onConfirm: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
): BaseMessageDialog = showMsgTC(this, null, { onConfirm?.invoke() }, msg, confirmStr, cancelCallBack = { onCancel?.invoke() }, cancleStr = cancelStr)

/**
 * Shows content with a single action; sureM receives the content.
 */
fun Activity.showMsgTC(
    content: String?,
    sure: String?,
    cancel: String?,
    sureM: ((String) -> Unit)?
): BaseMessageDialog = showMsgTC(this, null, { sureM?.invoke(content ?: "") }, content, sure, cancleStr = cancel)

/**
 * Shows holder's root view in a dialog; ystsViewTC is shown again when given. isShow makes the
 * dialog fill the screen.
 */
fun Activity.showViewTC(
    holder: BaseHolderSl<*, *>,
    ystsViewTC: BaseViewDialog? = null,
    isShow: Boolean = false
): BaseViewDialog {
    ystsViewTC?.let {
        it.show()
        return it
    }
    return BaseViewDialog(this, holder, isShow)
}

/**
 * Asks before dialling phone; ok opens the dialer with the number filled in.
 */
fun onToCallWindow(activity: Activity, phone: String, oldDialog: BaseMessageDialog?): BaseMessageDialog =
    showMsgTC(activity, oldDialog, {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        null
    }, phone, "呼叫")

/**
 * Makes this view exactly as tall as the status bar (a spacer under a transparent status bar).
 */
fun View.setBar() {
    val res = context.resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (id > 0) res.getDimensionPixelSize(id) else 0
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

@JvmName("setBarOf")
fun setBar(view: View) = view.setBar()

/**
 * Date picker for tv: opens on tv's current date (read with pattern), else selectedDate, else
 * today, within startDate..endDate (open where null). The chosen date is written into tv with
 * pattern, then build gets the picker (e.g. to show it again after rejecting the date). color tints
 * the picker's title bar; rootView, when given, supplies the picker's context.
 */
fun showDate(
    context: Context,
    tv: TextView?,
    pattern: String = "yyyy-MM-dd",
    color: Int? = null,
    rootView: View? = null,
    selectedDate: Calendar? = null,
    startDate: Calendar? = null,
    endDate: Calendar? = null,
    build: ((TimePickerView) -> Unit)? = null
): TimePickerView {
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    val selected = (selectedDate?.clone() as Calendar?) ?: Calendar.getInstance()
    tv?.text?.toString()?.takeIf { it.isNotBlank() }?.let { text ->
        runCatching { format.parse(text) }.getOrNull()?.let { selected.time = it }
    }
    var picker: TimePickerView? = null
    val builder = TimePickerBuilder(rootView?.context ?: context) { date, _ ->
        tv?.text = format.format(date)
        picker?.let { build?.invoke(it) }
    }
        .setType(pickerType(pattern))
        .setLabel("年", "月", "日", "时", "分", "秒")
        .setDate(selected)
        .setRangDate(startDate, endDate)
    color?.let { builder.setTitleBgColor(it) }
    picker = builder.build()
    picker.show()
    return picker
}

/**
 * Picker opened from a page: maxCalendar is the date it opens on when tv is empty, minCalendar the
 * latest date it offers; bgColor tints the title bar and doAfterTimeSelect runs after tv is filled.
 */
fun Activity.showDate(
    tv: TextView?,
    pattern: String = "yyyy-MM-dd",
    maxCalendar: Calendar? = null,
    bgColor: Int? = null,
    minCalendar: Calendar? = null,
    doAfterTimeSelect: ((TimePickerView) -> Unit)? = null
): TimePickerView = showDate(this, tv, pattern, bgColor, null, maxCalendar, null, minCalendar, doAfterTimeSelect)

/**
 * Which picker wheels a date pattern needs: year, month, day, hours, minutes, seconds.
 */
private fun pickerType(pattern: String) = booleanArrayOf(
    pattern.contains('y'), pattern.contains('M'), pattern.contains('d'),
    pattern.contains('H') || pattern.contains('h'), pattern.contains('m'), pattern.contains('s')
)

/**
 * Region picker over data (province → city → district, as many levels as type asks for), opened
 * on the given names. The choice is written into tv as "province city district" and handed to
 * doAfterSelectCity. Returns the picker used, so it can be passed back next time.
 */
fun CustomCityPicker?.showCustomCityPicker(
    context: Context,
    tv: TextView?,
    doAfterSelectCity: ((CustomCityData?, CustomCityData?, CustomCityData?) -> Unit)? = null,
    province: String? = null,
    cityDataC: String? = null,
    areDataC: String? = null,
    data: List<CustomCityData>? = null,
    type: CustomConfig.WheelType = CustomConfig.WheelType.PRO_CITY_DIS
): CustomCityPicker {
    val picker = this ?: CustomCityPicker(context)
    picker.setCustomConfig(CustomConfig().apply {
        cityData = data
        wheelType = type
        defaultProvinceName = province
        defaultCityName = cityDataC
        defaultDistrictName = areDataC
    })
    picker.setOnCustomCityPickerItemClickListener(object : OnCustomCityPickerItemClickListener {
        override fun onSelected(province: CustomCityData?, city: CustomCityData?, district: CustomCityData?) {
            tv?.text = listOfNotNull(province?.name, city?.name, district?.name).joinToString(" ")
            doAfterSelectCity?.invoke(province, city, district)
        }
    })
    picker.showCityPicker()
    return picker
}
