/*
 * Reads and writes app settings in SPUtils key-value storage: consent, notification switches,
 * token, theme, name, WeChat ids and an auto-login code. Most getters read synchronously with a
 * default, while the two switch getters read asynchronously and answer through a callback. In each
 * permission-prompt pair, saving false also stores the time, and the getter reports true again
 * once more than a day has passed.
 */
package com.jaldabex.library.base

import android.content.Context

class AppUtils {
    companion object {
        /**
         * Nothing stored reads as 0, so consent is false until agreeOpen writes 1.
         */
        fun isAgreeOpen(): Boolean = SPUtils.getSyncData("AgreeOpen", 0) >= 1

        fun agreeOpen() {
            SPUtils.putData("AgreeOpen", 1)
        }

        /**
         * 异步读取，结果通过回调返回
         */
        fun enableGxtj(result: (Boolean) -> Unit) {
            // Reads as true when nothing is stored.
            SPUtils.getData("EnableGxtj", true) { v ->
                result(v)
            }
        }

        fun saveEnableGxtj(enable: Boolean) {
            SPUtils.putData("EnableGxtj", enable)
        }

        /**
         * 异步读取，结果通过回调返回
         */
        fun enableReceiveMsg(result: (Boolean) -> Unit) {
            SPUtils.getData("EnableReceiveMsg", true) { v ->
                result(v)
            }
        }

        fun saveEnableReceiveMsg(enable: Boolean) {
            SPUtils.putData("EnableReceiveMsg", enable)
        }

        fun getToken(context: Context): String = SPUtils.getSyncData("UserToken", "")

        fun enableInitPermission(): Boolean {
            val v = SPUtils.getSyncData("EnableInitPermission", true)
            if(!v) {
                // The window is 1000*60*60*24 = 86,400,000 ms: if disabled at time T, a read at
                // T+1h gives false and a read at T+25h gives true. A missing timestamp reads as 0
                // and so gives true. The stored flag itself stays false until it is saved again.
                if(System.currentTimeMillis() - SPUtils.getSyncData("TimeInitPermission", 0L) > 1000L * 60 * 60 * 24) {
                    return true
                }
            }
            return v
        }

        fun saveEnableInitPermission(enable: Boolean) {
            SPUtils.putData("EnableInitPermission", enable)

            // Only disabling records a time; enabling keeps the old timestamp, which the getter
            // ignores while the flag is true.
            if(!enable) {
                SPUtils.putData("TimeInitPermission", System.currentTimeMillis())
            }
        }

        fun enableLocatePermission(): Boolean {
            val v = SPUtils.getSyncData("EnableLocatePermission", true)
            if(!v) {
                // Same one-day rule as enableInitPermission, with its own pair of keys.
                if(System.currentTimeMillis() - SPUtils.getSyncData("TimeLocatePermission", 0L) > 1000L * 60 * 60 * 24) {
                    return true
                }
            }
            return v
        }

        fun saveEnableLocatePermission(enable: Boolean) {
            SPUtils.putData("EnableLocatePermission", enable)

            if(!enable) {
                SPUtils.putData("TimeLocatePermission", System.currentTimeMillis())
            }
        }

        fun getAppTheme(): String {
           return SPUtils.getSyncData( "appTheme", "blue") //读取到哪个色调就用哪个
        }

        fun saveAppTheme(themeStr: String) {
            SPUtils.putData("appTheme", themeStr)
        }

        /**
         * 真实姓名
         */
        fun getTxTrueName(): String {
            return SPUtils.getSyncData("tx_truename", "")
        }

        fun saveTxTrueName(trueName: String) {
            SPUtils.putData("tx_truename", trueName)
        }

        fun saveWxAppId(wxAppId: String) {
            SPUtils.putData("wxAppId", wxAppId)
        }

        fun saveWxMiniId(wxMiniId: String) {
            SPUtils.putData("wxMimiId", wxMiniId)
        }

        fun getWxAppId(): String = "YOUR_WECHAT_APP_ID"

        fun getWxMiniId(): String = SPUtils.getSyncData("wxMimiId", "")

        /**
         * 自动登录的机构编号
         */
        fun saveAutologinSchemecode(code: String) {
            SPUtils.putData("AutologinSchemecodeKey", code)
        }

        /**
         * 自动登录的机构编号
         */
        fun getAutologinSchemecode(): String {
            // Falls back to this fixed code when none has been saved.
            return SPUtils.getSyncData("AutologinSchemecodeKey", "FA000000004600082625")
        }
    }
}
