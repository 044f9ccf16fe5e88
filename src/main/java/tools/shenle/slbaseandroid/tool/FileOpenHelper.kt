package tools.shenle.slbaseandroid.tool

import android.content.Context

object FileOpenHelper {
    /**
     * 文件名是否以名为arrayName的string-array资源中的某个后缀结尾；没有该资源时为false
     */
    fun checkEndsWithInStringArray(checkItsEnd: String, context: Context, arrayName: String): Boolean {
        val id = context.resources.getIdentifier(arrayName, "array", context.packageName)
        if (id == 0) return false
        return context.resources.getStringArray(id).any { checkItsEnd.endsWith(it) }
    }
}
