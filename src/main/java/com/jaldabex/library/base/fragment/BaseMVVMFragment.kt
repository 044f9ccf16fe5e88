/*
 * Gives fragments built on BaseFragmentSl an activity property that casts mContext to
 * BaseMVVMActivity, and the cast throws whenever mContext is not one.
 */
package com.jaldabex.library.base.fragment

import androidx.viewbinding.ViewBinding
import com.jaldabex.library.base.activity.BaseMVVMActivity
import tools.shenle.slbaseandroid.baseall.BaseFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

/**
 * 可空Mvvm activity 使用
 *
 */

abstract class BaseMVVMFragment<VM : BaseViewModelSl, VB : ViewBinding> : BaseFragmentSl<VM, VB>() {
    val activity: BaseMVVMActivity<*, *>
        get() = mContext.let {
            it as BaseMVVMActivity<*, *>
        }
}
