/*
 * A labelled multi-select list of AttrValue options, shown in a flow-layout RecyclerView and
 * exposed through DealerUpInteface. dealerTextList is the shared selection state: setData rebuilds
 * it from items with is_check == 1, row taps add or remove names while the view is enabled, and
 * the dealerText getter joins it with commas. init reads the label, required flag, enabled state,
 * hint and divider visibility from DealerSelectTag attributes and builds the adapter, so setData
 * only needs to supply items.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.R
import com.jaldabex.library.base.bean.AttrValue
import com.jaldabex.library.base.databinding.ItemCheckBinding
import com.jaldabex.library.base.databinding.ViewDealerSelectRadioBinding
import tools.shenle.slbaseandroid.adapter.BaseAdapterInterface
import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

class DealerSelectCheck @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), DealerUpInteface {
    private val binding: ViewDealerSelectRadioBinding by ViewBindingDelegate(ViewDealerSelectRadioBinding::class.java, this)
    /**
     * For a name longer than four characters, such as "ABCDEFG", the text becomes "ABC\nDEFG" at
     * 12sp, centred. A null value leaves the label unchanged.
     */
    override var dealerName: String? = null
        set(value) {
            value?.let {
                if (it.length > 4) {
                    binding.tvName.textSize = 12f
                    binding.tvName.gravity = Gravity.CENTER
                    val l = it.substring(0, 3)
                    val s = it.substring(3)
                    val str = "$l\n$s"
                    binding.tvName.text = str
                } else {
                    binding.tvName.text = it
                }
            }
            field = value
        }
    override var dealerHintText: String? = null
        set(value) {
            binding.tvSelectDesc.hint = value
            field = value
        }
    override var dealerId: String? = null
    /**
     * This writes a default hint only while no hint text is set. Because init reads this flag
     * before dealerHint, the default is applied first and then replaced if the XML supplies a
     * hint.
     */
    override var dealerIsMust: Boolean = false
        set(value) {
            if (dealerHintText.isNullOrEmpty()) {
                binding.tvSelectDesc.hint = if (value) "（必选）" else "（非必选）"
            }
            field = value
        }
    override var dealerType: Int = 4
    /**
     * The getter ignores the backing field and joins dealerTextList, so ["a","b"] gives "a,b" and
     * an empty list gives "". The setter appends each comma piece without clearing, so setting
     * "a,b" while the list holds "c" leaves ["c","a","b"].
     */
    override var dealerText: String? = ""
        get() {
            var t = ""
            for (s in dealerTextList) {
                if (t.isNotEmpty()) {
                    t += ","
                }
                t += s
            }
            return t
        }
        set(value) {
            value?.let {
                for (s in value.split(",")) {
                    dealerTextList.add(s)
                }
            }
            field = value
        }
    /**
     * Holds the value_name of each checked item. remove drops only the first match.
     */
    var dealerTextList = ArrayList<String>()

    private var adapter: DefaultRecyclerAdapter<AttrValue, ItemCheckBinding>? = null


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DealerSelectTag, 0, 0)
        if (typedArray.hasValue(R.styleable.DealerSelectTag_dealerName)) {
            dealerName = typedArray.getString(R.styleable.DealerSelectTag_dealerName)
        }
        dealerIsMust = typedArray.getBoolean(R.styleable.DealerSelectTag_dealerIsMust, false)
        // This goes through the overridden setEnabled, so the disabled background is applied at
        // inflation too.
        this.isEnabled = typedArray.getBoolean(R.styleable.DealerSelectTag_android_enabled, true)
        if (typedArray.hasValue(R.styleable.DealerSelectTag_dealerHint)) {
            dealerHintText = typedArray.getString(R.styleable.DealerSelectTag_dealerHint)
        }

        adapter = DefaultRecyclerAdapter.getInstanceFlowLayout(
            binding.rvSelectDesc,
            object : BaseAdapterInterface<AttrValue, ItemCheckBinding> {
                override fun setData(
                    itemViewBinding: ItemCheckBinding,
                    item: AttrValue,
                    layoutPosition: Int,
                    itemViewType: Int,
                    helper: BaseViewHolder
                ) {
                    // The radio icon's enabled state is the inverse of checked, while the text's
                    // selected state follows checked.
                    itemViewBinding.ivRadio.isEnabled = item.is_check != 1
                    itemViewBinding.tvText.text = item.value_name
                    itemViewBinding.tvText.isSelected = item.is_check == 1
                    itemViewBinding.root.setOnClickListener {
                        // Taps toggle the item only while the view is enabled. The row's widgets
                        // are then refreshed in place instead of notifying the adapter, and a null
                        // value_name throws here.
                        if (isEnabled) {
                            item.is_check = if (item.is_check != 1) 1 else 0
                            if (item.is_check == 1) {
                                dealerTextList.add(item.value_name!!)
                            } else {
                                dealerTextList.remove(item.value_name!!)
                            }
                            itemViewBinding.ivRadio.isEnabled = item.is_check != 1
                            itemViewBinding.tvText.text = item.value_name
                            itemViewBinding.tvText.isSelected = item.is_check == 1
                        }

                    }
                }

                // Inflates the item binding through its generated static inflate method
                override fun initItemViewBinding(parent: ViewGroup, viewType: Int): ItemCheckBinding {
                    // attachToParent is false so that the RecyclerView attaches the row itself.
                    return ItemCheckBinding::class.java
                        .getMethod(
                            "inflate",
                            LayoutInflater::class.java,
                            ViewGroup::class.java,
                            Boolean::class.javaPrimitiveType
                        )
                        .invoke(null, LayoutInflater.from(parent.context), parent, false) as ItemCheckBinding
                }
            }, object : DefaultRecyclerAdapter.OnItemClick<AttrValue> {
                // Left empty because taps are handled by the row listener set in setData.
                override fun onItemClick(
                    item: AttrValue, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int
                ) {
                }

            }
        )
        // The divider is shown unless hideLine is true.
        binding.vLine.isVisible = !typedArray.getBoolean(R.styleable.DealerSelectTag_hideLine, false)
        typedArray.recycle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled view gets the bg_4 colour as its background, and enabling it clears the
        // background.
        if (!enabled) {
            setBackgroundColor(context.resources.getColor(R.color.bg_4))
        } else {
            background = null
        }
    }

    /**
     * 设置数据
     */
    fun setData(list: MutableList<AttrValue>?) {
        // The list is cleared first so that only checked items from the new list remain. A null
        // list leaves the selection empty and passes null to the adapter.
        dealerTextList.clear()
        list?.let {
            for (l in list) {
                if (l.is_check == 1)
                    dealerTextList.add(l.value_name!!)
            }
        }

        adapter?.setList(list)

    }
}
