/*
 * Shows a fixed list of text rows in a recycler and runs one test action when a row is tapped. The
 * actions open a screen, show an update dialog, show the push device token, or start phone
 * authentication. initListener fills the list, setMoreTypeView styles the recycler and starts
 * auto-login on the host's view model, and getItemViewBinding with setData renders each row as
 * plain text. onItemClick chooses the action by comparing the tapped label string.
 */
package com.valvoza.bbsc.main.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.valvoza.bbsc.R
import com.valvoza.bbsc.help.authphone.AuthPhoneViewModel
import com.valvoza.bbsc.help.authphone.startPhoneAuto
import com.valvoza.bbsc.main.activity.AppSettingActivity
import com.valvoza.bbsc.main.activity.GoodsSearchActivity
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.bbsc.main.activity.UserInfoActivity
import com.valvoza.bbsc.main.activity.ZcDetailActivity
import com.valvoza.duolinsd.utils.myupdata.UpdateInfoDialogHolder
import com.valvoza.module.manager.activity.ManagerYzxxListActivity
import com.valvoza.module.manager.myupdata.UpdateInfo

import tools.shenle.slbaseandroid.adapter.DefaultRecyclerAdapter
import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseRecycleViewDataVBHolderSl
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.databinding.BaseItemTextBinding
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.view.BaseMessageDialog
import tools.shenle.slbaseandroid.view.MaxHeightRecyclerView

class AppTestHolder(activity: BaseMVVMActivity<*,*>):
    BaseRecycleViewDataVBHolderSl<String, BaseItemTextBinding>(activity as BaseActivitySl<*>) {
    /**
     * Dialog for the "相关信息" row. The previous instance is passed back into showMsgTC and replaced
     * by whatever it returns.
     */
    private var msgTc: BaseMessageDialog?=null

    override fun initListener() {
        // These labels are also the keys onItemClick matches on. A label changed here without
        // changing its when branch no longer does anything.
        setData(
            arrayListOf(
                 "相关信息",
                 "去首页",
                 "自更新",
                 "融合认证",
                 "设置",
                 "个人中心",
                 "搜索商品",
                 "播放m3u8",
                 "客户销售信息登记表"
            )
        )
    }

    override fun setMoreTypeView(
        adapter: DefaultRecyclerAdapter<String, BaseItemTextBinding>,
        rv: MaxHeightRecyclerView
    ) {
        super.setMoreTypeView(adapter, rv)
        rv.setBackgroundColor(UIUtilsSl.getColor(R.color.white))
        // Sets 10dp padding left and right and 7dp at the bottom. The next line hard-casts the
        // host's view model, so the host must use an AuthPhoneViewModel or the cast throws.
        rv.setPadding(UIUtilsSl.dip2px(10),0,UIUtilsSl.dip2px(10),UIUtilsSl.dip2px(7))
        (activity.mViewModel as AuthPhoneViewModel).initAutoLogin()
    }

    override fun getItemViewBinding(parent: ViewGroup): BaseItemTextBinding {
        // Calls the generated static inflate(LayoutInflater, ViewGroup, boolean) through
        // reflection. The null receiver works because the method is static, and false leaves the
        // row unattached so the recycler can add it itself.
        return BaseItemTextBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
            .invoke(null, LayoutInflater.from(parent.context), parent, false) as BaseItemTextBinding
    }

    override fun setData(
        itemViewBinding: BaseItemTextBinding,
        item: String,
        layoutPosition: Int,
        itemViewType: Int,
        helper: BaseViewHolder
    ) {
        itemViewBinding.tvItem.text = item
    }

    /**
     * Alternates on each "融合认证" tap: the first tap passes false to startPhoneAuto, the second
     * passes true, and so on.
     */
    var isDialog=false

    override fun onItemClick(
        item: String,
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when (item) {
            "客户销售信息登记表"->{
                ManagerYzxxListActivity.goHere()
            }
            "设置"->{
                AppSettingActivity.goHere()
            }
            "去首页"->{
                MainActivity.goHere()
            }
            "自更新"->{
                // Builds a fixed update record and assigns it to the data property of a new
                // UpdateInfoDialogHolder, so every tap creates a fresh holder.
                val updateInfo=UpdateInfo()
                updateInfo.description = ("超级奶爸100g催奶增加奶\n" +
                        "水泌乳量超级奶爸100g催奶增加奶水\n" +
                        "泌乳量超级奶爸100g催奶增加奶水泌\n" +
                        "乳量超级奶爸100g催奶增加\n" +
                        "奶水泌乳量超级奶爸100g催奶增加奶水泌乳量")
                updateInfo.version_code = 32
                updateInfo.version = "1.1.2"
                updateInfo.url = ("https://bsy.yyb.tcdnos.com/sjy.00007/sjy.00004/16891/apk/90A6CBE13CB7A15AD7DCCE6013D95DB6.apk?mkey=YOUR_MKEY&f=17c9&fsname=com.valvoza.hmt_1.1.2_6.apk&cip=203.0.113.6&proto=https")
                UpdateInfoDialogHolder(activity, (activity as BaseMVVMActivity<*, *>).mViewModel)
                    .data = updateInfo
            }
            "个人中心"->{
                UserInfoActivity.goHere()
            }
            "搜索商品"->{
                GoodsSearchActivity.goHere()
            }
            "相关信息"->{
                // The copy callback reads the token again at tap time instead of reusing the text
                // shown, and returns null as its result.
                msgTc = showMsgTC(
                    activity,
                    msgTc,
                    {
                        UIUtilsSl.onCopyUrl(MainActivity.getUm_deviceToken())
                        null
                    },
                    "友盟deviceToken=${MainActivity.getUm_deviceToken()}",
                    "复制")
            }
            "融合认证"->{
                (activity as BaseMVVMActivity<AuthPhoneViewModel, *>).startPhoneAuto(isDialog)
                isDialog=!isDialog
            }
            "播放m3u8"->{
                    // Opens the detail screen with a fixed video address and null as the second
                    // argument.
                    ZcDetailActivity.goHere(
                        "https://vod.example/video/sample.mp4",
                        null
                    )

            }
        }
    }

}
