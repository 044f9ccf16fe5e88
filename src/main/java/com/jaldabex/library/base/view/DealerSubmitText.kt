/*
 * Builds a bottom submit bar with a main button (llSubmit/tvSubmit) and an optional second button.
 * The second button sits either in llSubmitOther or in llSubmitOtherRight, depending on
 * dealerIsOther. That flag comes only from XML and is read before dealerOtherName, because the
 * setter uses it to pick the container. The click setters attach to the inner containers rather
 * than to the bar itself. getFocus moves focus to the vF view.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerSubmitTextBinding

import tools.shenle.slbaseandroid.baseall.extensions.ClickProxy
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * 功能描述:提交选择View
 */
class DealerSubmitText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    val binding by ViewBindingDelegate(ViewDealerSubmitTextBinding::class.java, this)

    var dealerName: String? = null
        set(value) {
            binding.tvSubmit.text = value

            field = value
        }
    private var dealerIsOther: Boolean = false
    /**
     * A null or empty value hides the chosen container; the other container is not touched.
     */
    var dealerOtherName: String? = null
        set(value) {
            if (dealerIsOther) {
                binding.llSubmitOtherRight.visibility = if (value == null || value.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.tvSubmitOtherRight.text = value
            } else {
                binding.llSubmitOther.visibility = if (value == null || value.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.tvSubmitOther.text = value
            }

            field = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DealerSubmitText, 0, 0)
        if (a.hasValue(R.styleable.DealerSubmitText_dealerName)) {
            dealerName = a.getString(R.styleable.DealerSubmitText_dealerName)
        }
        if (a.hasValue(R.styleable.DealerSubmitText_dealerIsOther)) {
            dealerIsOther = a.getBoolean(R.styleable.DealerSubmitText_dealerIsOther, false)
        }
        if (a.hasValue(R.styleable.DealerSubmitText_dealerOtherName)) {
            dealerOtherName = a.getString(R.styleable.DealerSubmitText_dealerOtherName)
        }

        if (a.hasValue(R.styleable.DealerSubmitText_dealerMinHeight)) {
            // Sets a fixed height on llSubmit and llSubmitOther only, not on llSubmitOtherRight.
            binding.llSubmit.layoutParams.height = a.getDimension(R.styleable.DealerSubmitText_dealerMinHeight, 1f).toInt()
            binding.llSubmitOther.layoutParams.height = a.getDimension(R.styleable.DealerSubmitText_dealerMinHeight, 1f).toInt()
        }
        // Falls back to a white background when the XML sets none.
        if (!a.hasValue(R.styleable.DealerSubmitText_android_background)) {
            setBackgroundColor(context.resources.getColor(R.color.white))
        }
        a.recycle()
    }

    /**
     * super is not called, so the bar itself gets no listener; only llSubmit does.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.llSubmit.setOnClickListener(ClickProxy(l))
    }

    /**
     * One listener goes to both second-button containers, each wrapped in its own ClickProxy, so
     * it works in either placement.
     */
    fun setOtherOnClickListener(l: OnClickListener?) {
        binding.llSubmitOther.setOnClickListener(ClickProxy(l))
        binding.llSubmitOtherRight.setOnClickListener(ClickProxy(l))
    }

    /**
     * Makes vF focusable, including in touch mode, before requesting focus; the result of
     * findFocus is not used.
     */
    fun getFocus() {
        binding.vF.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
    }
}
