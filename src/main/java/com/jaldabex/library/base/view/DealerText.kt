/*
 * A labelled row widget: a RelativeLayout whose properties push each assigned value straight into
 * child views of ViewDealerTextBinding. Property initializers fill the backing fields without
 * running the custom setters. Defaults such as ic_add_img or text_color_1 are therefore only
 * recorded until the setter runs, either from code or from the init block. The init block runs a
 * setter only for XML attributes that are present. Click listeners pass through ClickProxy and
 * also toggle the right arrow, while dealerPaddingTop rewires RelativeLayout rules as well as
 * padding.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout

import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerTextBinding

import tools.shenle.slbaseandroid.baseall.extensions.ClickProxy
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class DealerText @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Every setter below reaches child views through this delegate, so they all depend on it being
     * bound to this view.
     */
    private val binding :ViewDealerTextBinding by ViewBindingDelegate(ViewDealerTextBinding::class.java,this)

    var dealerName :String? =null
        set(value) {
            binding.tvName.text=value
            field =value
        }

    /**
     * A value of 0 or below hides ivIcon and skips setImageResource; for example, assigning 0
     * leaves ivIcon GONE with its previous drawable.
     */
    private var dealerImageResource :Int =R.drawable.ic_add_img
        set(value) {
            binding.ivIcon.visibility=if(value>0) View.VISIBLE else View.GONE
            if (value>0){
                binding.ivIcon.setImageResource(value)
            }
            field =value
        }

    /**
     * This is the same rule for the right icon, and its visibility also decides whether
     * setOtherOnClickListener attaches anything.
     */
    private var dealerImageResource2 :Int=R.drawable.to_right
        set(value) {
            binding.ivIconR.visibility=if(value>0) View.VISIBLE else View.GONE
            if (value>0){
                binding.ivIconR.setImageResource(value)
            }
            field =value
        }

    var dealerNameColor :Int =context.resources.getColor(R.color.text_color_1)
        set(value) {
            binding.tvName.setTextColor(value)
            field=value
        }

    var dealerHintText :String?=null
        set(value) {
            binding.tvSelectDesc.hint=value
            field =value
        }

    var dealerText :CharSequence? =""
        set(value) {
            binding.tvSelectDesc.text=value
            field=value
        }

    /**
     * The row hides only for null or "", because isNullOrEmpty keeps blanks: " " stays VISIBLE.
     */
    fun setTextWithVisible(text :String?){
        dealerText=text
        visibility=if(text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    var dealerHintColor :Int =context.resources.getColor(R.color.text_color_4)
        set(value) {
            binding.tvSelectDesc.setHintTextColor(value)
            field=value
        }

    /**
     * The TextView Float setter takes the value in sp, so 14f shows as 14sp.
     */
    var dealerTextSize :Float=14f
        set(value) {
            binding.tvSelectDesc.textSize=value
            field =value
        }

    var dealerColor :Int =context.resources.getColor(R.color.text_color_1)
        set(value) {
            binding.tvSelectDesc.setTextColor(value)
            field =value
        }

    private var dealerEditgravity :Int=0
        set(value) {
            binding.tvSelectDesc.gravity=value
            field=value
        }

    /**
     * The value is used as both top and bottom padding of tvSelectDesc and tvName. Dropping
     * CENTER_VERTICAL lets the padding, not centring, place both views.
     */
    private var dealerPaddingTop :Int=0
        set(value) {
            binding.tvSelectDesc.setPadding(binding.tvSelectDesc.paddingLeft,value,binding.tvSelectDesc.paddingRight,value)
            // The LayoutParams objects are edited in place and never reassigned to the views.
            var layoutParams = binding.llSelectDesc.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(CENTER_VERTICAL)
            layoutParams = binding.tvName.layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(CENTER_VERTICAL)

            // 将line移到描述文字下方
            var layoutParams2 =binding.vLine.layoutParams as RelativeLayout.LayoutParams
            // Swapping ALIGN_PARENT_BOTTOM for BELOW ll_select_desc moves vLine under the
            // description block. Repeating the assignment leaves the same rules.
            layoutParams2.removeRule(ALIGN_PARENT_BOTTOM)
            layoutParams2 =binding.vLine.layoutParams as RelativeLayout.LayoutParams
            layoutParams2.addRule(BELOW, R.id.ll_select_desc)
            binding.tvName.setPadding(binding.tvName.paddingLeft,value,binding.tvName.paddingRight,value)

            field=value
        }

    /**
     * The arrow is hidden even when a listener is given, unlike setOnClickListener.
     */
    fun setOnClickListenerNoToRight(l: OnClickListener?){
        binding.ivToRight.visibility=View.GONE
        super.setOnClickListener(ClickProxy(l))
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The arrow shows only while a non-null listener is set.
        binding.ivToRight.visibility=if(l==null) View.GONE else View.VISIBLE
        super.setOnClickListener(ClickProxy(l))
    }
    fun setOtherOnClickListener(l: OnClickListener?){
        // The listener is attached only if ivIconR is visible at call time, so it must be called
        // after dealerImageResource2 has a positive id. It is not wrapped in ClickProxy.
        if (binding.ivIconR.visibility== View.VISIBLE){
            binding.ivIconR.setOnClickListener(l)
        }
    }

    init {
        // No default style is applied, so only attributes written on the view itself count.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DealerText, 0, 0)
        if (typedArray.hasValue(R.styleable.DealerText_dealerName)) {
            dealerName=typedArray.getString(R.styleable.DealerText_dealerName)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerImageResource)) {
            dealerImageResource=typedArray.getResourceId(R.styleable.DealerText_dealerImageResource, dealerImageResource)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerImageResource2)) {
            dealerImageResource2=typedArray.getResourceId(R.styleable.DealerText_dealerImageResource2, dealerImageResource2)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerNameColor)) {
            // Fallback values apply only when a present attribute doesn't resolve, because
            // hasValue already guards each read.
            dealerNameColor= typedArray.getColor(R.styleable.DealerText_dealerNameColor, context.resources.getColor(R.color.text_color_1))
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerHint)) {
            dealerHintText=typedArray.getString(R.styleable.DealerText_dealerHint)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerHintColor)) {
            dealerHintColor= typedArray.getColor(R.styleable.DealerText_dealerHintColor, context.resources.getColor(R.color.text_color_4))
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerTextSize)) {
            dealerTextSize=typedArray.getFloat(R.styleable.DealerText_dealerTextSize, 14f)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerColor)) {
            dealerColor= typedArray.getColor(R.styleable.DealerText_dealerColor, context.resources.getColor(R.color.text_color_1))
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerText)) {
            dealerText=typedArray.getString(R.styleable.DealerText_dealerText)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerEditgravity)) {
            dealerEditgravity= typedArray.getInt(R.styleable.DealerText_dealerEditgravity, Gravity.CENTER_VERTICAL or Gravity.RIGHT)
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerPaddingTop)) {
            // getDimension returns pixels as a Float, and toInt truncates, so 12.75 becomes 12.
            dealerPaddingTop=typedArray.getDimension(R.styleable.DealerText_dealerPaddingTop, 1f).toInt()
        }
        if (typedArray.hasValue(R.styleable.DealerText_dealerMinWidth)) {
            binding.tvName.minWidth=typedArray.getDimension(R.styleable.DealerText_dealerMinWidth, 1f).toInt()
        }
        // hideLine is read even when absent, so the default false leaves vLine VISIBLE.
        binding.vLine.visibility=if(typedArray.getBoolean(R.styleable.DealerText_hideLine,false)) View.GONE else View.VISIBLE
        // When true, a 13dp start and end margin is converted to pixels for this device.
        if (typedArray.hasValue(R.styleable.DealerText_lineMagin)&& typedArray.getBoolean(R.styleable.DealerText_lineMagin,false)) {
            (binding.vLine.layoutParams as RelativeLayout.LayoutParams).apply {
                marginStart=UIUtilsSl.dip2px(context,13)
                marginEnd=UIUtilsSl.dip2px(context, 13)
            }
        }
        // Recycling comes after the last read, because the array must not be used afterwards.
        typedArray.recycle()
    }
}
