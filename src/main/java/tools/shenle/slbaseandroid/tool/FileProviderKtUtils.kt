package tools.shenle.slbaseandroid.tool

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File

object FileProviderKtUtils {
    /**
     * 选择文件返回的uri转为本地绝对路径：file直接取路径；content先查_data列，查不到时复制到缓存目录
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) return null
        try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
                val index = it.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (index >= 0 && it.moveToFirst()) {
                    val path = it.getString(index)
                    if (!path.isNullOrEmpty() && File(path).canRead()) return path
                }
            }
        } catch (e: Exception) {
            LogUtils.e("getFileAbsolutePath: $e")
        }
        return copyToCache(context, uri)
    }

    private fun copyToCache(context: Context, uri: Uri): String? = try {
        var name = "file_" + System.currentTimeMillis()
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            val displayName = if (it.moveToFirst()) it.getString(0)?.let { n -> File(n).name } else null
            if (!displayName.isNullOrEmpty() && displayName != "." && displayName != "..") name = displayName
        }
        val file = File(context.externalCacheDir ?: context.cacheDir, name)
        context.contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        if (file.exists()) file.absolutePath else null
    } catch (e: Exception) {
        LogUtils.e("getFileAbsolutePath copy: $e")
        null
    }
}
