/*
 * Lets the user pick a customer from a searchable list, opened for a result through an
 * ActivityResultLauncher supplied by the caller. The launching call packs user_info_id and a
 * search type into the extras, and the hosted fragment receives those same extras. The type
 * decides which name field on the fragment's view model the search box writes before each refresh.
 */
package com.valvoza.module.manager.activity

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ActivityManagerSelectKhListBinding
import com.valvoza.module.manager.fragment.ManagerKhSelectListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * 选择客户列表
 */
class ManagerSelectKhActivity :
    BaseMVVMActivity<NomorlViewModel, ActivityManagerSelectKhListBinding>() {
    companion object {
        /**
         * 按用户名称变更
         */
        const val TYPE_USERNAME = 0

        /**
         * 按公司名称变更
         */
        const val TYPE_COMPANYNAME = 1

        /**
         * 按客户名称名称变更
         */
        const val TYPE_CUSTOMER_NAME = 2
        /**
         * The type defaults to TYPE_USERNAME, and a null user_info_id is put into the bundle
         * unchanged.
         */
        fun goHere(
            laucher: ActivityResultLauncher<Intent>,
            user_info_id: String?,
            type: Int = TYPE_USERNAME
        ) {

            val bundle = Bundle()
            bundle.putString(
                "user_info_id",
                user_info_id
            )
            bundle.putInt("type", type)
            UIUtilsSl.startActivityForResult(
                laucher, ManagerSelectKhActivity::class.java,
                bundle
            )
        }
    }

    override val binding by lazy { ActivityManagerSelectKhListBinding.inflate(layoutInflater) }
    override val mViewModel by viewModel<NomorlViewModel>()

    val instance by lazy {
        ManagerKhSelectListFragment.getInstance(intent.extras)
    }
    /**
     * A missing type extra reads as 0, which matches TYPE_USERNAME.
     */
    val type by lazy { intent?.getIntExtra("type", 0) ?: 0 }

    override fun initView() {
        binding.dtbTop.dealerName = "客户列表"
        initSearchHolder()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_main, instance)
            .commitAllowingStateLoss()
    }

    /**
     *  初始化搜索
     */
    private fun initSearchHolder() {
        // Only the company-name type changes the hint. User-name and customer-name searches share
        // the customer hint.
        binding.dstSearchTop.dealerName = (
            if (type == TYPE_COMPANYNAME)
                "请输入公司名称"
            else
                "请输入客户名称"
        )
        binding.dstSearchTop.startSarch = setStartSarch@{ name, isClear ->
            if (isClear && name.isNotEmpty())
                return@setStartSarch
            // For example, type 1 writes company_name, type 2 writes customer_name, and 0 or any
            // other value falls through to user_name.
            if (type == TYPE_COMPANYNAME)
                instance.mViewModel.company_name = name
            else if (type == TYPE_CUSTOMER_NAME)
                instance.mViewModel.customer_name = name
            else
                instance.mViewModel.user_name = name
            instance.onRefresh()
        }

    }

}
