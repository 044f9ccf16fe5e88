/*
 * Shows a selectable list of receiving accounts loaded by the view model, started for a result
 * through the caller's launcher. goHere passes the previously chosen account as JSON under "bean".
 * initListener reads it back and, each time the list arrives, points currentPosition at the
 * matching entry before handing the list to the adapter.
 */
package com.valvoza.bbsc.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.jaldabex.library.base.activity.BaseSelectActivity
import com.valvoza.bbsc.R
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.viewmodel.OrderToPayViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.tool.GsonUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class OrderAccountNumberSelectActivity : BaseSelectActivity<OrderToPayViewModel, AccountNumberBean>() {

    override val mViewModel by viewModel<OrderToPayViewModel>()
    override fun onRefresh() {
        // Each refresh asks for the list again, and the observer registered in initListener
        // receives the new data.
        mViewModel.getOrderAccountNumberList_2()
    }
    companion object {
        fun goHere(laucher: ActivityResultLauncher<Intent>, bean: AccountNumberBean? = null) {
            Bundle().apply {
                // With no bean, no extra is put, so the list opens with no entry preselected.
                bean?.run {
                    putString("bean", GsonUtils.toJson(bean))
                }
                UIUtilsSl.startActivityForResult(
                    laucher,
                    OrderAccountNumberSelectActivity::class.java,this)
            }
        }
    }
    override var fgLineDrawable = R.drawable.fenge_line_10_tran
    override var fristHidefg = false
    override fun getTitleName() = "收款账号"

    override fun initListener() {
        super.initListener()

        val bean = GsonUtils.fromJson(intent.getStringExtra("bean"), AccountNumberBean::class.java)

        mViewModel.orderAccountNumberList.observe(this){
            if(bean!=null){
                it?.forEachIndexed { index, testBean ->
                    if(testBean.bank_account == bean.bank_account&&testBean.bank_num==bean.bank_num){
                        currentPosition = index
                    }
                }
            }
            adapter?.setList(it)
        }
    }
}
