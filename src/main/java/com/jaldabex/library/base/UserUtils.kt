/*
 * Keeps the signed-in user's token and login key in memory fields backed by SPUtils storage, and
 * stores the user profile and permissions there as Gson JSON. Save methods set the fields first
 * and then write storage. getToken and getLoginKey refill an empty field from storage, so the
 * values outlive a restart. Both exit methods clear the fields, the stored entries and the auto
 * token.
 */
package com.jaldabex.library.base

import com.jaldabex.library.base.bean.UserBean
import com.jaldabex.library.base.bean.UserPermissionBean
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.LogUtils

object UserUtils {


    /**
     * Public and writable. If only this field is cleared, getToken reloads it from the "UserToken"
     * entry, so clearing it alone does not sign the user out.
     */
    var userToken = ""
    var login_key = ""
    /**
     * While this is empty, getAutoToken reads storage on every call, because the value it reads is
     * not kept here.
     */
    private var autoToken = ""
    private var autoSchemeCode = ""


    fun saveUserInfo(userInfo: UserBean) {
        userToken = userInfo.user_token ?: ""
        login_key = userInfo.login_key ?: ""
        SPUtils.putData("UserInfo", GsonUtils.toJson(userInfo))
        SPUtils.putData("UserToken", userInfo.user_token)
        SPUtils.putData("UserLoginKey", userInfo.login_key)
    }

    /**
     * Makes the same writes as saveUserInfo, but through putSyncData. A storage exception is
     * logged and swallowed, so the fields may already hold the new values when a write fails.
     */
    fun saveUserInfoSync(userInfo: UserBean) {
        userToken = userInfo.user_token ?: ""
        login_key = userInfo.login_key ?: ""
        LogUtils.d("saveUserInfoSync,userToken=${userToken}")
        try {
            SPUtils.putSyncData("UserInfo", GsonUtils.toJson(userInfo))
            SPUtils.putSyncData("UserToken", userInfo.user_token)
            SPUtils.putSyncData("UserLoginKey", userInfo.login_key)
        } catch (e: Exception) {
            LogUtils.e("saveUserInfoSync,err+${e}")
        }
    }

    fun getUserInfo(): UserBean? {
        val json = SPUtils.getSyncData("UserInfo", "")
        return GsonUtils.fromJson(json, UserBean::class.java)
    }

    fun saveUserPermission(userInfo: UserPermissionBean) {
        SPUtils.putData("UserPermission", GsonUtils.toJson(userInfo))
    }

    fun getUserPermission(): UserPermissionBean {
        val json = SPUtils.getSyncData("UserPermission", "")
        // Falls back to a default-constructed bean when parsing yields null, so this never returns
        // null.
        return GsonUtils.fromJson(json, UserPermissionBean::class.java) ?: UserPermissionBean()
    }


    fun getAutoToken(): String {
        if (autoToken.isEmpty()) {
            return SPUtils.getSyncData("UserAutoToken", "")
        }
        return autoToken
    }

    fun setAutoToken(value: String) {
        autoToken = value
        SPUtils.putSyncData("UserAutoToken", value)
    }

    fun getAutoSchemeCode(): String {
        if (autoSchemeCode.isEmpty()) {
            return SPUtils.getSyncData("UserAutoSchemeCode", "")
        }
        return autoSchemeCode
    }

    fun setAutoSchemeCode(value: String) {
        autoSchemeCode = value
        SPUtils.putData("UserAutoSchemeCode", value)
    }


    /**
     * For example, after a restart userToken is "", so the first call copies the stored
     * "UserToken" into it. After an exit both are "" and stay that way.
     */
    fun getToken(): String {
        if (userToken.isEmpty()) {
            userToken = SPUtils.getSyncData("UserToken", "")
        }
        return userToken
    }

    fun getLoginKey(): String {
        if (login_key.isEmpty()) {
            login_key = SPUtils.getSyncData("UserLoginKey", "")
        }
        return login_key
    }


    fun exitUser() {
        userToken=""
        login_key=""
        setAutoToken("")
        SPUtils.putData("UserInfo", "")
        SPUtils.putData("UserToken", "")
        SPUtils.putData("UserLoginKey", "")
    }

    fun exitUserSnyc() {
        userToken=""
        login_key=""
        setAutoToken("")
        try {
            SPUtils.putSyncData("UserInfo", "")
            SPUtils.putSyncData("UserToken", "")
            SPUtils.putSyncData("UserLoginKey", "")
        }catch (e:Exception){
            e.printStackTrace()
        }

    }



}
