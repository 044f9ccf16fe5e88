/*
 * Shows a product's comment list with a radio-group filter and per-tab counts. The goods id
 * travels as the "goods_id" extra from goHere into both the Koin-built view model and the hosted
 * CommentListFragment. Checking a radio button writes a type code into the view model's typeM, and
 * each beanM update relabels the tabs with counts and the approval rate.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.R
import com.valvoza.bbsc.main.fragment.CommentListFragment
import com.valvoza.bbsc.viewmodel.CommentListViewModel
import com.valvoza.uilibrary.databinding.ActivityCommentListBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class CommentListActivity :
    BaseMVVMActivity<CommentListViewModel, ActivityCommentListBinding>() {

    companion object {
        fun goHere(goods_id: String) {
            val bundle = Bundle()
            bundle.putString("goods_id", goods_id)
            UIUtilsSl.startActivity(CommentListActivity::class.java, bundle)
        }
    }

    // Inflates the binding reflectively through its static inflate(LayoutInflater)
    override val binding: ActivityCommentListBinding by lazy {
        ActivityCommentListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCommentListBinding
    }

    override val mViewModel: CommentListViewModel by viewModel {
        parametersOf(intent?.getStringExtra("goods_id"))
    }

    override fun initView() {
        // Image/video maps to "1" and text to "2"; any other button, such as the all tab, sets
        // typeM to null.
        binding.rg.setOnCheckedChangeListener { _, i ->
            mViewModel.typeM.value = when (i) {
                R.id.rb_img -> "1"
                R.id.rb_text -> "2"
                else -> null
            }
        }
        // The !! throws if the activity was started without a goods_id extra.
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_main,
            CommentListFragment.getInstance(intent.getStringExtra("goods_id")!!)
        ).commitAllowingStateLoss()
    }

    override fun initListener() {
        super.initListener()
        mViewModel.beanM.observe(this) {
            binding.rbAll.text = "全部(" + it?.all + ")"
            binding.rbImg.text = "图/视频(" + it?.image_video + ")"
            // The text count is the total minus the image/video count, with missing values taken
            // as 0: all 10 and image_video 4 give 文字(6).
            binding.rbText.text = "文字(" + (it?.all ?: 0).minus(it?.image_video ?: 0) + ")"
            binding.tvHpl.text = "好评" + (it?.applause_rate) + "%"
        }
    }
}
