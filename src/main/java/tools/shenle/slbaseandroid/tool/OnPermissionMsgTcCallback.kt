/*
 * Shows an explanation dialog while a runtime permission request is pending and runs finalDo once
 * the request ends. Acting as both interceptor and result callback, it schedules the dialog 500 ms
 * after launch. Whichever of onGranted, onDenied or finishPermissionRequest comes first dismisses
 * it.
 */
package tools.shenle.slbaseandroid.tool

import android.app.Activity
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

open class OnPermissionMsgTcCallback(
    val permissionTitle: String,
    val permissionContent: String,
    val finalDo: (() -> Unit)? = null
) : OnPermissionCallback, IPermissionInterceptor {
    var permissionTcHolder: BasePermissionTcHolder? = null
    /**
     * isDf2 is true once the current request has ended; launchPermissionRequest resets it to
     * false.
     */
    var isDf2: Boolean = false

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        LogUtils.d("OnPermission:onGranted")
        doDissTcHolder()
    }

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        LogUtils.d("OnPermission:onDenied")
        doDissTcHolder()
    }

    private fun doDissTcHolder() {
        // The guard makes dismissal and finalDo run once per request, although several end
        // callbacks fire for it.
        if (!isDf2) {
            isDf2 = true
            permissionTcHolder?.dismiss()
            finalDo?.invoke()
        }
    }

    override fun launchPermissionRequest(activity: Activity, allPermissions: MutableList<String>, callback: OnPermissionCallback?) {
        super.launchPermissionRequest(activity, allPermissions, callback)
        LogUtils.d("OnPermission:launchPermissionRequest")
        isDf2 = false
        // The delayed check skips the dialog when the request ended within 500 ms; the holder is
        // created on first show and reused.
        UIUtilsSl.postDelayed({
            if (!isDf2) {
                if (permissionTcHolder == null) {
                    permissionTcHolder = BasePermissionTcHolder(activity)
                }
                permissionTcHolder?.show(permissionTitle, permissionContent)
            }

        }, 500)
    }

    override fun finishPermissionRequest(
        activity: Activity,
        allPermissions: List<String>,
        skipRequest: Boolean,
        callback: OnPermissionCallback?
    ) {
        super.finishPermissionRequest(activity, allPermissions, skipRequest, callback)
        doDissTcHolder()
        LogUtils.d("OnPermission:finishPermissionRequest")
    }
}
