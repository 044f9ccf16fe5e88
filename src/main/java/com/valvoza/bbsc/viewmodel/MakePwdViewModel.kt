/*
 * Holds the Api repository; adds no state or behavior beyond BaseViewModelSl.
 */
package com.valvoza.bbsc.viewmodel

import com.valvoza.bbsc.main.api.Api
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

class MakePwdViewModel(
        val repository: Api
) : BaseViewModelSl() {

}
