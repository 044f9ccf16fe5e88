/*
 * Row with a name label, an optional description, an optional hint line and an image switch,
 * configured from XML attributes or through its properties. Each property setter writes straight
 * to its bound view, so init applies the attribute values by assigning them through the same
 * setters. The switch flips isCheck and calls checkedListener only when clicked while the row is
 * enabled; setting isCheck in code changes the image without notifying anyone. setEnabled swaps
 * the background between the one captured from XML and a gray fill, depending on two flags.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerCheckButtonBinding
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**带文字描述的Switch**/
class DealerCheckButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ViewDealerCheckButtonBinding by ViewBindingDelegate(ViewDealerCheckButtonBinding::class.java, this)

    var dealerName: String? = null
        set(value) {
            binding.tvName.text = value
            field = value
        }

    var isCheck: Boolean = false
        set(value) {
            binding.ivSwitch.setImageResource(if (value) R.drawable.open_switcher else R.drawable.close_switcher)
            field = value
        }

    var dealerColor: Int = context.resources.getColor(R.color.text_color_4)
        set(value) {
            binding.tvName.setTextColor(value)
            field = value
        }

    /**
     * Non-blank text is shown in the description view, and any non-empty text takes the place of
     * the switch, so the row cannot be toggled by a click while it is set.
     */
    var dealerOtherName: String? = null
        set(value) {
            binding.tvEnableDesc.apply {
                visibility = if (value.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                text = value
            }
            binding.ivSwitch.apply {
                //有其他文字时隐藏开关
                visibility = if (value.isNullOrEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            field = value
        }

    var dealerOtherNameColor: Int = context.resources.getColor(R.color.text_color_1)
        set(value) {
            binding.tvEnableDesc.setTextColor(value)
            field = value
        }

    /**
     * The initial empty value does not pass through the setter, so the hint view keeps its layout
     * visibility until this is assigned.
     */
    var dealerHintText: CharSequence? = ""
        set(value) {
            binding.tvDesc.apply {
                visibility = if (value.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
            binding.tvDesc.text = value
            field = value
        }

    /**
     * This is the background kept from XML and put back each time the view is enabled. It is null
     * when no android:background was given, and enabling then clears the background.
     */
    var bgDrawable: Drawable? = null

    var dealerEnableChangeColor: Boolean = false

    var dealerOtherEnableType: Boolean = false

    init {
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.DealerCheckButton, 0, 0)
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerName)) {
            dealerName = tArray.getString(R.styleable.DealerCheckButton_dealerName)
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerOtherName)) {
            dealerOtherName = tArray.getString(R.styleable.DealerCheckButton_dealerOtherName)
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerColor)) {
            dealerColor = tArray.getColor(
                R.styleable.DealerCheckButton_dealerColor,
                context.resources.getColor(R.color.text_color_4)
            )
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerOtherNameColor)) {
            dealerOtherNameColor = tArray.getColor(
                R.styleable.DealerCheckButton_dealerOtherNameColor,
                context.resources.getColor(R.color.text_color_1)
            )
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerEnableChangeColor)) {
            dealerEnableChangeColor = tArray.getBoolean(
                R.styleable.DealerCheckButton_dealerEnableChangeColor,
                dealerEnableChangeColor
            )
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerOtherEnableType)) {
            dealerOtherEnableType = tArray.getBoolean(
                R.styleable.DealerCheckButton_dealerOtherEnableType,
                false
            )
        }
        if (tArray.hasValue(R.styleable.DealerCheckButton_dealerHint)) {
            dealerHintText = tArray.getString(R.styleable.DealerCheckButton_dealerHint)
        }
        // This is captured before isEnabled is set below, because setEnabled(true) assigns
        // bgDrawable as the background.
        if (tArray.hasValue(R.styleable.DealerCheckButton_android_background)) {
            bgDrawable = background
        }
        // Enabled defaults to true and checked to false when the attributes are absent.
        isEnabled = tArray.getBoolean(R.styleable.DealerCheckButton_android_enabled, true)
        isCheck = tArray.getBoolean(R.styleable.DealerCheckButton_android_checked, false)
        binding.vLine.apply {
            visibility = if (tArray.getBoolean(R.styleable.DealerCheckButton_hideLine, false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.ivSwitch.setOnClickListener {
            if (isEnabled) {
                isCheck = !isCheck
                checkedListener?.invoke(isCheck)
            }
        }
        tArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            background = bgDrawable
        } else {
            // The gray background is used only when dealerEnableChangeColor is on and
            // dealerOtherEnableType is off; in every other case a disabled row keeps its current
            // background.
            if (!dealerOtherEnableType && dealerEnableChangeColor) {
                setBackgroundColor(context.resources.getColor(R.color.bg_4))
            }
        }
    }

    //check监听
    var checkedListener: ((isCheck: Boolean) -> Unit)? = null

    //设置check监听
    fun setOnCheckListener(checkedListener: ((Boolean) -> Unit)?) {
        // This is the same as assigning checkedListener; passing null removes the listener.
        this.checkedListener = checkedListener
    }
}
