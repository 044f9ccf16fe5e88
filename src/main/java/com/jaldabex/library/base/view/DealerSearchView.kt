/*
 * A search bar that reads its hint, starting text, action label, back-icon visibility and edit
 * mode from DealerSearchView XML attributes, then sends user actions to the startSarch callback.
 * With editing enabled, tapping the action label or pressing the keyboard search key runs a full
 * search that closes the keyboard, and each text change runs a search flagged as a change. With
 * editing disabled, the field cannot take focus, and taps on it or on the root run a full search.
 * While startSarch is null, a trigger only closes the keyboard.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerSearchBinding
import tools.shenle.slbaseandroid.baseall.extensions.setOnClickListenerOnce
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate
import android.widget.RelativeLayout

class DealerSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    val binding: ViewDealerSearchBinding by ViewBindingDelegate(ViewDealerSearchBinding::class.java, this)
    /**
     * Each of these three setters pushes the value into its widget before storing it.
     */
    var dealerName: String? = null
        set(value) {
            binding.etSearch.hint = value
            field = value
        }
    var dealerText: String? = null
        set(value) {
            binding.etSearch.setText(value)
            field = value
        }
    var dealerOtherName: String? = null
        set(value) {
            binding.tvSearch.text = value
            field = value
        }
    /**
     * Starts false and is passed as the fallback when init reads the XML attribute, so it stays
     * false unless the layout sets it.
     */
    var dealerOtherEnableType = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DealerSearchView, 0, 0)
        if (typedArray.hasValue(R.styleable.DealerSearchView_dealerName)) {
            dealerName = typedArray.getString(R.styleable.DealerSearchView_dealerName)
        }
        if (typedArray.hasValue(R.styleable.DealerSearchView_dealerText)) {
            dealerText = typedArray.getString(R.styleable.DealerSearchView_dealerText)
        }
        if (typedArray.hasValue(R.styleable.DealerSearchView_dealerOtherName)) {
            dealerOtherName = typedArray.getString(R.styleable.DealerSearchView_dealerOtherName)
        }
        val isOther =
            typedArray.getBoolean(R.styleable.DealerSearchView_dealerIsOther, false)
        // The back icon shows only when dealerIsOther is true, and it is removed from layout
        // otherwise.
        binding.ivBack.visibility = if (isOther) View.VISIBLE else View.GONE
        dealerOtherEnableType =
            typedArray.getBoolean(R.styleable.DealerSearchView_dealerOtherEnableType, dealerOtherEnableType)
        val enableEdit = typedArray.getBoolean(R.styleable.DealerSearchView_enableEdit, true)
        if (enableEdit) {
            binding.tvSearch.setOnClickListener {
                startSearch()
            }
            binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        startSearch()
                    }
                    // Returning false leaves the editor free to run its own default handling of
                    // the action as well.
                    return false
                }
            })
            // This is registered only after the XML starting text has already been applied above.
            binding.etSearch.textAfterChange = {
                startSearch(true)
            }
        } else {
            // Both focus flags are cleared so that neither key navigation nor touch can give the
            // field focus, which makes it act like a button.
            binding.etSearch.isFocusable = false
            binding.etSearch.isFocusableInTouchMode = false
            binding.etSearch.setOnClickListenerOnce{
                startSearch()
            }
            binding.root.setOnClickListenerOnce {
                startSearch()
            }
        }
        typedArray.recycle()
    }

    /**
     * A change-driven search keeps the keyboard open so typing can go on, and the current text is
     * sent as a string.
     */
    private fun startSearch(isChange: Boolean = false) {
        if (!isChange) {
            UIUtilsSl.closeWindowKeyBoard(binding.etSearch)
        }
        startSarch?.invoke(binding.etSearch.text.toString(), isChange)
    }

    /**
     * This receives the current field text and whether the search came from a text change.
     */
    var startSarch: ((value: String, isChange: Boolean) -> Unit)? = null
}
