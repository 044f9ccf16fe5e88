/*
 * Shows an app-update prompt for one UpdateInfo. refreshView writes the current and new versions
 * and the description into the binding. It creates the AlertDialog on the first call and only
 * shows it again on later calls. The init block wires the two buttons: upgrade dismisses the
 * dialog and starts a download of the update url through MyDownLoadUtil, and the other button only
 * dismisses it.
 */
package com.valvoza.duolinsd.utils.myupdata

import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AlertDialog

import com.valvoza.bbsc.R
import com.valvoza.module.manager.myupdata.UpdateInfo
import com.valvoza.uilibrary.databinding.UpdateVisitionDialogBinding

import tools.shenle.slbaseandroid.baseall.BaseActivitySl
import tools.shenle.slbaseandroid.baseall.BaseHolderSl
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.tool.MyDownLoadUtil
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

// 版本更新弹窗 holder
class UpdateInfoDialogHolder(activity: BaseActivitySl<*>, val mViewModel:BaseViewModelSl) :
    BaseHolderSl<UpdateVisitionDialogBinding, UpdateInfo>(activity) {
    /**
     * Stays null until the first refreshView builds it, so both click handlers check for null
     * before dismissing.
     */
    private var dialog_load: AlertDialog? = null
    override fun refreshView() {
        // Nothing is shown when there is no data or once the activity is finishing.
        if (null != data && !activity.isFinishing) {
            UIUtilsSl.runInMainThread {
                binding.tvOldV.text = "当前版本 v" + PackageUtils.getVersionName()
                // Turns each literal backslash-n pair in the description into CRLF, so the seven
                // characters "a\nb" sent by the server show as two lines.
                binding.txtMinorTip.text = data!!.description?.replace("\\n", "\r\n")
                binding.tvNewV.text = data!!.version
                binding.btnAction1.text = "立即升级"
                binding.txtAction2.text = "暂不升级"
                if (dialog_load == null) {
                    // The root view is attached only on this first creation; later calls reuse the
                    // same dialog and show it with the texts just rewritten.
                    dialog_load =AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                        .create()
                    dialog_load!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog_load!!.setView(getRootView())
                    dialog_load!!.show()
                    // An outside tap does not close the dialog, so it closes through one of its
                    // buttons.
                    dialog_load!!.setCanceledOnTouchOutside(false)
                } else {
                    dialog_load!!.show()
                }
            }
        }
    }

    override fun getViewBinding(): UpdateVisitionDialogBinding {
        // Calls the binding's static inflate(LayoutInflater) by reflection, which is why invoke
        // gets a null receiver.
        val inflate = UpdateVisitionDialogBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        )
        return inflate.invoke(null, activity.layoutInflater) as UpdateVisitionDialogBinding
    }

    init {

        //立即更新
        binding.btnAction1.setOnClickListener {
            if (dialog_load != null) {
                dialog_load!!.dismiss()
            }
            // A missing data object, url or version becomes an empty string before the download
            // starts.
            MyDownLoadUtil.getInstance(MyDownLoadUtil.STYTLE_GX).initDownloadPre(
                data?.url ?: "",
                "",
                data?.version ?: "",
                null,
                null
            )

        }

        //关闭取消
        binding.txtAction2.setOnClickListener {
            if (dialog_load != null) {
                dialog_load!!.dismiss()
            }
        }
    }
}
