/*
 * Keeps the injected Api as repository and adds no state or logic.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

class FindPwdViewModel(val repository: Api) : BaseViewModelSl() {


}
