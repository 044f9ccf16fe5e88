/*
 * Hosts a region selection list fragment beneath a header and a search bar. Search input is
 * written into the fragment's view model as user_name, and the fragment is then refreshed, so the
 * list is filtered through the fragment's own loading. goHere always starts the screen for a
 * result, passing only user_info_id.
 */
package com.valvoza.module.manager.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.module.manager.R
import com.valvoza.module.manager.databinding.ActivityManagerSelectSjqyListBinding
import com.valvoza.module.manager.fragment.ManagerSjqySelectListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ManagerSelectSjqyActivity :
    BaseMVVMActivity<NomorlViewModel, ActivityManagerSelectSjqyListBinding>() {


    override val binding: ActivityManagerSelectSjqyListBinding by lazy {
        ActivityManagerSelectSjqyListBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()
    /**
     * The lazy delegate keeps a single fragment instance, so the one committed in initView is the
     * same one the search callback updates.
     */
    val instance: ManagerSjqySelectListFragment by lazy {
        ManagerSjqySelectListFragment.getInstance(
            intent.extras
        )
    }

    override fun initView() {
        binding.dtbTop.dealerName = "实际区域列表"
        initSearchHolder()
        supportFragmentManager.beginTransaction().replace(R.id.fragment_main, instance)
            .commitAllowingStateLoss()
    }

    private fun initSearchHolder() {
        binding.dstSearchTop.dealerName = "请输入实际区域"
        // A call with isStart true and non-empty text does nothing. Every other call stores the
        // text and reloads. For example, ("abc", true) is ignored, while ("", true) or ("abc",
        // false) sets user_name and refreshes.
        binding.dstSearchTop.startSarch = { msg, isStart ->
            if (isStart && msg.isNotEmpty()) {

            } else {
                instance.mViewModel.user_name = msg
                instance.onRefresh()
            }
        }
    }

    companion object {
        /**
         * The launcher is required here, unlike the contact screen's goHere, so this screen is
         * only opened for a result.
         */
        fun goHere(
            laucher: ActivityResultLauncher<Intent>,
            user_info_id: String?
        ) {
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            UIUtilsSl.startActivityForResult(
                laucher,
                ManagerSelectSjqyActivity::class.java,
                bundle
            )
        }
    }
}
