/*
 * A title bar with a back icon, a title, an optional right-hand text action (tvAdd) and an
 * optional right icon (ivSearch). The overridden setBackgroundColor also recolours the title,
 * tvAdd and the back icon: dark on exactly white, white on anything else. The init block always
 * ends by calling it, using the XML background or the theme's mainColor. applySkin later reapplies
 * mainColor through the same path. A non-zero dealerColor pins tvAdd's colour so this switching
 * leaves it alone.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerTitleBarBinding

import tools.shenle.slbaseandroid.baseall.extensions.ClickProxy
import tools.shenle.slbaseandroid.baseall.skin.compat.SkinCompatSupportable
import tools.shenle.slbaseandroid.baseall.skin.utils.ThemeUtils
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class DealerTitleBar @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), SkinCompatSupportable {
    val binding : ViewDealerTitleBarBinding by ViewBindingDelegate(ViewDealerTitleBarBinding::class.java,this)

    var dealerOtherName :String?=null
        set(value) {
            binding.tvAdd.apply {
                // Null or blank text hides tvAdd, which in turn makes setOtherOnClickListener fall
                // through to ivSearch.
                visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
                text=value
            }
            field=value
        }

    var dealerName :String? =null
        set(value) {
            binding.tvTitleTop.text=value
            field =value
        }

    var dealerImageResource: Int? =null
        set(value) {
            // Null and 0 both count as "no icon" and hide ivSearch.
            binding.ivSearch.visibility =  if( value ==null || value==0) View.GONE else View.VISIBLE
            if (value!=null && value!=0){
                binding.ivSearch.setImageResource(value)
            }
            field=value
        }

    /**
     * 0 means no colour chosen. A colour whose int is 0 (fully transparent) is treated the same
     * way and gets overridden by setBackgroundColor.
     */
    var dealerColor :Int =0
        set(value) {
            binding.tvAdd.setTextColor(value)
            field=value
        }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        // Only an exact int match with the white resource picks the dark scheme, so any near-white
        // colour gets white text and back_white.
        if (color==context.resources.getColor(R.color.white)){
            if (dealerColor==0) {
                binding.tvAdd.setTextColor(context.resources.getColor(R.color.text_color_1))
            }
            binding.tvTitleTop.setTextColor(context.resources.getColor(R.color.text_color_1))
            binding.ivBack.setImageResource(R.drawable.back)
        }else{
            if (dealerColor==0) {
                binding.tvAdd.setTextColor(context.resources.getColor(R.color.white))
            }
            binding.tvTitleTop.setTextColor(context.resources.getColor(R.color.white))
            binding.ivBack.setImageResource(R.drawable.back_white)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(ClickProxy(l))
    }

    fun setOtherOnClickListener(l: OnClickListener?){
        when {
            // tvAdd wins when both are visible. When neither is visible, the listener is dropped,
            // so call this after the visibility-setting properties.
            binding.tvAdd.visibility== View.VISIBLE -> binding.tvAdd.setOnClickListener(ClickProxy(l))
            binding.ivSearch.visibility== View.VISIBLE -> binding.ivSearch.setOnClickListener(ClickProxy(l))
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DealerTitleBar, 0, 0)
        if (typedArray.hasValue(R.styleable.DealerTitleBar_dealerName)) {
            dealerName=typedArray.getString(R.styleable.DealerTitleBar_dealerName)
        }
        if (typedArray.hasValue(R.styleable.DealerTitleBar_dealerIsShowIcon)) {
            binding.ivBack.visibility=if(typedArray.getBoolean(R.styleable.DealerTitleBar_dealerIsShowIcon,true)) View.VISIBLE else View.GONE
        }
        if (typedArray.hasValue(R.styleable.DealerTitleBar_dealerOtherName)) {
            dealerOtherName=typedArray.getString(R.styleable.DealerTitleBar_dealerOtherName)
        }
        if (typedArray.hasValue(R.styleable.DealerTitleBar_dealerColor)) {
            // dealerColor is assigned before the setBackgroundColor calls below so its pin is
            // already in effect.
            dealerColor= typedArray.getColor(R.styleable.DealerTitleBar_dealerColor, context.resources.getColor(R.color.text_color_4))
        }
        if (typedArray.hasValue(R.styleable.DealerTitleBar_dealerImageResource)) {
            dealerImageResource=typedArray.getResourceId(R.styleable.DealerTitleBar_dealerImageResource, R.drawable.ic_search_white)
        }
        // A background is applied in either branch, so title and back-icon colours are always set
        // once during construction.
        if (typedArray.hasValue(R.styleable.DealerTitleBar_android_background)){
            setBackgroundColor(typedArray.getColor(R.styleable.DealerTitleBar_android_background,context.resources.getColor(R.color.white)))
        }else{
            setBackgroundColor(ThemeUtils.getThemeAttrColor(context, R.attr.mainColor))
        }
        typedArray.recycle()
    }

    override fun applySkin() {
        // A skin change replaces any XML background with the current mainColor.
        setBackgroundColor(ThemeUtils.getThemeAttrColor(context, R.attr.mainColor))
    }

}
