/*
 * Gives BaseRecycleViewFzFragmentSl subclasses an activity property that casts mContext to
 * BaseMVVMActivity, throwing when the host context is of another type.
 */
package com.jaldabex.library.base.fragment

import com.jaldabex.library.base.activity.BaseMVVMActivity
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewFzFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl

/**
 * 可空Mvvm activity 使用
 *
 */

abstract class BaseMVVMFzFragment<VM : BaseViewModelSl> : BaseRecycleViewFzFragmentSl<VM>() {
    val activity: BaseMVVMActivity<*, *>
        get() = mContext.let {
            it as BaseMVVMActivity<*, *>
        }
}
