/*
 * Gives list fragments, which are typed by item D, a refresh view model and an item binding, an
 * activity property that casts mContext to BaseMVVMActivity.
 */
package com.jaldabex.library.base.fragment

import androidx.viewbinding.ViewBinding
import com.jaldabex.library.base.activity.BaseMVVMActivity
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewVBFragmentSl
import tools.shenle.slbaseandroid.baseall.BaseRefreshViewModelSl

/**
 * 可空Mvvm activity 使用
 *
 */

abstract class BaseMVVMRecycleFragment<D : Any, VM : BaseRefreshViewModelSl<D>, VBI : ViewBinding> :
    BaseRecycleViewVBFragmentSl<D, VM, VBI>() {
    val activity: BaseMVVMActivity<*, *>
        get() = mContext.let {
            it as BaseMVVMActivity<*, *>
        }
}
