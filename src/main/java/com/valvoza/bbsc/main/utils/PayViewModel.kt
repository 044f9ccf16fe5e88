package com.valvoza.bbsc.main.utils

import androidx.lifecycle.MutableLiveData
import com.valvoza.bbsc.bean.PayBean

/**
 * A view model that requests payments: [PayUtils] watches payBeanM and starts each payment.
 */
interface PayViewModel {
    val payBeanM: MutableLiveData<PayBean>
}
