package com.valvoza.bbsc.viewmodel

import android.text.format.Formatter
import androidx.lifecycle.MutableLiveData
import com.valvoza.bbsc.main.api.Api
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tools.shenle.slbaseandroid.baseall.BaseViewModelSl
import tools.shenle.slbaseandroid.baseall.launch
import tools.shenle.slbaseandroid.baseall.showToastM
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Settings screen: reports and clears the app's cache (internal and external cache folders).
 */
class AppSettingViewModel(val repository: Api) : BaseViewModelSl() {

    /** Readable size of the cache, e.g. "1.2 MB". */
    val cacheM = MutableLiveData<String>()

    fun getCache() {
        launch {
            val size = withContext(Dispatchers.IO) { cacheDirs().sumOf { sizeOf(it) } }
            cacheM.value = Formatter.formatFileSize(UIUtilsSl.getContext(), size)
        }
    }

    fun clearCache() {
        launch {
            withContext(Dispatchers.IO) {
                // Only the contents go; the folders themselves stay for the app to use.
                cacheDirs().forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
            }
            showToastM("清除成功")
            getCache()
        }
    }

    private fun cacheDirs(): List<File> {
        val context = UIUtilsSl.getContext()
        return listOfNotNull(context.cacheDir, context.externalCacheDir)
    }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()
}
