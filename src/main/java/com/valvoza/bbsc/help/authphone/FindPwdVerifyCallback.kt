/*
 * Handles the result of the find-password verification and always hides the progress step first.
 * When interceptFlag is false, msg shows inline. When it is true, a dialog offers login with the
 * returned user, or a sign-out that then closes the auth UI.
 */
package com.valvoza.bbsc.help.authphone

import android.view.View
import com.jaldabex.library.base.UserUtils
import com.jaldabex.library.base.bean.UserBean
import com.valvoza.uilibrary.databinding.LayoutFindPwdBinding
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.ActivityLifecycleHelper

class FindPwdVerifyCallback(
    private val binding: LayoutFindPwdBinding,
    private val back: PhoneAuthUICallBack
) :(Boolean ,String?,UserBean?)->Unit{
    override fun invoke(interceptFlag: Boolean, msg: String?,userBean: UserBean?) {
        binding.progressStep.visibility = View.GONE
        if(!interceptFlag){
            binding.tvErrMsg2.run {
                text = msg
                // A null or blank msg hides the error line instead of showing it empty.
                visibility = if(msg.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        }else{
            showMsgTC(ActivityLifecycleHelper.getLatestActivity()!!,null,{
                // With a null userBean, confirming starts no login.
                if(userBean!=null){
                    back.activity!!.mViewModel.loginWithData(userBean)
                }

                null
            },"修改密码成功，请前往登录","去登录", cancelCallBack = {
                back.activity!!.mViewModel.launch{
                    UserUtils.exitUserSnyc()
                    back.uiFinish()
                }
                null}
                )
        }
    }

}
