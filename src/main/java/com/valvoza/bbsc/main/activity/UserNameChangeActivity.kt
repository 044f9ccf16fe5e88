/*
 * Lets the signed-in user edit their user name. The field is pre-filled from UserUtils, and every
 * text change sets the view model's isChange flag when the trimmed text differs from the stored
 * name. That flag decides whether baseBackString asks for confirmation before leaving. The top
 * bar's action checks the input and only calls changeUserName for a different, non-empty name.
 */
package com.valvoza.bbsc.main.activity

import android.view.LayoutInflater
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.viewmodel.UserInfoViewModel
import com.valvoza.uilibrary.databinding.ActivityUserNameChangeBinding
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class UserNameChangeActivity : BaseMVVMActivity<UserInfoViewModel, ActivityUserNameChangeBinding>() {

    // Inflates the binding reflectively through its static inflate(LayoutInflater)
    override val binding: ActivityUserNameChangeBinding by lazy {
        ActivityUserNameChangeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUserNameChangeBinding
    }

    @OptIn(KoinInternalApi::class)
    override val mViewModel: UserInfoViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            UserInfoViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )
    }

    companion object {
        fun goHere() {
            UIUtilsSl.startActivity(UserNameChangeActivity::class.java)
        }
    }

    override fun initView() {
        super.initView()
        val user = UserUtils.getUserInfo()
        // Null when there is no user info; then any text, even empty, differs and counts as a
        // change.
        val userName = user?.user_name
        binding.etUserName.setText(userName)
        binding.etUserName.textAfterChange = {
            val trim = it.toString().trim()
            if (userName != trim) {
                mViewModel.isChange = true
            } else {
                mViewModel.isChange = false
            }
        }

        binding.rlTop.setOtherOnClickListener {
            val newName = binding.etUserName.text.toString().trim()
            // Trimming first means whitespace-only input such as "   " is rejected here too.
            if (newName.isEmpty()) {
                UIUtilsSl.showToastSafe("用户名不能为空")
                return@setOtherOnClickListener
            }
            if (userName != newName) {
                mViewModel.changeUserName(newName)
            } else {
                // An unchanged name closes the screen without sending a request.
                finish()
            }
        }
    }

    override fun initListener() {
        super.initListener()
    }

    override val baseBackString: String? get() {
        // A non-null string here carries the unsaved-edit prompt; otherwise the base class value
        // is used.
        if (mViewModel.isChange) return "您有修改还没保存，确定要退出吗？"
        return super.baseBackString
    }
}
