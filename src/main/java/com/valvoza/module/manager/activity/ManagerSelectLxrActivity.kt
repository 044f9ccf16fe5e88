/*
 * Hosts a contact list fragment inside a generic single-fragment layout under a titled header.
 * goHere packs user_info_id, contact_id and isSelect into a Bundle and starts the activity, for a
 * result when a launcher is supplied. initView passes those extras unchanged to the fragment.
 */
package com.valvoza.module.manager.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.databinding.ActivityBaseFragmentBinding
import com.jaldabex.library.base.viewmodel.NomorlViewModel
import com.valvoza.module.manager.R
import com.valvoza.module.manager.fragment.ManagerLxrListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class ManagerSelectLxrActivity : BaseMVVMActivity<NomorlViewModel, ActivityBaseFragmentBinding>() {


    override val binding: ActivityBaseFragmentBinding by lazy {
        ActivityBaseFragmentBinding.inflate(layoutInflater)
    }

    override val mViewModel: NomorlViewModel by viewModel()

    override fun initView() {
        binding.rlTop.dealerName = "联系人信息"
        // The activity's extras are handed over as they are, so the keys written in goHere reach
        // the fragment unchanged.
        val fragment = ManagerLxrListFragment.getInstance(intent.extras)
        // replace leaves only this fragment in the container; commitAllowingStateLoss still
        // commits when state is already saved, at the risk of the change being lost.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_main, fragment)
            .commitAllowingStateLoss()
    }


    companion object {
        fun goHere(
            laucher: ActivityResultLauncher<Intent>? = null,
            user_info_id: String?,
            contact_id: String? = null,
            isSelect: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putString("user_info_id", user_info_id)
            bundle.putString("contact_id", contact_id)
            bundle.putBoolean("isSelect", isSelect)
            // With no launcher the plain start is used, so no caller receives a result from this
            // screen.
            if (null != laucher)
                UIUtilsSl.startActivityForResult(
                    laucher,
                    ManagerSelectLxrActivity::class.java,
                    bundle
                )
            else
                UIUtilsSl.startActivity(ManagerSelectLxrActivity::class.java, bundle)
        }
    }
}
