/*
 * Backs a manager home screen with two requests through managerApi. One fetches the permission
 * data and switches the load state to empty or success. The other fetches sjgk data of a given
 * type into sjgkBeanM, and a "no permission" error there turns into the empty state.
 */
package com.valvoza.bbsc.viewmodel

import androidx.lifecycle.MutableLiveData

import com.valvoza.bbsc.main.api.Api
import com.valvoza.module.manager.ManagerApi
import com.valvoza.module.manager.bean.ManagerPermissionBean
import com.valvoza.module.manager.bean.ManagerSjgkBean

import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.launchWithLoadState
import tools.shenle.slbaseandroid.http.LoadState

class HomeManagerModel(val repository: Api, var managerApi: ManagerApi) : BaseViewModelSl() {

  var is_admin: String? = null
  var managerPermission: ManagerPermissionBean? = null

  var currentSjgkType = "1"

  val sjgkBeanM = MutableLiveData<ManagerSjgkBean>()

  /**
   * The default is the last type requested, so calling getSjgk() with no argument reloads the same
   * type, starting from "1".
   */
  fun getSjgk(type: String = currentSjgkType) {
    currentSjgkType = type
    launch({ message, _ ->
      // A "no permission" error shows the empty state
      if (message?.contains("无权限") == true) {
        loadState.value = LoadState.Empty()
      }
    }) {
      val result = managerApi.getSjgkM(type)
      val resultData = result?.dataConvert()
      // A null conversion leaves the earlier value in sjgkBeanM untouched.
      if (resultData != null) {
        sjgkBeanM.value = resultData
      }
    }
  }


  fun getManagerPermission_2() {
    launchWithLoadState {
      val result = managerApi.getManagerPermissionM()
      val resultData = result?.dataConvert()
      if (resultData != null) {
        // Any value other than "1", including null, counts as non-admin, and managerPermission
        // then keeps its earlier value. A null result changes neither the load state nor
        // managerPermission.
        if (resultData.is_admin != "1") {
          loadState.value = LoadState.Empty()
        } else {
          loadState.value = LoadState.Success()
          managerPermission = resultData
        }
      }
    }
  }

}
