/*
 * A labelled single-choice row: a title on the left and a list of radio-style options from
 * AttrValue beans, backed by a DefaultRecyclerAdapter on rvSelectDesc. setData replaces the
 * options and copies the first checked value into dealerText. A tap on an unchecked row marks it
 * checked, unchecks the row recorded as selected and notifies changeListener. The init block reads
 * XML attributes in a fixed order, because some setters depend on values set earlier.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.R
import com.jaldabex.library.base.bean.AttrValue
import com.jaldabex.library.base.databinding.ItemRadioBinding
import com.jaldabex.library.base.databinding.ViewDealerSelectRadioBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**
 * Implements DealerUpInteface, exposing the name, hint, required flag, id, type and selected text
 * as overridable properties.
 */
class DealerSelectRadio @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DealerUpInteface {
    private val binding by ViewBindingDelegate(ViewDealerSelectRadioBinding::class.java, this)
    /**
     * Stays null until the init block builds it; setData does nothing to the list before then.
     */
    private var adapter: DefaultRecyclerAdapter<AttrValue, ItemRadioBinding>? = null
    override var dealerType = 2
    /**
     * Read from XML before dealerName is assigned, so the name setter knows whether to apply the
     * two-line layout.
     */
    private var dealerIsOther = false
    /**
     * Receives the value_name of a newly tapped option; setData replaces it, so passing null there
     * clears it.
     */
    var changeListener: ((String?) -> Unit)? = null

    /**
     * Text colour of the checked option; unchecked options always use text_color_4.
     */
    var dealerColor = context.resources.getColor(R.color.text_color_1)
    /**
     * The initial value skips the setter, so tvName only changes colour once this is assigned
     * again.
     */
    var dealerNameColor = context.resources.getColor(R.color.text_color_4)
        set(value) {
            binding.tvName.setTextColor(value)
            field = value
        }

    override var dealerId: String? = null

    /**
     * Does not call changeListener; it only refreshes the text and the list. A null list leaves
     * dealerText empty and is passed straight to setList.
     */
    fun setData(
        list: List<AttrValue>?,
        changeListener: ((String?) -> Unit)? = null
    ) {
        this.changeListener = changeListener
        dealerText = ""
        if(list != null){
            for (bean in list){
                if(bean.is_check ==1){
                    // Takes the first checked bean only; for example, checks of [0, 1, 1] give the
                    // second bean's value_name.
                    dealerText = bean.value_name!!
                    break
                }
            }
        }
        adapter?.setList(list)
    }

    override var dealerName: String? = null
        set(value) {
            // In the "other" mode the value is shown as given, null included; otherwise a null
            // name leaves the text unchanged.
            if (!dealerIsOther) {
                if (value != null) {
                    // long names are split onto two lines
                    if (value.length > 4) {
                        binding.tvName.textSize = 12f
                        binding.tvName.gravity = Gravity.CENTER
                        // Splits after three characters; for example, "ABCDEFG" is shown as "ABC"
                        // over "DEFG" at 12sp.
                        val name1 = value.substring(0, 3)
                        val name2 = value.substring(3)
                        binding.tvName.text = "$name1\n$name2"
                    } else {
                        binding.tvName.text = value
                    }
                }
            } else {
                binding.tvName.text = value
            }
            field = value
        }

    override var dealerText: String? = ""
        set(value) {
            field = value
        }
    override var dealerIsMust: Boolean = false
        set(value) {
            field = value

            // An explicit hint takes priority; the required-state hint is only shown while none is
            // set.
            if (dealerHintText.isNullOrEmpty()) {
                binding.tvSelectDesc.hint = if (value) "（必选）" else "（非必选）"
            }
        }

    override var dealerHintText: String? = null
        set(value) {
            field = value
            binding.tvSelectDesc.hint = value
        }

    var dealerEnableChangeColor = false

    /**
     * Disabling paints bg_4 only when dealerEnableChangeColor is on; enabling clears the
     * background entirely, including any background set in XML.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (!enabled) {
            if (dealerEnableChangeColor) {
                setBackgroundColor(context.resources.getColor(R.color.bg_4))
            }
        } else {
            background = null
        }
    }

    var dealerNameSize: Float? = null
        set(value) {
            // Kotlin's textSize setter takes scaled pixels; a null value is stored but leaves the
            // current size in place.
            if (value != null) {
                binding.tvName.textSize = value
            }
            field = value
        }

    var dealerHideLine = false
        set(value) {
            // True hides the divider with GONE, so it takes no space.
            binding.vLine.visibility = if (!value) View.VISIBLE else View.GONE
            field = value
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.DealerSelectRadio, 0, 0)
        // Must come before dealerName, since the name setter branches on dealerIsOther.
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerIsOther)) {
            dealerIsOther = a.getBoolean(
                R.styleable.DealerSelectRadio_dealerIsOther, false
            )
        }
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerName)) {
            // Assigned before the size attribute, so a dealerNameSize value overrides the 12sp
            // used for long names.
            dealerName = a.getString(R.styleable.DealerSelectRadio_dealerName)
        }
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerEnableChangeColor)) {
            // Read before isEnabled is assigned below, because setEnabled checks this flag.
            dealerEnableChangeColor = a.getBoolean(
                R.styleable.DealerSelectRadio_dealerEnableChangeColor,
                dealerEnableChangeColor
            )
        }
        // Set before dealerHint, so an XML hint replaces the required-state hint.
        dealerIsMust = a.getBoolean(R.styleable.DealerSelectRadio_dealerIsMust, false)
        isEnabled = a.getBoolean(R.styleable.DealerSelectRadio_android_enabled, true)
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerHint)) {
            dealerHintText = a.getString(R.styleable.DealerSelectRadio_dealerHint)
        }
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerColor)) {
            var color =
                context.resources.getColor(R.color.text_color_4)
            color = a.getColor(R.styleable.DealerSelectRadio_dealerColor, color)
            dealerColor = color
        }
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerNameColor)) {
            var color =
                context.resources.getColor(R.color.text_color_4)
            color = a.getColor(R.styleable.DealerSelectRadio_dealerNameColor, color)
            dealerNameColor = color
        }
        if (a.hasValue(R.styleable.DealerSelectRadio_dealerNameSize)) {
            var size = 14f
            size =
                a.getFloat(
                    R.styleable.DealerSelectRadio_dealerNameSize,
                    size
                )
            dealerNameSize = size
        }
        // Builds the adapter for rvSelectDesc from the item binder below, the divider drawable and
        // the context.
        adapter = DefaultRecyclerAdapter.getInstanceFlowLayout(
            binding.rvSelectDesc,
            object : BaseAdapterInterface<AttrValue, ItemRadioBinding> {
                // Binding and position of the row currently checked, updated on bind and on each
                // tap, so the previous choice can be cleared without a full refresh.
                var currentItemBinding: ItemRadioBinding? = null
                var currentSelectPosition = -1

                override fun setData(
                    itemViewBinding: ItemRadioBinding,
                    item: AttrValue,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    // The radio icon is enabled while unchecked and disabled when checked, so its
                    // state drawable marks the selection.
                    itemViewBinding.ivRadio.setEnabled(item.is_check == null || item.is_check != 1)
                    itemViewBinding.tvText.text = item.value_name
                    itemViewBinding.tvText.setTextColor(if (item.is_check == null || item.is_check != 1) context.resources.getColor(
                        R.color.text_color_4
                    ) else dealerColor
                    )
                    if (item.is_check == 1) {
                        currentSelectPosition = layoutPosition
                        currentItemBinding = itemViewBinding
                    }
                    itemViewBinding.root.setOnClickListener {
                        // Taps are ignored while the view is disabled, and also on the row that is
                        // already checked.
                        if (isEnabled) {
                            if (item.is_check != 1) {
                                changeListener?.invoke(item.value_name)
                                dealerText = item.value_name
                                item.is_check = 1
                                // deselect the previously selected item
                                val bean = adapter!!.data.getOrNull(currentSelectPosition)
                                // The identity check stops the loop from unchecking the row just
                                // tapped when the stored position points at the same bean.
                                if (bean != null && bean !== item && bean.is_check == 1 && currentItemBinding != null) {
                                    bean.is_check = 0
                                    currentItemBinding!!.ivRadio.setEnabled(bean.is_check == null || bean.is_check != 1)
                                    currentItemBinding!!.tvText.text = bean.value_name
                                    currentItemBinding!!.tvText.isSelected = bean.is_check == 1
                                    currentItemBinding!!.tvText.setTextColor(context.resources.getColor(R.color.text_color_4))
                                }
                                itemViewBinding.ivRadio.setEnabled(item.is_check == null || item.is_check != 1)
                                itemViewBinding.tvText.text = item.value_name
                                itemViewBinding.tvText.isSelected = item.is_check == 1
                                itemViewBinding.tvText.setTextColor(dealerColor)
                                currentSelectPosition = layoutPosition
                                currentItemBinding = itemViewBinding
                            }
                        }
                    }
                }

                // Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean) by
                // reflection, with attachToParent false so the RecyclerView adds the row itself.
                override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemRadioBinding {
                    return ItemRadioBinding::class.java
                        .getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemRadioBinding
                }
            },
            object : DefaultRecyclerAdapter.OnItemClick<AttrValue> {
                // Selection is handled by each row's own click listener in setData, so this
                // callback has no body.
                override fun onItemClick(
                    item: AttrValue,
                    adapter: BaseQuickAdapter<*, *>?,
                    view: View?,
                    position: Int
                ) {
                }
            },
            R.drawable.fenge_line_10_tran,
            context
        )
        if (a.hasValue(R.styleable.DealerSelectRadio_hideLine)) {
            val hideLine = a.getBoolean(R.styleable.DealerSelectRadio_hideLine, false)
            // Sets the divider directly rather than through dealerHideLine, so that property keeps
            // its false default.
            binding.vLine.visibility = if (hideLine) View.GONE else View.VISIBLE
        }
        // Releases the TypedArray only after every attribute, including hideLine, has been read.
        a.recycle()
    }

}
