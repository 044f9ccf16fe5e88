package tools.shenle.slbaseandroid.tool

import android.os.Environment

object FileCacheUtils {
    /**
     * 外部存储是否可用
     */
    fun isExitsSdcard(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
}
