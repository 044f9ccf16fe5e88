/*
 * Lets the user rate and review one ordered item. goHere serialises the item to JSON under "bean".
 * initData reads it back, stores its id in the view model as rec_id, and fills in the goods
 * thumbnail, name and sku. On submit, isEnableSubmit checks the review text and copies the text,
 * attachments and rating into the view model before submitOrder is called.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.bean.OrderCommentListItem
import com.valvoza.bbsc.viewmodel.GoCommentViewModel
import com.valvoza.uilibrary.databinding.ActivityGoCommentBinding
import androidx.lifecycle.LifecycleOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage

class OrderGoCommentActivity : BaseMVVMActivity<GoCommentViewModel, ActivityGoCommentBinding>() {
    companion object {
        fun goHere(
            item: OrderCommentListItem
        ) {
            Bundle().apply {
                item.run {
                    putString(
                        "bean",
                        GsonUtils.toJson(item)
                    )
                }
                UIUtilsSl.startActivity(
                    OrderGoCommentActivity::class.java,
                    this
                )
            }
        }
    }
    /**
     * Inflates the binding by reflection through the generated inflate(LayoutInflater) method;
     * invoke gets null as the receiver because that method is static.
     */
    override val binding by lazy {
        ActivityGoCommentBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGoCommentBinding
    }
    override val mViewModel: GoCommentViewModel by viewModel()

    override fun initData() {
        super.initData()
        GsonUtils.fromJson(intent.getStringExtra("bean"), OrderCommentListItem::class.java)?.apply {
            mViewModel.rec_id = id
            this@OrderGoCommentActivity.loadImage(goods_thumbnail, binding.ivGoodsItem, CenterCrop())
            binding.tvGoodsItem.text = goods_name
            binding.tvGoodsUnit.text = sku_name
        }
    }

    override fun initView() {
        binding.daiAdd.apply {
            // Ties the attachment view to the view model and this screen's lifecycle; mContext is
            // cast, so it must be a LifecycleOwner.
            setLoadViewModel(mViewModel, mContext as LifecycleOwner)
        }
        binding.dstSubmit.setOnClickListener {
            if (isEnableSubmit())
                mViewModel.submitOrder()
        }
    }


    fun isEnableSubmit(): Boolean {
        val trim = binding.etPj.text.toString().trim()
        // Text made only of whitespace counts as empty, so the user sees a toast and nothing is
        // written to the view model.
        if (trim.isEmpty()) {
            UIUtilsSl.showToastSafeM(mViewModel, "评价不能为空")
            return false
        }
        mViewModel.content = trim
        mViewModel.attachment = binding.daiAdd.dealerText
        mViewModel.goods_rank = binding.ratingBar.rating
        return true
    }
}
