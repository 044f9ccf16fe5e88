/*
 * Quantity stepper with cut and add buttons around a ClearEditText that holds the number as text.
 * The buttons only parse the text, step it and write it back; cut raises the result to minNum
 * itself. Every setText re-enters the text callback, which sets the button states and enforces
 * maxNum for both typing and add. onChangeBefore and onEditBefore can cancel a step or an edit by
 * returning true.
 */
package com.jaldabex.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Toast
import com.jaldabex.library.base.R
import com.jaldabex.library.base.databinding.ViewDealerAddNumBinding
import tools.shenle.slbaseandroid.baseall.extensions.is0Start
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.ClearEditText
import tools.shenle.slbaseandroid.viewbinding.ViewBindingDelegate

/**销售商增减控件**/
class DealerAddNumView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: ViewDealerAddNumBinding by ViewBindingDelegate(ViewDealerAddNumBinding::class.java, this)

    //最大数
    var maxNum = -1
        set(value) {
            // Only the default message follows the new maximum: if maxToast still reads the text
            // built from the old value it is rebuilt, so a custom message set by the caller is
            // kept.
            if (maxToast == "限领数不能大于最大数${field}") maxToast = "限领数不能大于最大数${value}"
            field = value
        }

    //到达最大数后的提示
    var maxToast = "限领数不能大于最大数${maxNum}"

    //最小数
    var minNum = 1

    init {
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.DealerText, 0, 0)
        binding.ivItemCut.setOnClickListener {
            //减少前
            if (onChangeBefore?.invoke(binding.etItemNum.text.toString()) == true) {
                return@setOnClickListener
            }
            // Empty or unparsable text counts as 0, so cut on an empty field gives -1, which is
            // raised to minNum.
            var oldNum = try {
                binding.etItemNum.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            val newNum = if (--oldNum < minNum) {
                minNum
            } else {
                oldNum
            }
            binding.etItemNum.setText(newNum.toString())
        }
        binding.ivItemAdd.setOnClickListener {
            //添加前
            if (onChangeBefore?.invoke(binding.etItemNum.text.toString()) == true) {
                return@setOnClickListener
            }
            var oldNum = try {
                binding.etItemNum.text.toString().toInt()
            } catch (e: Exception) {
                0
            }
            // There is no upper check here; the setText below reaches the text callback, which
            // pulls a value above maxNum back down.
            val newNum = ++oldNum
            binding.etItemNum.setText(newNum.toString())
        }
        binding.etItemNum.textAfterChange = setTextAfterChange@{
            val view = binding.etItemNum
            if (onEditBefore?.invoke(view) == true) {
                return@setTextAfterChange
            }
            val nowNum = try {
                it.toString().toInt()
            } catch (e: Exception) {
                // Empty or unparsable text is treated as 1 for the button states.
                1
            }
            if (it.is0Start()) {
                val substring = it.toString().substring(1)
                // Writing the shortened text runs this callback again, and the checks happen on
                // that pass.
                binding.etItemNum.setText(substring)
            } else {
                binding.ivItemCut.isEnabled = nowNum > minNum
                //最大数大于0时启用检测
                if (maxNum > 0) {
                    val bool = nowNum <= maxNum
                    binding.ivItemAdd.isEnabled = nowNum < maxNum
                    // Above the limit the value is set back to the limit and onEditAfter is skipped
                    // for the rejected value. For example, with max 5, typing 7 gives 5.
                    if (!bool && nowNum > 1) {
                        Toast.makeText(UIUtilsSl.getContext(), maxToast, Toast.LENGTH_LONG).show()
                        // This setText re-enters the callback with maxNum itself, and that pass
                        // calls onEditAfter.
                        binding.etItemNum.setText(maxNum.toString())
                    } else {
                        onEditAfter?.invoke(view)
                    }
                } else {
                    binding.ivItemAdd.isEnabled = true
                    onEditAfter?.invoke(view)
                }

            }
        }
        tArray.recycle()
    }

    //编辑数量后回调
    var onEditAfter: ((ClearEditText) -> Boolean)? = null

    //编辑数量前回调
    var onEditBefore: ((ClearEditText) -> Boolean)? = null

    //增减数量前回调
    var onChangeBefore: ((num: String) -> Boolean)? = null
}
