/*
 * Wraps XXPermissions to ask an Activity for location, package-install, camera, audio, storage,
 * calendar and phone-state permissions and reports the result through a BaseCallBack. Every entry
 * point reports success at once when the app targets an SDK below 23. Otherwise it builds an
 * OnPermissionMsgTcCallback subclass with a rationale title and text, and passes that one object
 * as both interceptor and result callback. On denial, every entry point except location shows a
 * showMsgTC dialog: confirming opens settings or asks again, and cancelling reports onFailure. The
 * camera and audio flows chain requests through a local isAllAgree flag and
 * finishPermissionRequest, so success is reported only after the last stage is granted.
 */
package tools.shenle.slbaseandroid.tool

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import tools.shenle.slbaseandroid.baseall.showMsgTC
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.view.BaseMessageDialog

/**
 * Stateless apart from the companion flag, so every entry point is called on the companion and
 * needs nothing beyond an Activity and an optional callback.
 */
class PermissionUtils {
    companion object {
        /**
         * Set to true just before any denial dialog is shown and back to false in both of that
         * dialog's button handlers. Only this file writes it; it marks that such a dialog is open.
         */
        var isShowPermissTc = false

        //初始化定位权限请求
        fun initPermissionsLocation(activity: Activity, callBack: BaseCallBack?,permissionContent:String,finalDo: (() -> Unit)?=null) {
            // targetSdkVersion is the app's declared target, not the device's API level. Apps
            // targeting below 23 get their permissions at install time under the legacy model, so
            // the else branch reports success without asking.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                // finalDo is only handed on to the base callback, together with the title and the
                // caller-supplied rationale text; this subclass never calls it itself.
                val onPermissionCallback = object : OnPermissionMsgTcCallback("定位权限说明",permissionContent,finalDo) {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        // A partial grant reports nothing here; the missing permissions come back
                        // through onDenied.
                        if (allGranted) {
                                callBack?.onCallBack(null)
                        }
                    }

                    // Location is the one flow with no retry dialog: any denial, whether coarse or
                    // fine and whether or not the user chose "don't ask again", reports onFailure
                    // straight away.
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        callBack?.onFailure(null)
                    }
                }
                // Both location permissions go in a single request, so allGranted is true only
                // when coarse and fine are both granted. The same object serves as interceptor and
                // callback, which lets its base class hook every stage of the request.
                XXPermissions.with(activity)
                    .permission(Permission.ACCESS_COARSE_LOCATION)
                    .permission(Permission.ACCESS_FINE_LOCATION)
                    .interceptor(onPermissionCallback)
                    .request(onPermissionCallback)
            } else {
                // A callBack of null is allowed everywhere; the safe calls mean nothing is
                // reported in that case.
                callBack?.onCallBack(null)
            }
        }

        //初始化APP安装权限请求
        fun initPermissionsInstall(activity: Activity, callBack: BaseCallBack?,permissionContent:String) {
            // The same SDK 23 gate applies to the install permission; below it the caller's
            // callBack gets success at once.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                val onPermissionCallback = object : OnPermissionMsgTcCallback("安装权限说明",permissionContent) {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        if (allGranted) {
                                callBack?.onCallBack(null)
                        }
                    }

                    // Unlike the other flows, this handler shows the dialog without checking which
                    // permission was denied, because the request holds only
                    // REQUEST_INSTALL_PACKAGES.
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // The flag goes up before showMsgTC and comes down in both button lambdas,
                        // so it stays true exactly as long as the dialog waits for a choice.
                        isShowPermissTc = true
                        activity.showMsgTC(null, {
                            isShowPermissTc=false
                            // doNotAskAgain means the system will not show its prompt again, so
                            // the only way forward is the app's settings page, opened with the
                            // denied list. Otherwise the whole method runs again, building a new
                            // callback object.
                            if (doNotAskAgain) {
                                MyUtils.toSetting(activity, permissions)
                            } else {
                                initPermissionsInstall(activity, callBack,permissionContent)
                            }
                        }, "确保App正常使用,请开启安装权限", null,
                            BaseMessageDialog.ORANGE, {
                                isShowPermissTc=false
                                // Cancelling the dialog is the only path in this method that
                                // reports onFailure.
                                callBack?.onFailure(null)
                            }, "取消")
                    }
                }
                // The request names only REQUEST_INSTALL_PACKAGES, so permissions in onDenied can
                // only hold that entry.
                XXPermissions.with(activity)
                    .permission(Permission.REQUEST_INSTALL_PACKAGES)
                    .interceptor(onPermissionCallback)
                    .request(onPermissionCallback)
            } else {
                callBack?.onCallBack(null)
            }
        }

        //-------------------------------------------------------------------------------------------
        //初始化相机/存储/录音权限请求
        //-------------------------------------------------------------------------------------------
        fun initPermissionsCamera(activity: Activity, callBack: BaseCallBack?, isVideo: Boolean) {
            // Requests run in order: camera, then audio when isVideo is true, then storage. Each
            // later request starts only from the previous stage's finishPermissionRequest.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                // This captured var is shared by the three callback objects of one call. A retry
                // calls initPermissionsCamera again and gets a new var starting at false, so old
                // and new chains do not mix.
                var isAllAgree = false
                // Declared first because the camera and audio callbacks both hand control to it
                // for the last stage. It is the only object in this method that calls onCallBack.
                val onPermissionCallback_cun = object : OnPermissionMsgTcCallback("存储权限说明","用于本地相机图片/视频的选择上传或拍摄图片/视频的保存") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        // isAllAgree can be true here only if the camera stage was granted and,
                        // when isVideo is set, the audio stage did not set it back to false. For
                        // example, camera granted, audio granted, storage granted gives true &&
                        // true, so success is reported.
                        if (allGranted&&isAllAgree) {
                                callBack?.onCallBack(null)
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // The dialog appears only when a denied entry is one of the first two
                        // entries of Permission.Group.STORAGE, READ_MEDIA_IMAGES or
                        // READ_MEDIA_VIDEO. Otherwise neither the dialog nor callBack runs.
                        if (permissions.contains(Permission.Group.STORAGE[0]) || permissions.contains(Permission.Group.STORAGE[1])|| permissions.contains("android.permission.READ_MEDIA_IMAGES")|| permissions.contains("android.permission.READ_MEDIA_VIDEO")) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    // A retry from any stage starts again at the camera request,
                                    // not at the stage that was denied.
                                    initPermissionsCamera(activity, callBack, isVideo)
                                }
                            }, "确保App正常使用,请开启存储权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }
                }

                // Used only when isVideo is true, between the camera and storage stages.
                val onPermissionCallback_lu = object : OnPermissionMsgTcCallback("录音权限说明","用于拍摄视频音频录制并上传") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        // Granting audio leaves isAllAgree as the camera stage set it (true), so
                        // storage is requested next.
                        super.onGranted(permissions, allGranted)
                    }
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Setting isAllAgree to false here stops the storage request in
                        // finishPermissionRequest. For example, camera granted and audio denied
                        // turns the flag from true to false, so storage is never asked for and
                        // only the dialog's buttons report anything.
                        if (permissions.contains(Permission.RECORD_AUDIO)) {
                            isAllAgree=false
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    initPermissionsCamera(activity, callBack, isVideo)
                                }
                            }, "确保App正常使用,请开启录音权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }

                    // XXPermissions calls this interceptor hook when the audio request ends, after
                    // the grant or denial callbacks, so isAllAgree already shows this stage's
                    // result.
                    override fun finishPermissionRequest(
                        activity: Activity,
                        allPermissions: List<String>,
                        skipRequest: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        // The base implementation runs first, whatever that does for the request,
                        // before the next stage is started.
                        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                        if (isAllAgree) {
                            val permissions=XXPermissions.with(activity)
                            // The storage set depends on the app's target SDK: apps targeting 33
                            // or later ask for READ_MEDIA_IMAGES and READ_MEDIA_VIDEO, and older
                            // targets ask for the whole STORAGE group. This matches the permission
                            // names checked in onDenied above.
                            if (activity.applicationInfo.targetSdkVersion >= 33) {
                                permissions.permission(Permission.READ_MEDIA_IMAGES)
                                permissions.permission(Permission.READ_MEDIA_VIDEO)
                            } else {
                                permissions.permission(Permission.Group.STORAGE)
                            }
                            permissions.interceptor(onPermissionCallback_cun)
                                .request(onPermissionCallback_cun)
                        }
                    }
                }

                // This is the first stage and the only one started directly by
                // initPermissionsCamera; its result decides whether any later stage runs.
                val onPermissionCallback_pai = object : OnPermissionMsgTcCallback("拍照权限说明","用于相机拍摄图片或视频并上传") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        // This is the only place in the camera flow that sets isAllAgree to true.
                        if (allGranted) {
                            isAllAgree=true
                        }
                    }

                    // The flag is cleared before the permission check, so any camera denial, even
                    // one with no dialog, stops the chain.
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        isAllAgree=false
                        if (permissions.contains(Permission.CAMERA)) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    initPermissionsCamera(activity, callBack, isVideo)
                                }
                            }, "确保App正常使用,请开启拍照权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }

                    // Runs when the camera request ends. From here the chain goes to audio or to
                    // storage, depending on isVideo.
                    override fun finishPermissionRequest(
                        activity: Activity,
                        allPermissions: List<String>,
                        skipRequest: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                        // When isAllAgree is false nothing more is requested, and the outcome is
                        // left to the dialog buttons, if a dialog was shown.
                        if (isAllAgree) {
                            // For video capture, audio comes between camera and storage, and the
                            // audio callback's own finishPermissionRequest then starts storage.
                            // For photos, storage is requested straight away.
                            if (isVideo) {
                                XXPermissions.with(activity)
                                    .permission(Permission.RECORD_AUDIO)
                                    .interceptor(onPermissionCallback_lu)
                                    .request(onPermissionCallback_lu)
                            } else {
                                val permissions=XXPermissions.with(activity)
                                // Same SDK 33 split as in the audio stage, so both paths ask for
                                // the same storage set.
                                if (activity.applicationInfo.targetSdkVersion >= 33) {
                                    permissions.permission(Permission.READ_MEDIA_IMAGES)
                                    permissions.permission(Permission.READ_MEDIA_VIDEO)
                                } else {
                                    permissions.permission(Permission.Group.STORAGE)
                                }
                                permissions.interceptor(onPermissionCallback_cun)
                                    .request(onPermissionCallback_cun)
                            }
                        }
                    }
                }

                // Only CAMERA is requested here; the other stages start from the interceptor hooks
                // above.
                XXPermissions.with(activity)
                    .permission(Permission.CAMERA)
                    .interceptor(onPermissionCallback_pai)
                    .request(onPermissionCallback_pai)
            } else {
                // Below target SDK 23 the caller gets success without any of the three stages
                // running.
                callBack?.onCallBack(null)
            }
        }

        //初始化录音/存储权限请求
        fun initPermissionsLY(activity: Activity, callBack: BaseCallBack?) {
            // Two-stage chain: RECORD_AUDIO first, then storage. The storage stage runs only after
            // audio is granted.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                // Shared by the two callbacks of one call, and reset to false on every retry
                // because each call declares its own var.
                var isAllAgree = false
                val onPermissionCallback_cun = object : OnPermissionMsgTcCallback("录音权限说明","用于本地录音文件的选择或录制语音文件的保存并上传") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        // Success needs audio granted (isAllAgree) and every storage permission
                        // granted. A partial storage grant reports nothing here.
                        if (allGranted&&isAllAgree) {
                                callBack?.onCallBack(null)
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // This check also counts READ_MEDIA_AUDIO as a storage permission, which
                        // is the one requested on SDK 33 targets in this flow.
                        if (permissions.contains(Permission.Group.STORAGE[0]) || permissions.contains(Permission.Group.STORAGE[1])|| permissions.contains("android.permission.READ_MEDIA_IMAGES")|| permissions.contains("android.permission.READ_MEDIA_VIDEO")|| permissions.contains("android.permission.READ_MEDIA_AUDIO")) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    // A retry goes back to the audio request, even when only
                                    // storage was denied.
                                    initPermissionsLY(activity, callBack)
                                }
                            }, "确保App正常使用,请开启存储权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }
                }

                // This is the first stage of the audio flow; it sets isAllAgree, which opens the
                // storage stage.
                val onPermissionCallback_lu = object : OnPermissionMsgTcCallback("录音权限说明","用于录制语音文件并上传或语音文字转换") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        if (allGranted) {
                            isAllAgree=true
                        }
                    }
                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Cleared before the check, so an audio denial always blocks the storage
                        // stage, whether or not the dialog is shown.
                        isAllAgree=false
                        if (permissions.contains(Permission.RECORD_AUDIO)) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    initPermissionsLY(activity, callBack)
                                }
                            }, "确保App正常使用,请开启录音权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }

                    // Runs after the audio request's grant or denial callbacks, and starts storage
                    // only when audio was fully granted.
                    override fun finishPermissionRequest(
                        activity: Activity,
                        allPermissions: List<String>,
                        skipRequest: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
                        if (isAllAgree) {
                            val permissions=XXPermissions.with(activity)
                            // Apps targeting 33 or later ask only for READ_MEDIA_AUDIO here,
                            // unlike the camera flow's image and video pair. Older targets ask for
                            // the whole STORAGE group.
                            if (activity.applicationInfo.targetSdkVersion >= 33) {
                                permissions.permission(Permission.READ_MEDIA_AUDIO)
                            } else {
                                permissions.permission(Permission.Group.STORAGE)
                            }
                            permissions.interceptor(onPermissionCallback_cun)
                                .request(onPermissionCallback_cun)
                        }
                    }
                }

                // Only the first stage is started here; the storage request comes from
                // finishPermissionRequest above.
                XXPermissions.with(activity)
                    .permission(Permission.RECORD_AUDIO)
                    .interceptor(onPermissionCallback_lu)
                    .request(onPermissionCallback_lu)
            } else {
                callBack?.onCallBack(null)
            }
        }

        //初始化存储（读写）权限请求
        fun initPermissionsSave(activity: Activity, callBack: BaseCallBack?) {
            // Single-stage storage request with no isAllAgree gating; full grant alone reports
            // success.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                val onPermissionCallback = object : OnPermissionMsgTcCallback("存储权限说明","用于本地文件的选择上传或保存") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        if (allGranted) {
                                callBack?.onCallBack(null)
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Same storage check as the audio flow, covering all three READ_MEDIA
                        // names plus the first two group entries. A denial matching none of them
                        // reports nothing.
                        if (permissions.contains(Permission.Group.STORAGE[0]) || permissions.contains(Permission.Group.STORAGE[1])|| permissions.contains("android.permission.READ_MEDIA_IMAGES")|| permissions.contains("android.permission.READ_MEDIA_VIDEO")|| permissions.contains("android.permission.READ_MEDIA_AUDIO")) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    // A retry rebuilds the callback and asks for the same
                                    // SDK-dependent set again.
                                    initPermissionsSave(activity, callBack)
                                }
                            }, "确保App正常使用,请开启存储权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }
                }
                // The builder is created first and filled in step by step, so the SDK branch can
                // add permissions before the one request call.
                val permissions=XXPermissions.with(activity)
                // Targets of 33 or later ask for images, video and audio separately. Older targets
                // ask for the STORAGE group, whose first two entries are what onDenied checks.
                if (activity.applicationInfo.targetSdkVersion >= 33) {
                    permissions.permission(Permission.READ_MEDIA_IMAGES)
                    permissions.permission(Permission.READ_MEDIA_VIDEO)
                    permissions.permission(Permission.READ_MEDIA_AUDIO)
                } else {
                    permissions.permission(Permission.Group.STORAGE)
                }
                permissions.interceptor(onPermissionCallback)
                    .request(onPermissionCallback)
            } else {
                callBack?.onCallBack(null)
            }
        }

        //初始化日历权限请求
        fun initPermissionsCalendar(activity: Activity, callBack: BaseCallBack?) {
            // Calendar permissions are asked for as one group; the outcome goes to callBack or to
            // the dialog, like the storage flow.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                val onPermissionCallback = object : OnPermissionMsgTcCallback("日历权限说明","用于添加活动日历提醒") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        if (allGranted) {
                                callBack?.onCallBack(null)
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // Only the first two entries of Permission.Group.CALENDAR are checked. A
                        // denial without either of them shows no dialog and reports nothing.
                        if (permissions.contains(Permission.Group.CALENDAR[0]) || permissions.contains(Permission.Group.CALENDAR[1])) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    initPermissionsCalendar(activity, callBack)
                                }
                            }, "确保App正常使用,请开启日历权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }
                }
                // Requesting the whole group means allGranted in onGranted needs every calendar
                // permission in it.
                XXPermissions.with(activity)
                    .permission(Permission.Group.CALENDAR)
                    .interceptor(onPermissionCallback)
                    .request(onPermissionCallback)
            } else {
                callBack?.onCallBack(null)
            }
        }

        //初始化设备信息权限请求
        fun initPermissionsReadPhoneState(activity: Activity, callBack: BaseCallBack?) {
            // Single-permission request for READ_PHONE_STATE, with the same denial dialog and
            // retry as the other single-stage flows.
            if (activity.applicationInfo.targetSdkVersion >= 23) {
                val onPermissionCallback = object : OnPermissionMsgTcCallback("设备信息权限说明","用于推荐您可能感兴趣的相关资讯信息") {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                        super.onGranted(permissions, allGranted)
                        if (allGranted) {
                            callBack?.onCallBack(null)
                        }
                    }

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                        super.onDenied(permissions, doNotAskAgain)
                        // The request holds only READ_PHONE_STATE, so this check passes whenever
                        // onDenied is called for this request.
                        if (permissions.contains(Permission.READ_PHONE_STATE)) {
                            isShowPermissTc=true
                            activity.showMsgTC(null, {
                                isShowPermissTc=false
                                if (doNotAskAgain) {
                                    MyUtils.toSetting(activity, permissions)
                                } else {
                                    initPermissionsReadPhoneState(activity, callBack)
                                }
                            }, "确保App正常使用,请开启设备信息权限", "去开启",
                                BaseMessageDialog.ORANGE, {
                                    isShowPermissTc=false
                                    callBack?.onFailure(null)
                                }, "取消")
                        }
                    }
                }
                // Like the other entry points, this starts the request and returns at once; the
                // result comes later through the callback or a dialog button.
                XXPermissions.with(activity)
                    .permission(Permission.READ_PHONE_STATE)
                    .interceptor(onPermissionCallback)
                    .request(onPermissionCallback)
            } else {
                callBack?.onCallBack(null)
            }
        }
    }
}
