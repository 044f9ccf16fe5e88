package tools.shenle.slbaseandroid.tool

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * 应用的包信息
 */
object PackageUtils {
    private fun packageInfo(context: Context = UIUtilsSl.getContext(), flags: Int = 0): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, flags)

    fun getPackageName(): String = UIUtilsSl.getContext().packageName

    fun getAppName(context: Context = UIUtilsSl.getContext()): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getVersionName(): String = packageInfo().versionName ?: ""

    fun getVersionCode(): Int = packageInfo().versionCode

    /**
     * 版本名加版本号，如 1.2.0_12，附在网页UA后
     */
    fun getVersionName2Code(): String = getVersionName() + "_" + getVersionCode()

    /**
     * 应用签名的MD5（小写十六进制，无冒号）
     */
    fun getSign(context: Context): String {
        val signatures = if (Build.VERSION.SDK_INT >= 28) {
            packageInfo(context, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo?.apkContentsSigners
        } else {
            @Suppress("DEPRECATION")
            packageInfo(context, PackageManager.GET_SIGNATURES).signatures
        }
        val first = signatures?.firstOrNull() ?: return ""
        return MD5.digest("MD5", first.toByteArray())
    }
}
