/*
 * Shows one factory's name, description and address, keyed by the "factory_id" extra that goHere
 * packs and the Koin view model receives as its parameter. Updates to the view model's detailM
 * fill the text fields. The binding's LoadingLayout serves as the status view, and onRefresh
 * reloads the detail through getDetail.
 */
package com.valvoza.bbsc.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.viewmodel.CqDetailModel
import com.valvoza.uilibrary.databinding.ActivityCqDetailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.LoadingLayout

class CqDetailActivity :
    BaseMVVMActivity<CqDetailModel, ActivityCqDetailBinding>(),
    MultiplesStatusViewInterface {

    companion object {
        fun goHere(factory_id: String) {
            val bundle = Bundle()
            bundle.putString("factory_id", factory_id)
            UIUtilsSl.startActivity(CqDetailActivity::class.java, bundle)
        }
    }

    // Inflates the binding reflectively through its static inflate(LayoutInflater)
    override val binding: ActivityCqDetailBinding by lazy {
        ActivityCqDetailBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCqDetailBinding
    }

    /**
     * If the extra is absent, null is passed on as the parameter.
     */
    override val mViewModel: CqDetailModel by viewModel {
        parametersOf(intent?.getStringExtra("factory_id"))
    }

    override fun initView() {}

    override fun initListener() {
        super.initListener()
        mViewModel.detailM.observe(this) {
            binding.tvName.text = it?.factory_name
            binding.tvDesc.text = it?.desc
            // Location and address are joined with no separator, and each null part becomes empty,
            // so a null detail shows an empty address.
            binding.tvAddress.text = (it?.location ?: "") + (it?.address ?: "")
        }
    }

    override val multiplesStatusView: LoadingLayout get() = binding.multipleStatusView

    /**
     * Fetches the detail again; the detailM observer then rewrites the fields.
     */
    override fun onRefresh() {
        mViewModel.getDetail()
    }

}
