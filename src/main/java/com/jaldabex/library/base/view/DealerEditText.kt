/*
 * A form row built on RelativeLayout with a name label (tvName), an input (etDesc), an optional
 * unit label (tvDw) and a divider (vLine), all configured from custom XML attributes in init. Each
 * property setter writes its value into the bound child views, so assigning a property both stores
 * it and updates the UI. Several setters read other properties (dealerIsOther, dealerIsMust,
 * isEnabled, dealerPaddingTop, dealerEnableChangeColor), so init reads attributes in a fixed
 * order. A text watcher limits decimal input to two places and then forwards the text to
 * changeListener. Reading dealerText returns the trimmed input with the previous unit text
 * removed.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import java.util.Locale
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerEditTextBinding
import tools.shenle.slbaseandroid.baseall.extensions.setColorText
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class DealerEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(
        context, attrs, defStyleAttr
    ), DealerUpInteface {
    /**
     * Default values declared on the properties below go straight into their backing fields
     * without running setters, so a view reflects a property only after init or a caller assigns
     * it.
     */
    val binding: ViewDealerEditTextBinding by ViewBindingDelegate(ViewDealerEditTextBinding::class.java, this)

    private var dealerIsOther: Boolean = true// 是否使用其他样式
    override var dealerIsMust: Boolean = false // 是否必填
        set(value) {
            // Only the default style with a non-empty name is restyled here. In init this runs
            // while dealerName is still null, so it just stores the flag, and the asterisk is
            // drawn later by the dealerName setter. Example: name "Price", required and enabled
            // gives "Price*", with "*" and the main colour passed to setColorText.
            if (this.dealerName.isNullOrEmpty().not() && dealerIsOther) {
                if (value && isEnabled) {
                    binding.tvName.setColorText(
                        "${dealerName}*", "*", resources.getColor(R.color.main)
                    )
                } else binding.tvName.text = dealerName
            }
            field = value
        }
    override var dealerName: String? = null // 名称
        set(value) {
            // The alternate style shows no asterisk and wraps long names at a fixed cut. "ABCDEF"
            // (6 chars) becomes "ABC\nDEF" and "ABCDEFGH" (8 chars) becomes "ABCDE\nFGH". Names of
            // five chars or fewer, or names that already contain a newline, are shown unchanged.
            // Assigning null leaves the label text as it was.
            if (!dealerIsOther) {
                binding.tvName.minWidth = UIUtilsSl.dip2px(context, 90)
                if (value != null) {
                    val length = value.length
                    // 名称过长时换行显示
                    if (length > 5 && !value.contains("\n")) {
                        if (length < 7) {
                            binding.tvName.text = value.substring(0, 3) + "\n" + value.substring(3)
                        } else {
                            binding.tvName.text = value.substring(0, 5) + "\n" + value.substring(5)
                        }
                    } else {
                        binding.tvName.text = value
                    }
                }
            } else {
                // The label is centred vertically only while no top padding is in use, because the
                // dealerPaddingTop setter switches the label to top-left alignment.
                if (dealerPaddingTop == 0) {
                    binding.tvName.gravity = Gravity.CENTER_VERTICAL
                }
                if (dealerIsMust && isEnabled && !value.isNullOrEmpty()) {
                    binding.tvName.setColorText(
                        "${value}*", "*", resources.getColor(R.color.main)
                    )
                } else {
                    binding.tvName.text = value
                }
            }
            field = value
        }
    var dealerNameSize = 14f // 名称大小
        set(value) {
            binding.tvName.textSize = value
            field = value
        }
    /**
     * The raw int is passed to setGravity, and 3 equals Gravity.LEFT.
     */
    private var dealerEditgravity = 3 // 输入框对齐方式
        set(value) {
            binding.etDesc.gravity = value
            field = value
        }
    override var dealerText: String? = null // 传入的文字
        get() {
            var content = binding.etDesc.text.toString().trim()
            return if (oldDealerDwName != null) {
                content.replace(oldDealerDwName!!, "")
            } else content
        }
        set(value) {
            binding.etDesc.setText(value)
            field = value
        }

    override var dealerType = 1

    /**
     * Receives the untrimmed input from afterTextChanged, without the unit text removed.
     */
    var changeListener: ((String?) -> Unit)? = null// 输入事件

    // 是否显示图标
    private var dealerIsShowIcon: Boolean = true
        set(value) {
            binding.etDesc.enableShowIcon = value
            field = value
        }

    var isElseFh = false
        set(value) {
            binding.etDesc.isElseFh = value
            field = value
        }

    var dealerTextSize = 14f // 文字大小
        set(value) {
            binding.etDesc.textSize = value
            field = value
        }

    override var dealerId: String? = null // id
    /**
     * The default is not pushed to etDesc here. setEnabled(true) applies it, and init always
     * assigns isEnabled.
     */
    override var dealerHintText: String? = "请输入" // 提示文字
        set(value) {
            binding.etDesc.hint = value
            field = value
        }

    var dealerColor = resources.getColor(R.color.text_color_1) // 名称文字颜色
        set(value) {
            binding.tvName.setTextColor(value)
            field = value
        }

    // 旧的单位文字，获取输入内容时从中去除
    var oldDealerDwName: String? = null

    // 单位文字
    var dealerDwName: String? = null
        set(value) {
            // Only a non-blank previous unit is remembered, so the getter can strip it. Setting
            // "kg" and then "g" leaves oldDealerDwName as "kg".
            if (field.isNullOrBlank().not()) {
                oldDealerDwName = field
            }
            binding.tvDw.isVisible = !value.isNullOrBlank()
            binding.tvDw.text = value
            // The icon is enabled only when unit text exists, the row is enabled and
            // dealerIsShowIcon is set.
            binding.etDesc.enableShowIcon = value.isNullOrBlank().not() && isEnabled && dealerIsShowIcon
            // In init this runs before android:inputType and dealerEnableChangeColor are read, so
            // the flag is still false here and a later android:inputType overrides the plain-text
            // type.
            if (value.isNullOrBlank() && !dealerEnableChangeColor) {
                binding.etDesc.inputType = InputType.TYPE_CLASS_TEXT
            }
            field = value
        }

    // 编辑框内容顶部对齐
    private var dealerPaddingTop = 0 // 顶部padding
        set(value) {
            // Switches the row from centred to top-aligned. The input gets equal top and bottom
            // padding, the input container and label lose CENTER_VERTICAL, and the divider moves
            // from the parent bottom to below rl_et. Setting 0 later does not restore these rules.
            binding.etDesc.setPadding(
                binding.etDesc.paddingLeft, value, binding.etDesc.paddingRight, value
            )
            val layoutParams = (binding.rlEt.layoutParams as LayoutParams)
            layoutParams.removeRule(CENTER_VERTICAL)
            val layoutParamsName = (binding.tvName.layoutParams as LayoutParams)
            layoutParamsName.removeRule(CENTER_VERTICAL)
            val layoutParamsLine = (binding.vLine.layoutParams as LayoutParams)
            layoutParamsLine.removeRule(ALIGN_PARENT_BOTTOM)
            layoutParamsLine.addRule(BELOW, R.id.rl_et)
            binding.tvName.gravity = Gravity.LEFT
            binding.tvName.setPadding(binding.tvName.paddingLeft, value, binding.tvName.paddingRight, 0)
            field = value
        }


    /**
     * Read by setEnabled to choose the bg_4 background when disabled, and by the dealerDwName
     * setter to decide whether to keep the input type.
     */
    var dealerEnableChangeColor = false//  禁用时是否改变背景色

    init {
        // 取消自身padding属性
        this.setPadding(0, 0, 0, 0)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.DealerEditText, 0, 0
        )
        //是否必填
        dealerIsMust = a.getBoolean(R.styleable.DealerEditText_dealerIsMust, dealerIsMust)
        // dealerIsOther must be known before dealerName is assigned below, because the name setter
        // branches on it.
        if (a.hasValue(R.styleable.DealerEditText_dealerIsOther)) {
            dealerIsOther = a.getBoolean(R.styleable.DealerEditText_dealerIsOther, dealerIsOther)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerIsShowIcon)) {
            dealerIsShowIcon =
                a.getBoolean(R.styleable.DealerEditText_dealerIsShowIcon, dealerIsShowIcon)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerName)) {
            dealerName = a.getString(R.styleable.DealerEditText_dealerName)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerNameSize)) {
            dealerNameSize =
                a.getFloat(R.styleable.DealerEditText_dealerNameSize, dealerNameSize)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerEditgravity)) {
            dealerEditgravity =
                a.getInt(R.styleable.DealerEditText_dealerEditgravity, dealerEditgravity)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerTextSize)) {
            dealerTextSize =
                a.getFloat(R.styleable.DealerEditText_dealerTextSize, dealerTextSize)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerColor)) {
            dealerColor =
                a.getColor(R.styleable.DealerEditText_dealerColor, dealerColor)
        }
        // dealerIsShowIcon is read above, so this setter can use it. setEnabled later recomputes
        // enableShowIcon anyway.
        if (a.hasValue(R.styleable.DealerEditText_dealerDwName)) {
            dealerDwName = a.getString(R.styleable.DealerEditText_dealerDwName)
        }
        if (a.hasValue(R.styleable.DealerEditText_isElseFh)) {
            isElseFh = a.getBoolean(R.styleable.DealerEditText_isElseFh, isElseFh)
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerHint)) {
            dealerHintText = a.getString(R.styleable.DealerEditText_dealerHint)
        }
        // These framework attributes are declared in the DealerEditText styleable so that values
        // written on this layout are forwarded to the inner etDesc.
        if (a.hasValue(R.styleable.DealerEditText_android_nextFocusForward)) {
            binding.etDesc.nextFocusForwardId =
                a.getResourceId(R.styleable.DealerEditText_android_nextFocusForward, View.NO_ID)
        }
        if (a.hasValue(R.styleable.DealerEditText_android_imeOptions)) {
            binding.etDesc.imeOptions = a.getInt(R.styleable.DealerEditText_android_imeOptions, 0)
        }
        if (a.hasValue(R.styleable.DealerEditText_android_maxLength)) {
            // Replaces every existing filter on etDesc with a single LengthFilter.
            binding.etDesc.filters =
                arrayOf<InputFilter>(InputFilter.LengthFilter(a.getInt(R.styleable.DealerEditText_android_maxLength, 0)))
        }
        if (a.hasValue(R.styleable.DealerEditText_android_lineSpacingMultiplier)) {
            binding.etDesc.setLineSpacing(
                0f,
                a.getFloat(R.styleable.DealerEditText_android_lineSpacingMultiplier, 1f),
            )
        }
        if (a.hasValue(R.styleable.DealerEditText_android_minLines)) {
            binding.etDesc.minLines = a.getInt(R.styleable.DealerEditText_android_minLines, 1)
        }

        // 设置最小高度
        if (a.hasValue(R.styleable.DealerEditText_dealerMinHeight)) {

            // An explicit minimum height applies to all three children. Without it, layout_height
            // is used below.
            a.getDimension(R.styleable.DealerEditText_dealerMinHeight, 1f).apply {
                val height = toInt()
                binding.tvName.minHeight = height
                binding.tvDw.minHeight = height
                binding.etDesc.minHeight = height
            }
        } else {
            // getLayoutDimension returns -1 for match_parent and -2 for wrap_content, so only a
            // concrete size such as 48dp passes. It is applied to the label and unit only, not to
            // the input.
            val height = a.getLayoutDimension(R.styleable.DealerEditText_android_layout_height, -1)
            // 布局高度大于0时作为最小高度
            if (height > 0) {
                binding.tvName.minHeight = height
                binding.tvDw.minHeight = height
            }
        }
        binding.etDesc.apply {
            addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

                // Runs only when inputType is exactly number|decimal, so a signed-decimal type
                // skips the check.
                override fun afterTextChanged(s: Editable?) {
                    // 小数输入时最多保留两位小数
                    if (binding.etDesc.inputType == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)) {
                        if (!s.isNullOrBlank()) {
                            try {
                                val format = String.format(Locale.US, "%.2f", s.toString().toDouble())
                                // Text is rewritten only when it is longer than its two-place
                                // form. "3.14159" becomes "3.14" (7 > 4) and "2.999" rounds to
                                // "3.00" (5 > 4), while "1.5" (3 < 4) is kept as typed. Input that
                                // cannot be parsed, such as ".", throws, is ignored here, and goes
                                // straight to changeListener.
                                if (s.length > format.length) {
                                    // setText runs this watcher again, and changeListener is
                                    // invoked on that pass only. On the second pass the lengths
                                    // match, so it stops.
                                    binding.etDesc.setText(format)
                                    return
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    changeListener?.invoke(s?.toString())
                }
            })
        }
        // Applied after the dealerDwName setter, so an XML input type wins over the plain-text
        // reset made there.
        if (a.hasValue(R.styleable.DealerEditText_android_inputType)) {
            val inputType = a.getInt(
                R.styleable.DealerEditText_android_inputType, InputType.TYPE_CLASS_TEXT
            )
            binding.etDesc.inputType = inputType
        }
        if (a.hasValue(R.styleable.DealerEditText_dealerEnableChangeColor)) {
            dealerEnableChangeColor = a.getBoolean(
                R.styleable.DealerEditText_dealerEnableChangeColor, dealerEnableChangeColor
            )
        }
        // 限制可输入的字符
        if (a.hasValue(R.styleable.DealerEditText_android_digits)) {
            val digits = a.getString(R.styleable.DealerEditText_android_digits)
            if (digits != null) {
                // Replaces the key listener after the input type has been applied.
                binding.etDesc.keyListener = DigitsKeyListener.getInstance(digits)
            }
        }
        // 顶部padding
        if (a.hasValue(R.styleable.DealerEditText_dealerPaddingTop)) {
            // Applied after the name so that this setter's left gravity overrides the centring set
            // in the name setter. The enabled state is applied next, so setEnabled sees every
            // property read up to that point.
            dealerPaddingTop =
                a.getDimension(R.styleable.DealerEditText_dealerPaddingTop, 1f).toInt()
        }
        //        设置禁用
        isEnabled = a.getBoolean(R.styleable.DealerEditText_android_enabled, true)
        binding.vLine.isVisible = !a.getBoolean(R.styleable.DealerEditText_hideLine, false)

        //分割线两边是否需要margin
        if (a.hasValue(R.styleable.DealerEditText_lineMagin)) {
            // When true, the divider gets a 13dp margin on each side.
            if (a.getBoolean(R.styleable.DealerEditText_lineMagin, false)) {
                val layoutParams = binding.vLine.layoutParams as LayoutParams
                layoutParams.marginStart = UIUtilsSl.dip2px(context, 13)
                layoutParams.marginEnd = UIUtilsSl.dip2px(context, 13)
            }
        }
        // 设置文字
        if (a.hasValue(R.styleable.DealerEditText_dealerText)) {
            // The text is set last, so the decimal watcher, length filter and input type already
            // apply to it. changeListener is still null at this point.
            dealerText = a.getString(R.styleable.DealerEditText_dealerText)
        }
        a.recycle() //释放 TypedArray 对象
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reassigning the name reruns its setter, so the required asterisk appears only while the
        // row is enabled.
        dealerName = dealerName
        if (!enabled) {
            binding.etDesc.setClearIconVisible(false)
            binding.etDesc.enableShowIcon = false
            binding.etDesc.isEnabled = false
            binding.etDesc.hint = ""
            if (dealerEnableChangeColor) {
                setBackgroundColor(
                    resources.getColor(R.color.bg_4)
                )
            }
        } else {
            // Re-enabling restores the hint cleared on disable. The clear icon is shown only when
            // unit text exists, dealerIsShowIcon is set and the input is non-empty.
            binding.etDesc.hint = dealerHintText
            binding.etDesc.isEnabled = true
            binding.etDesc.enableShowIcon = dealerDwName.isNullOrBlank().not() && dealerIsShowIcon
            if (binding.etDesc.enableShowIcon && binding.etDesc.text.isNullOrEmpty().not()) binding.etDesc.setClearIconVisible(true)
            // Clears any background on this layout, including one set in XML, not only the bg_4
            // colour.
            background = null
        }
    }

    /**
     * 设置文字，可同时设置输入变化回调
     */
    fun setText(text: String?, changeListener: (String?.() -> Unit)? = null) {
        // A null listener keeps the previously stored one. The listener is stored before the text
        // is set, so it also receives this text.
        if (changeListener != null) {
            this.changeListener = changeListener
        }
        dealerText = text
    }

    fun addKeyboardListener(root: View) {
        binding.etDesc.addKeyboardListener(root)
    }

    fun setOnFocusChangeListener(onFocusChangeListenerClearEditText: ((v: View, hasFocus: Boolean) -> Unit)? = null) {
        // Calling this with no argument assigns null to etDesc's focus callback.
        binding.etDesc.onFocusChangeListenerClearEditText = onFocusChangeListenerClearEditText
    }

    // 激活输入框
    fun getFocus() {
        binding.etDesc.apply {
            // Both focusable flags are set before requestFocus, because requestFocus does nothing
            // on a view that cannot take focus.
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            findFocus()
        }
    }

}
