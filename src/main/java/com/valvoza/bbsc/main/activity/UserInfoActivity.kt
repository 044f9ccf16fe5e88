/*
 * Shows and edits the signed-in user's profile. onRefresh asks the view model for user info, and
 * the userInfoM observer fills the views from it. Each edit to avatar, real name, sex, birthday or
 * address is written into a field on the view model. When the new value differs from the loaded
 * one, isChange is set, and that in turn changes the back-press prompt. Avatar images are
 * compressed with Luban and uploaded one by one; the URL is stored only once progressStateM
 * reports 100. Save runs changeUserInfo only after the real-name and address checks pass.
 */
package com.valvoza.bbsc.main.activity

import android.content.pm.PackageManager
import android.view.View

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lljjcoder.style.citycustome.CustomCityPicker
import com.jaldabex.library.base.SPUtils
import com.jaldabex.library.base.activity.BaseMVVMActivity
import com.jaldabex.library.base.isLoginTo
import com.jaldabex.library.base.showDate
import com.valvoza.bbsc.R
import com.valvoza.bbsc.viewmodel.UserInfoViewModel
import com.valvoza.uilibrary.databinding.ActivityUserInfoBinding
import com.ypx.imagepicker.utils.PPermissionUtils

import java.io.File
import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

import tools.shenle.slbaseandroid.baseall.MultiplesStatusViewInterface
import tools.shenle.slbaseandroid.baseall.bean.MediaBean
import tools.shenle.slbaseandroid.tool.BaseBottomListPop
import tools.shenle.slbaseandroid.tool.TimeUtil
import tools.shenle.slbaseandroid.tool.UIUtilsSl
import tools.shenle.slbaseandroid.tool.loadImage
import tools.shenle.slbaseandroid.tool.selectPhoto.SelectPhotoUtils
import tools.shenle.slbaseandroid.view.LoadingLayout

import top.zibin.luban.Luban

/*
 * 修改用户信息页
 * */
class UserInfoActivity : BaseMVVMActivity<UserInfoViewModel, ActivityUserInfoBinding>(),
    MultiplesStatusViewInterface {
    /**
     * Holds the picker handed back through the setter lambda in the address click handler, and is
     * passed back in on each later tap.
     */
    var mCityPicker: CustomCityPicker? = null
    /**
     * Built on the first avatar tap; later taps re-show the same instance through showPopupWindow.
     */
    var slectPop: BaseBottomListPop? = null
    override val binding: ActivityUserInfoBinding by lazy {
        ActivityUserInfoBinding.inflate(layoutInflater)
    }
    override val mViewModel: UserInfoViewModel by viewModel()
    /**
     * One instance serves every upload; its path and type are overwritten before each upLoadImg
     * call.
     */
    val mediaBean = MediaBean()

    override fun initView() {
        super.initView()
        binding.ivUserPic.setOnClickListener {
            if (slectPop == null) {
                slectPop = object : BaseBottomListPop(mContext) {
                    override fun onItemClick(
                        item: String,
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int,
                        pop: BaseBottomListPop
                    ) {
                        slectPop?.dismiss()
                        // These labels must match the strings passed to show below, or a tap
                        // matches no branch and only dismisses the popup.
                        when (item) {
                            "拍照" -> {
                                takePhoto()
                            }
                            "从相册选择" -> {
                                SelectPhotoUtils.openAlbumAddCrop(
                                    this@UserInfoActivity.mContext,
                                    1,
                                    1,
                                    object : SelectPhotoUtils.SelectPhotoListener {
                                        override fun selectPhoto(fileList: List<File?>) {
                                            if (fileList != null) {
                                                // 压缩后逐张上传
                                                val upImgList = Luban.with(context).load(fileList)
                                                    .get()
                                                repeat(upImgList.size) { index ->
                                                    mediaBean.path =
                                                        upImgList[index]?.path
                                                    mediaBean.mediaType = MediaBean.MEDIA_TYPE_IMAGE
                                                    mViewModel.upLoadImg(mediaBean)
                                                }
                                            }
                                        }
                                    })
                            }
                        }
                    }
                }
                slectPop?.show(
                    arrayListOf(
                        "拍照",
                        "从相册选择"
                    )
                )
            } else {
                slectPop?.showPopupWindow()
            }
        }
        binding.dvUserName.setOnClickListener {
            // The name is edited on its own screen; the new value arrives through the
            // notify_user_name_change event observed in initListener.
            UserNameChangeActivity.goHere()
        }
        binding.dstSave.setOnClickListener {
            if (enableSave()) {
                mViewModel.changeUserInfo()
            }
        }
        // Stores every text change, but only ever sets isChange to true, so typing the old name
        // back does not clear it.
        binding.dstRealName.changeListener = {
            mViewModel.customer_name = it
            if (it != mViewModel.userInfoM.value?.customer_name) {
                mViewModel.isChange = true
            }
        }
        binding.dstSex.setOnClickListener {
            val pop = object : BaseBottomListPop(mContext) {
                override fun onItemClick(
                    item: String,
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
                    pop: BaseBottomListPop
                ) {
                    binding.dstSex.dealerText = item
                    // Display text is mapped to the stored code: 男 gives "1", 女 gives "2", and
                    // anything else, including 保密, gives "0". This is the reverse of the mapping
                    // in the userInfoM observer.
                    mViewModel.sex = when (item) {
                        "男" -> "1"
                        "女" -> "2"
                        else -> "0"
                    }
                    if (mViewModel.sex != mViewModel.userInfoM.value?.sex) {
                        mViewModel.isChange = true
                    }
                    pop.dismiss()
                }
            }
            pop.show(
                arrayListOf(
                    "男",
                    "女",
                    "保密"
                )
            )
        }
        binding.dstAddress.setOnClickListener {
            // The region version comes from MainActivity's init data and falls back to 0 when that
            // activity or its data is absent. The callback ignores its three arguments and
            // compares the view model's ids with the loaded ones.
            mViewModel.clickShowCity(
                mContext,
                mCityPicker,
                MainActivity.mainActivity?.mViewModel?.appInitBeanM?.value?.region_version
                    ?: 0, binding.dstAddress.getTextView(), { mCityPicker = it }) { _, _, _ ->
                if (mViewModel.province_id != mViewModel.userInfoM.value?.province_id ||
                    mViewModel.city_id != mViewModel.userInfoM.value?.city_id ||
                    mViewModel.county_id != mViewModel.userInfoM.value?.county_id
                ) {
                    mViewModel.isChange = true
                }
            }
        }
        binding.dstBirthday.setOnClickListener {
            val startDate = Calendar.getInstance()
            // The picker starts at the birthday currently shown, parsed with the same pattern it
            // is later formatted with, for example 1990年05月12日. endDate is now, which is the upper
            // bound passed to the picker.
            startDate.timeInMillis = TimeUtil.getStringToDate(
                binding.dstBirthday.dealerText,
                "yyyy年MM月dd日"
            )
            val endDate = Calendar.getInstance()
            endDate.timeInMillis = System.currentTimeMillis()
            showDate(
                mContext,
                null,
                "yyyy年MM月dd日",
                booleanArrayOf(true, true, true, false, false, false),
                startDate,
                endDate = endDate,
            ) {
                // The chosen date is stored as formatted text, so it is compared with the loaded
                // birth as a plain string.
                val dateNetText = TimeUtil.get(it, "yyyy年MM月dd日")
                binding.dstBirthday.dealerText = dateNetText
                mViewModel.birth = dateNetText
                if (mViewModel.birth != mViewModel.userInfoM.value?.birth) {
                    mViewModel.isChange = true
                }
            }
        }
        mViewModel.addressDataListM
    }

    private fun enableSave(): Boolean {
        // Because && short-circuits, the address is checked only after the real-name check passes.
        return !binding.dstRealName.isErrToast(mViewModel) &&
                !binding.dstAddress.isErrToast(mViewModel)
    }

    override fun initListener() {
        super.initListener()
        // The observer is bound to this activity's lifecycle; each String posted under this key
        // replaces the displayed user name.
        LiveEventBus.get("notify_user_name_change", String::class.java).observe(this) {
            binding.dvUserName.dealerText = it
        }
        mViewModel.progressStateM.observe(mContext) {
            // Progress values below 100 are ignored. Only a finished upload marks the profile
            // changed and shows the new avatar.
            if (it.progress == 100) {
                mViewModel.isChange = true
                mViewModel.avatar_url = it.url
                loadImage(it.url, binding.ivUserPic, CenterCrop())
                UIUtilsSl.showToastSafe("上传成功")
            }
        }
        mViewModel.userInfoM.observe(mContext) {
            // A null user info leaves the views unchanged.
            it ?: return@observe
            loadImage(
                it.avatar_url,
                binding.ivUserPic,
                CenterCrop()
            )
            binding.dvUserName.dealerText = it.user_name
            binding.tvPhone.text = it.tel
            binding.dstRealName.dealerText = it.customer_name
            // Codes other than "0", "1" and "2" show empty text.
            binding.dstSex.dealerText =
                when {
                    it.sex == "1" -> "男"
                    it.sex == "2" -> "女"
                    it.sex == "0" -> "保密"
                    else -> ""
                }
            binding.dstBirthday.dealerText = it.birth
            // Null parts become empty, so a province with null city and county shows the province
            // alone.
            binding.dstAddress.dealerText = "${it.province ?: ""}${it.city ?: ""}${it.county ?: ""}"
            // 没有省份时使用定位保存的地址
            mViewModel.province = if (it.province.isNullOrEmpty()) {
                SPUtils.getSyncData("location_province", "")
            } else {
                it.province
            }
            mViewModel.city = if (it.province.isNullOrEmpty()) {
                SPUtils.getSyncData("location_city", "")
            } else {
                it.city
            }
            mViewModel.county = if (it.province.isNullOrEmpty()) {
                SPUtils.getSyncData("location_county", "")
            } else {
                it.county
            }
        }
        // The fetch starts after every observer above is registered.
        onRefresh()
    }

    /**
     * Gives the status-view interface the layout that shows loading and error states.
     */
    override val multiplesStatusView: LoadingLayout get() {
        return binding.multipleStatusView
    }

    override fun onRefresh() {
        mViewModel.getUserInfo()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Only the first grant result is checked. On a grant the camera flow runs again;
            // otherwise the library's settings dialog is shown with the camera-permission text.
            1431 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto()
                } else {
                    PPermissionUtils.create(mContext)
                        .showSetPermissionDialog(getString(R.string.picker_str_camera_permission))
                }
            }
        }
        // super still receives every request code, including 1431.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun takePhoto() {
        // Camera results take the same compress-and-upload path as the album branch.
        SelectPhotoUtils.openCameraAndCrop(
            mContext,
            object : SelectPhotoUtils.SelectPhotoListener {
                override fun selectPhoto(fileList: List<File?>) {
                    if (fileList != null) {
                        val upImgList = Luban.with(mContext).load(fileList).get()
                        repeat(upImgList.size) { index ->
                            mediaBean.path =
                                upImgList[index]?.path
                            mediaBean.mediaType = MediaBean.MEDIA_TYPE_IMAGE
                            mViewModel.upLoadImg(mediaBean)
                        }
                    }
                }
            })
    }

    companion object {
        fun goHere() {
            // Starts the screen only when isLoginTo returns true.
            if (isLoginTo()) {
                UIUtilsSl.startActivity(UserInfoActivity::class.java)
            }
        }
    }

    override val baseBackString: String? get() {
        // While isChange is true, back press uses the unsaved-changes prompt; otherwise it uses
        // the base class's text.
        return when (mViewModel.isChange) {
            true -> {
                "您有修改还没保存，确定要退出吗？"
            }
            else -> {
                super.baseBackString
            }
        }
    }
}
