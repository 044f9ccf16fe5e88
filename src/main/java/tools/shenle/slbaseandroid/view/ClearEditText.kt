/*
 * An AppCompatEditText that shows a clear icon in its right compound-drawable slot while it holds
 * text, and empties itself when an ACTION_UP lands on that icon. In init the view registers itself
 * as its own TextWatcher and focus listener. onTextChanged toggles the icon through
 * setClearIconVisible and, with isElseFh on, rewrites the text through MyUtils.elseEhStringFilter.
 * Focus changes are mirrored into hasFocus and then forwarded to
 * onFocusChangeListenerClearEditText.
 */
package tools.shenle.slbaseandroid.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.baseall.extensions.is0Start
import tools.shenle.slbaseandroid.tool.MyUtils
import java.util.Locale

/**
 * 可带一键删除按钮的editText
 */
class ClearEditText @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle)
    : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {
    //输入栏是否含有焦点，可用于回调内判断是否显示取消按钮
    var hasFocus: Boolean = false
        private set
    // Called after hasFocus is updated; use this instead of onFocusChangeListener, because
    // assigning that replaces the view's own listener and hasFocus would stop changing.
    var onFocusChangeListenerClearEditText: ((View, Boolean) -> Unit)? = null

    //根view，用于获取键盘呼出和收起事件
    private var root: View? = null

    //键盘事件监听器
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // When false, setClearIconVisible leaves the compound drawables untouched and touches never
    // clear the text.
    var enableShowIcon = true
    private var clearImageSize = 0f
    private var clearDrawable: Drawable? = null

    /**
     * 开启后输入内容经 MyUtils.elseEhStringFilter 过滤
     */
    var isElseFh = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditText, 0, 0)
        clearImageSize = typedArray.getDimension(R.styleable.ClearEditText_clearImageSize, 0f)
        clearDrawable = typedArray.getDrawable(R.styleable.ClearEditText_clearImageSrc)
        isElseFh = typedArray.getBoolean(R.styleable.ClearEditText_isElseFh, false)
        typedArray.recycle()
        // setCompoundDrawables draws with the drawable's own bounds, so the icon is sized here;
        // without clearImageSize the bounds are 0 by 0.
        clearDrawable?.setBounds(0, 0, clearImageSize.toInt(), clearImageSize.toInt())
        setClearIconVisible(false)
        this.addTextChangedListener(this)
        this.onFocusChangeListener = this
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //移除键盘监听
        root?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    //焦点改变监听处理
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Qualified because the parameter hasFocus shadows the property.
        this@ClearEditText.hasFocus = hasFocus
        onFocusChangeListenerClearEditText?.invoke(view, hasFocus)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (enableShowIcon && isEnabled)
                    clearDrawable?.apply {
                        // The hit box is the icon's intrinsic width just inside the right padding,
                        // centred vertically: with width 500, paddingRight 20 and intrinsicWidth
                        // 40, x must fall strictly between 440 and 480.
                        val isInnerWidth = event.x > width - paddingRight - intrinsicWidth && event.x < width - paddingRight
                        val isInnerHeight = event.y > (height - intrinsicHeight) / 2 && event.y < (height + intrinsicHeight) / 2
                        if (isInnerWidth && isInnerHeight) {
                            //点击在删除图标范围内，清空文字
                            setText("")
                        }
                    }
            }
        }
        // The event still reaches the base class, so cursor placement and focus work as usual
        // after a clear.
        return super.onTouchEvent(event)
    }


    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Visibility follows only the text length, so the icon appears with the first character
        // and hides when the text becomes empty.
        this.setClearIconVisible(s.length > 0)
        if (isElseFh) {
            val text = this.text.toString()
            val newText = MyUtils.elseEhStringFilter(text)
            // setText fires onTextChanged again; this check ends the repeat once the filter leaves
            // the text unchanged.
            if (text != newText) {
                setText(newText)
            }
        }
    }

    var textAfterChange: ((Editable) -> Unit)? = null

    override fun afterTextChanged(s: Editable) {
        textAfterChange?.invoke(s)
    }

    /**
     * 显示或隐藏右侧删除按钮图标
     *
     * @param visible 是否显示
     */
    fun setClearIconVisible(visible: Boolean) {
        if (enableShowIcon) {
            // A disabled view hides the icon even when visible is true.
            val drawable = if (visible && isEnabled) clearDrawable else null
            // compoundDrawables is ordered left, top, right, bottom; only slot 2 is replaced, so
            // drawables on the other sides are kept.
            setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
        }
    }

    fun setText(text: String?) {
        setText(text, TextView.BufferType.NORMAL)
        //移动光标到文字结尾处
        if (text.isNullOrEmpty()) return
        this.text?.let { setSelection(it.length) }
    }

    /**
     * 将金额输入的格式强制为两位小数
     * @return 输入无需修改时返回 true
     */
    fun limit2W(s: Editable?): Boolean {
        // The first character is dropped, the shorter text is written back, and the method returns
        // false.
        if (s.is0Start()) {
            val text = s.toString().substring(1)
            setText(text)
            setSelection(text.length)
            return false
        } else if (s.isNullOrBlank() || s.toString() == ".") {
            return false
        } else try {
            // Locale.ROOT keeps '.' as the separator. '3.14159' formats to '3.14', which is
            // shorter, so it replaces the input and false is returned. '3.1' formats to '3.10',
            // which is not shorter, so the input stays and true is returned.
            val text = "%.2f".format(Locale.ROOT, s.toString().toDouble())
            if (s.length > text.length) {
                setText(text)
                setSelection(text.length)
                return false
            }
            return true
        } catch (e: Exception) {
            return true
        }
    }

    fun addKeyboardListener(root: View) {
    }
}
