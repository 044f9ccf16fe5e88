package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * 非http(s)的链接（如 weixin://、taobao://）交给能打开它的应用
 * @return 已交给其它应用时为true；http链接或没有应用能打开时为false
 */
fun openOtherApp(url: String): Boolean {
    val uri = Uri.parse(url)
    if (uri.scheme.isNullOrEmpty() || uri.scheme == "http" || uri.scheme == "https") return false
    val context = UIUtilsSl.getActivity() ?: UIUtilsSl.getContext()
    val intent = Intent(Intent.ACTION_VIEW, uri)
    if (context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) return false
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    return true
}
