/*
 * Lets the user pick up to five hobby tags and add new ones. goHere passes the previously chosen
 * tag names as one comma-separated string. initListener splits that string, then loads the tag
 * list through the view model and marks the matching tags checked before handing them to the
 * adapter. An event-bus message reloads the list. The submit button opens an input dialog whose
 * save action calls addXqah.
 */
package com.valvoza.module.manager.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jaldabex.library.base.activity.BaseSelectMoreActivity
import com.valvoza.module.manager.bean.ManagerAttr
import com.valvoza.module.manager.databinding.LayoutCreateXqahBinding
import com.valvoza.module.manager.viewmodel.ManagerAddUserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog

class ManagerSelectXqahActivity : BaseSelectMoreActivity<ManagerAddUserViewModel, ManagerAttr>() {
    companion object{
        fun goHere(laucher: ActivityResultLauncher<Intent>,selectStr:String? = null){
            val bundle = Bundle()
            bundle.putString("selectStr",selectStr)

            UIUtilsSl.startActivityForResult(laucher,ManagerSelectXqahActivity::class.java,bundle)
        }
    }
    //已选兴趣爱好的名字集合，用于接收上个页面返回的
    var selectStr:List<String>? = null
    override var maxSelectNum: Int = 5
    override val mViewModel: ManagerAddUserViewModel by viewModel()
    //兴趣爱好输入弹框
    var xqahBinding: LayoutCreateXqahBinding? = null
    var xqahTc:BaseMessageDialog? = null
    override fun initListener() {
        super.initListener()
        //接收上个页面返回的
        selectStr = intent.getStringExtra("selectStr")?.split(",")?.toMutableList()

        mViewModel.tagListM.observe(this@ManagerSelectXqahActivity){
            // The result of map is discarded. isCheck is set in place on the same objects that
            // setList receives below.
            it.hobby?.map { attr->
                if(!selectStr.isNullOrEmpty() && selectStr!!.contains(attr.tag)){
                    attr.isCheck = true
                }
                attr
            }
            adapter?.setList(it.hobby)
        }
        // The argument is always true here and on reload. Its meaning lies in the view model.
        mViewModel.getAttr(true)

        LiveEventBus.get("notify_refresh_manager_tag_list",String::class.java).observe(this@ManagerSelectXqahActivity){
            mViewModel.getAttr(//刷新兴趣爱好标签数据
                true
            )
        }
    }

    override fun initView() {
        super.initView()
        binding.dstSubmit.visibility = View.VISIBLE
        binding.dstSubmit.dealerName = "新增兴趣爱好"
        binding.dstSubmit.setOnClickListener {
            //弹出弹框
            selectStr = getResultList().map { it.tag ?: "" }.toMutableList()
            if(xqahBinding == null){
                // The binding's static inflate(LayoutInflater) is called by reflection. It runs
                // only once, so the same view is reused across dialog openings.
                xqahBinding = LayoutCreateXqahBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null,this@ManagerSelectXqahActivity.layoutInflater)
                            as LayoutCreateXqahBinding
            }
            xqahTc= mContext.showMsgTC (xqahTc,{
                // The save callback yields null after calling addXqah. If the trimmed input is
                // empty, it yields the prompt text instead.
                val str = xqahBinding?.etName?.text?.toString()?.trim()
                if(!str.isNullOrEmpty()){
                    mViewModel.addXqah(str)
                    null
                }else {
                    UIUtilsSl.showToastSafeM(mViewModel,"请输入兴趣爱好")
                    "请输入兴趣爱好"
                }
            },"","保存").setShowView(xqahBinding?.root)
        }
    }

    override fun onRefresh() {

    }
}
