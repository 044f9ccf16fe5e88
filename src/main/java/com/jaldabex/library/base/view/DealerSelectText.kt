/*
 * Builds a form row with a name label (tvName), a value text (tvSelectDesc), a right arrow
 * (ivToRight) and a divider (vLine). Each public property writes straight into the bound views
 * when set. The init block reads the XML attributes and sends most of them through those same
 * setters. The name and required-flag setters branch on dealerIsOther, so that flag is read first.
 * setEnabled re-runs the name setter so the required star follows the enabled state.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerSelectTextBinding

import tools.shenle.slbaseandroid.baseall.extensions.ClickProxy
import tools.shenle.slbaseandroid.baseall.extensions.setColorText
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * 功能描述:选择View
 */
class DealerSelectText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr), DealerUpInteface {

    private val binding: ViewDealerSelectTextBinding by ViewBindingDelegate(ViewDealerSelectTextBinding::class.java, this)

    /**
     * Value gravity; the setter applies it to tvSelectDesc before storing it.
     */
    var dealerEditgravity: Int = Gravity.CENTER_VERTICAL
        set(value) {
            binding.tvSelectDesc.gravity = value
            field = value
        }

    /**
     * Reads come from tvSelectDesc, not from the backing field, so text set through getTextView()
     * is returned here too.
     */
    override var dealerText: String? = ""
        set(value) {
            binding.tvSelectDesc.text = value
            field = value
        }
        get() {
            return binding.tvSelectDesc.text.toString()
        }

    /**
     * Colour of the name label only; the value text keeps its own colour.
     */
    var dealerColor: Int = context.resources.getColor(R.color.text_color_1)
        set(value) {
            binding.tvName.setTextColor(value)
            field = value
        }
    var dealerHintColor: Int = context.resources.getColor(R.color.text_color_12)
        set(value) {
            binding.tvSelectDesc.setHintTextColor(value)
            field = value
        }

    override var dealerHintText: String? = null
        set(value) {
            binding.tvSelectDesc.hint = value
            field = value
        }

    var dealerNameSize: Float = 14f
        set(value) {
            binding.tvName.textSize = value
            field = value
        }
    override var dealerId: String? = null
    /**
     * Set only from XML; it picks between the wrapped-name layout (false) and the single-line name
     * with a required star (true).
     */
    private var dealerIsOther: Boolean = true
    /**
     * Setting true hides the divider with GONE, so it takes no space.
     */
    var dealerHideLine: Boolean = false
        set(value) {
            binding.vLine.visibility = if (!value) {
                View.VISIBLE
            } else {
                View.GONE
            }
            field = value
        }

    /**
     * The setter formats tvName from the given value and dealerIsOther, dealerIsMust and
     * isEnabled.
     */
    override var dealerName: String? = null//名称
        set(value) {
            // Wrapped mode: the label gets at least 80dp, and a name over five characters with no
            // newline is split. A six-character name "ABCDEF" becomes "ABC\nDEF"; an
            // eight-character name "ABCDEFGH" becomes "ABCDE\nFGH". A null value leaves tvName
            // unchanged.
            if (!dealerIsOther) {
                binding.tvName.minWidth = UIUtilsSl.dip2px(context, 80)
                value?.let {
                    if (it.length > 5 && !it.contains("\n")) {
                        if (it.length < 7) {
                            binding.tvName.text = it.substring(0, 3) + "\n" + it.substring(3)
                        } else {
                            binding.tvName.text = it.substring(0, 5) + "\n" + it.substring(5)
                        }
                    } else {
                        binding.tvName.text = value
                    }
                }
            } else {
                binding.tvName.gravity = Gravity.CENTER_VERTICAL
                // A red-marked "*" from R.color.main is added only when the field is required and
                // enabled; otherwise the plain name is shown.
                if (dealerIsMust && isEnabled && value != null) {
                    binding.tvName.setColorText(value + "*", "*", context.resources.getColor(R.color.main))
                } else {
                    binding.tvName.text = value
                }

            }
            field = value
        }

    override var dealerIsMust: Boolean = false//是否必填
        set(value) {
            // Has no visible effect until dealerName is non-empty; in init it runs before the name
            // is read, so the star there comes from the dealerName setter.
            if (!dealerName.isNullOrEmpty() && dealerIsOther) {
                if (value && isEnabled) {
                    binding.tvName.setColorText(dealerName + "*", "*", context.resources.getColor(R.color.main))
                } else {
                    binding.tvName.text = dealerName
                }
            }
            field = value
        }
    /**
     * Default type code 5, exposed through DealerUpInteface.
     */
    override var dealerType: Int = 5 //type 默认5

    /**
     * When true, a disabled row gets the bg_4 background colour.
     */
    var dealerEnableChangeColor: Boolean = false //是否改变背景颜色

    init {
        // The order matters: dealerIsOther must be set before dealerIsMust and dealerName, and
        // dealerEnableChangeColor before isEnabled, because their setters read those values.
        val a = context.obtainStyledAttributes(attrs, R.styleable.DealerSelectText, 0, 0)
        if (a.hasValue(R.styleable.DealerSelectText_android_maxLines)) {
            binding.tvSelectDesc.maxLines = a.getInt(R.styleable.DealerSelectText_android_maxLines, 1)
        }
        if (a.hasValue(R.styleable.DealerSelectText_dealerIsOther)) {
            dealerIsOther = a.getBoolean(R.styleable.DealerSelectText_dealerIsOther, dealerIsOther)
        }
        dealerIsMust=a.getBoolean(R.styleable.DealerSelectText_dealerIsMust, dealerIsMust)

        if (a.hasValue(R.styleable.DealerSelectText_dealerName)) {
            dealerName = a.getString(R.styleable.DealerSelectText_dealerName)
        }
        if (a.hasValue(R.styleable.DealerSelectText_isBold)) {
            binding.tvName.paint.setFakeBoldText(a.getBoolean(R.styleable.DealerSelectText_isBold,false))
        }
        if (a.hasValue(R.styleable.DealerSelectText_dealerColor)) {
            dealerColor = a.getColor(R.styleable.DealerSelectText_dealerColor, dealerColor)
        }
        if (a.hasValue(R.styleable.DealerSelectText_dealerHintColor)) {
            dealerHintColor = a.getColor(R.styleable.DealerSelectText_dealerHintColor, dealerHintColor)
        }

        if (a.hasValue(R.styleable.DealerSelectText_dealerText)) {
            dealerText = a.getString(R.styleable.DealerSelectText_dealerText)
        }

        if (a.hasValue(R.styleable.DealerSelectText_dealerEnableChangeColor)) {
            dealerEnableChangeColor = a.getBoolean(R.styleable.DealerSelectText_dealerEnableChangeColor, dealerEnableChangeColor)
        }

        if (a.hasValue(R.styleable.DealerSelectText_dealerEditgravity)) {
            dealerEditgravity = a.getInt(R.styleable.DealerSelectText_dealerEditgravity, dealerEditgravity)
        }


        // This calls the overridden setEnabled, so the arrow, background and name star are applied
        // here as well.
        isEnabled = a.getBoolean(R.styleable.DealerSelectText_android_enabled, true)

        if (a.hasValue(R.styleable.DealerSelectText_dealerHint)) {
            dealerHintText = a.getString(R.styleable.DealerSelectText_dealerHint)
        }

        if (a.hasValue(R.styleable.DealerSelectText_dealerNameSize)) {
            dealerNameSize = a.getFloat(R.styleable.DealerSelectText_dealerNameSize, dealerNameSize)
        }
        if (a.hasValue(R.styleable.DealerSelectText_hideLine)) {
            // Sets the divider directly rather than through dealerHideLine, so that property stays
            // false.
            binding.vLine.visibility = if (!a.getBoolean(R.styleable.DealerSelectText_hideLine, false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // When true, insets the divider by 13dp on both sides.
        if (a.hasValue(R.styleable.DealerSelectText_lineMagin)) {
            if (a.getBoolean(R.styleable.DealerSelectText_lineMagin, false)) {
                val layoutParams = binding.vLine.layoutParams as RelativeLayout.LayoutParams
                layoutParams.marginStart = UIUtilsSl.dip2px(context, 13)
                layoutParams.marginEnd = UIUtilsSl.dip2px(context, 13)
            }
        }
        a.recycle()
    }

    /**
     * super runs first so that isEnabled already holds the new value when the name setter reads
     * it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        dealerName = dealerName//isEnabled变化重置多走一遍
        if (!enabled) {//不可编辑
            binding.ivToRight.visibility = View.GONE
            if (dealerEnableChangeColor) {
                setBackgroundColor(context.resources.getColor(R.color.bg_4))
            }
        } else {//可编辑
            binding.ivToRight.visibility = View.VISIBLE
            // Clears any background, including one from XML, whenever the row is enabled.
            background = null
        }
    }

    fun setText(text: String?) {
        dealerText = text
    }

    /**
     * Every listener is wrapped in ClickProxy before it reaches the row.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(ClickProxy(l))
    }

    fun getTextView() = binding.tvSelectDesc
}
