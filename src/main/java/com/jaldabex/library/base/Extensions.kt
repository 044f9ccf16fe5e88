/*
 * Helpers for form-style Android screens: they measure text to shorten a product name, check or
 * toggle input fields across a view tree, show a date picker, build two-size price text, apply
 * Lato fonts, open popups and check login by token. Both tree walkers recurse into plain
 * ViewGroups but treat each DealerUpInteface view as a single field. The measuring helper
 * overwrites the TextView's text while it works, so it must finish with its own final assignment.
 */
package com.jaldabex.library.base

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.jaldabex.library.base.view.DealerSelectText
import com.jaldabex.library.base.view.DealerSubmitText
import com.jaldabex.library.base.view.DealerTitleBar
import com.jaldabex.library.base.view.DealerUpInteface

import java.util.Calendar
import java.util.Date

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BasePopSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.bean.BaseIconBean
import tools.shenle.slbaseandroid.databinding.ItemPopIconTextBinding
import tools.shenle.slbaseandroid.databinding.PopJsBinding
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Resolving with resolveRefs true follows attribute references; the data field holds the final
 * value, such as a color int for the default mainColor.
 */
fun Context.getAttrResouce(resouce: Int = R.attr.mainColor): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(resouce, typedValue, true)
    return typedValue.data
}

/**
 * Measuring replaces the view's text as a side effect. Specs of 0 are UNSPECIFIED, so the result
 * is the natural width, padding included.
 */
fun TextView.getCharWidth(c: String): Int {
    this.text = c
    this.measure(0, 0)
    return this.measuredWidth
}

/**
 * Only two lines are modelled. Characters fill the first line, then go toward a second line that
 * must still fit the space plus skuName. If the text never overflows the second line, end stays -1
 * and the full name is kept.
 */
fun setTextNameAndSpec(textViewWidth: Int, mTextView: TextView, str: String, skuName: String) {
    val wordWidth = mTextView.getCharWidth(" $skuName")

    val st = str

    // 第一行排满后累计第二行宽度，放不下规格时在该处截断名称
    var firstLineWidth = 0
    var resultWidth = 0
    var end = -1
    for (index in st.withIndex()) {
        val charWidth = mTextView.getCharWidth(index.value.toString())
        // The character that reaches the limit still counts toward the first line. With width 100,
        // every char 30 and wordWidth 50, chars 0 to 3 fill line one (120). At index 5 the second
        // line totals 60, and 60 + 50 >= 100 sets end = 5.
        if (firstLineWidth >= textViewWidth) {
            resultWidth += charWidth
            if (resultWidth + wordWidth >= textViewWidth) {
                end = index.index
                break
            }
        } else {
            firstLineWidth += charWidth
        }
    }

    // end > 1 keeps end - 2 non-negative. Two extra characters before the overflow point are
    // dropped; with end = 5 this keeps "st[0..2]".
    val resultStr = if (end > 1)
        st.substring(0, end - 2)
    else st

    mTextView.text = "$resultStr $skuName"

}

/**
 * 返回是否填写完全函数
 */
fun ViewGroup.isEnableUp(
        mViewModel: BaseViewModelSl
        , isTc: Boolean = true
        , isGoneCheck: Boolean = false): Boolean {

    // The range is empty when there are no children, so an empty group counts as complete.
    // Non-visible children are skipped unless isGoneCheck is set. The first failing field stops
    // the whole walk.
    for (i in 0..childCount.minus(1)) {

        val it = getChildAt(i)

        if (it.visibility == View.VISIBLE || isGoneCheck)
            if (it is ViewGroup && it !is DealerUpInteface) {
                if (!it.isEnableUp(mViewModel, isTc, isGoneCheck)) {
                    return false
                }
            } else if (it is DealerUpInteface) {
                // An empty hint is passed as null, so isErrToast sees no text in both the null and
                // the empty case.
                val errStr = it.dealerHintText.run {
                    if (this == null || this.isEmpty()) null else it.dealerHintText
                }
                if (it.isErrToast(mViewModel, errStr, isTc))
                    return false
            }

    }
    return true
}

/**
 * 切换列表中所有可填写控件的可用状态，并切换按钮文字与标题中的编辑/查看
 */
fun ViewGroup.changeEnable(
        mViewModel: BaseViewModelSl
        , editSubmitText: String = "编辑"
        , saveSubmitText: String = "保持"
) {
    // There is no visibility check here, so hidden fields are toggled too. Every call flips
    // isEnabled, so two calls restore the original state.
    for (i in 0..childCount.minus(1)) {
        val it = getChildAt(i)

        if (it is ViewGroup && it !is DealerUpInteface)
            it.changeEnable(mViewModel, editSubmitText, saveSubmitText)
        else if (it is DealerUpInteface)
            it.run {
                isEnabled = !isEnabled
            }

        // A label that matches neither text becomes saveSubmitText. This check is separate from
        // the ones above, so a view matching several types gets each change.
        if (it is DealerSubmitText)
            it.run {
                dealerName = if (dealerName == saveSubmitText) editSubmitText else saveSubmitText
            }
        if (it is DealerTitleBar)
            it.run {
                // The edit label is tested first, and replace swaps every occurrence in the title.
                if (dealerName?.contains("编辑") == true)
                    dealerName = dealerName?.replace("编辑", "查看")
                else if (dealerName?.contains("查看") == true)
                    dealerName = dealerName?.replace("查看", "编辑")
            }
    }
}

fun showDate(
        mContext: Context,
        tv: DealerSelectText?,
        pattern: String = "yyyy年MM月dd日",
        type: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
        defaultDate: Calendar? = null,
        label_year: String = "年", label_month: String = "月", label_day: String = "日",
        label_hours: String = "时", label_mins: String = "分", label_seconds: String = "秒",
        text_size: Int = 18, startDate: Calendar? = null,
        endDate: Calendar? = null,
        back: ((data: Date) -> Unit)? = null
) {
    // The keyboard is closed before the picker is built and shown.
    UIUtilsSl.closeWindowKeyBoard()
    // 时间选择器
    val pvTime = TimePickerBuilder(
            mContext
    ) { date, v ->
        tv?.run {
            // On confirm, the chosen date is written to tv in the given pattern, then back is
            // called with the same Date.
            dealerText = TimeUtil.get(date, pattern)
        }

        back?.invoke(date)
    }
            .setType(type)
            .setTitleBgColor(UIUtilsSl.getColor(R.color.white))
            .setSubmitColor(UIUtilsSl.getColor(R.color.main))
            .setCancelColor(UIUtilsSl.getColor(R.color.text_color_4))
            .setLabel(label_year, label_month, label_day, label_hours, label_mins, label_seconds)
            .setContentTextSize(text_size)
            .isCenterLabel(true)
            .setDate(defaultDate)
            .setRangDate(startDate, endDate)
            .build()

    pvTime.show()
}

fun TextView.formatGoodsQjPrice(price_from: String, price_end: String, textSize_big: Int, textSize_small: Int) {
    text = getFormatGoodsQjPrice(price_from, price_end, textSize_big, textSize_small)
}

fun getFormatGoodsQjPrice(price_from: String, price_end: String, textSize_big: Int, textSize_small: Int): SpannableStringBuilder {
    // Each formatted price must contain a '.' at index 1 or later for the span ranges below to be
    // valid.
    val mfrom = UIUtilsSl.formatPrice(price_from)

    val mEnd = UIUtilsSl.formatPrice(price_end)

    val firstBuilder: SpannableString = SpannableString(mfrom)
    // The first character gets no size span. The part up to '.' uses the big size in dip, and '.'
    // onward uses the small size. For "x12.50" this gives big on "12" and small on ".50".
    firstBuilder.setSpan(
            AbsoluteSizeSpan(textSize_big, true),
            1,
            mfrom.indexOf("."),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    firstBuilder.setSpan(
            AbsoluteSizeSpan(textSize_small, true),
            mfrom.indexOf("."),
            firstBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Equal formatted prices produce a single price instead of a range.
    if (mfrom == mEnd) {
        val sb = SpannableStringBuilder().append(firstBuilder)
        return sb
    }

    val lastBuilder: SpannableString = SpannableString(mEnd)
    lastBuilder.setSpan(
            AbsoluteSizeSpan(textSize_big, true),
            1,
            mEnd.indexOf("."),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    lastBuilder.setSpan(
            AbsoluteSizeSpan(textSize_small, true),
            mEnd.indexOf("."),
            lastBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Result is "from~end", and the "~" has no size span.
    val sb = SpannableStringBuilder().append(firstBuilder)
            .append("~")
            .append(lastBuilder)

    return sb
}

fun setShopFonntsNumBold(vararg textView: TextView?) {
    // The font is loaded from assets on every call. Null entries in the vararg are skipped.
    val font = Typeface.createFromAsset(UIUtilsSl.getContext().assets, "fonnts/Lato-Bold.ttf")
    textView.forEach {
        it?.typeface = font
    }
}

fun setShopFonntsNumRegular(vararg textView: TextView?) {
    val font = Typeface.createFromAsset(UIUtilsSl.getContext().assets, "fonnts/Lato-Regular.ttf")
    textView.forEach {
        it?.typeface = font
    }
}

fun showJsListTc(
        activitySl: BaseActivitySl<*>
        , pop_: BasePopSl<PopJsBinding>?
        , list: List<BaseIconBean>
        , view: View
        , gravity: Int
        , offsetX: Int = 0
        , offsetY: Int = 0
        , onItemClickListener: DefaultRecyclerAdapter.OnItemClick<BaseIconBean>
): BasePopSl<PopJsBinding> {
    // The cast requires rvPop's adapter to be a DefaultRecyclerAdapter over
    // ItemPopIconTextBinding; any other adapter throws ClassCastException.
    val inputPop = BasePopSl.getListBasePop(
            activitySl
            , pop_
            , list.toMutableList()
            , view
            , gravity
            , offsetX
            , offsetY
            , onItemClickListener
    )
            .apply {

                (popBinding.rvPop.adapter as DefaultRecyclerAdapter<BaseIconBean, ItemPopIconTextBinding>)
                        .setOnItemClickListener(
                                onItemClickListener
                        )

                // The popup is shown anchored to view and returned, so the caller can hold on to
                // it.
                showPopupWindow(view)
            }

    return inputPop
}

fun showJsTc(
        activitySl: BaseActivitySl<*>
        , pop_: BasePopSl<PopJsBinding>?
        , view: View
        , str: String
        , gravity: Int
        , offsetX: Int = 0
        , offsetY: Int = 0
        , srcResouceId: Int? = null
        , onClickListener: View.OnClickListener? = null
): BasePopSl<PopJsBinding> {
    val inputPop = BasePopSl.getTsBasePop(
            activitySl
            , pop_
            , view
            , str
            , gravity
            , offsetX
            , offsetY
            , srcResouceId
            , onClickListener
    ).apply {
        // The popup is shown immediately, using the same anchor passed to getTsBasePop.
        showPopupWindow(view)
    }

    return inputPop
}

/**
 * TextUtils.isEmpty treats both null and "" as empty, so either means logged out.
 */
fun isLogin() = !TextUtils.isEmpty(UserUtils.getToken())

fun isLoginTo(): Boolean {
    // With no token, toLogin is started from the app-wide context, and the caller gets false so it
    // can stop.
    if (TextUtils.isEmpty(UserUtils.getToken())) {
        UIUtilsSl.getContext().toLogin()
        return false
    }
    return true
}
