package tools.shenle.slbaseandroid.tool

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tools.shenle.slbaseandroid.baseall.DownLoadBean
import tools.shenle.slbaseandroid.baseall.DownLoadState
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack

object MyUtils {
    /**
     * 打开系统设置页让用户手动授权；安装权限打开"安装未知应用"页，其它打开应用详情页
     */
    fun toSetting(activity: Activity, permissions: List<String>) {
        val uri = Uri.parse("package:" + activity.packageName)
        val intent = if (permissions.contains(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        }
        activity.startActivity(intent)
    }

    /**
     * 下载图片保存到本地并加入相册，结果经viewModel.downLoadSuccessM通知
     */
    fun loadImageToLocal(viewModel: DownLoadViewModel, url: String, activity: AppCompatActivity, tag: String?) {
        load(viewModel, url, activity, tag, true)
    }

    /**
     * 下载文件保存到本地下载目录，结果经viewModel.downLoadSuccessM通知
     */
    fun loadFileToLocal(viewModel: DownLoadViewModel, url: String, activity: AppCompatActivity, tag: String?) {
        load(viewModel, url, activity, tag, false)
    }

    private fun load(viewModel: DownLoadViewModel, url: String, activity: AppCompatActivity, tag: String?, isImage: Boolean) {
        PermissionUtils.initPermissionsSave(activity, object : BaseCallBack {
            override fun onCallBack(obj: Any?) {
                viewModel.currentTag = tag
                viewModel.downLoadSuccessM.value = DownLoadBean(DownLoadState.LOADSTATE_ING, null, url, tag)
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val bean = try {
                        val dir = activity.getExternalFilesDir(if (isImage) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_DOWNLOADS)
                        val name = url.substringBefore('?').substringAfterLast('/').ifEmpty { System.currentTimeMillis().toString() }
                        val file = File(dir, name)
                        viewModel.apiServiceSl.downloadFile(url).byteStream().use { input ->
                            file.outputStream().use { input.copyTo(it) }
                        }
                        if (isImage) {
                            @Suppress("DEPRECATION")
                            MediaStore.Images.Media.insertImage(activity.contentResolver, file.absolutePath, name, null)
                        }
                        DownLoadBean(DownLoadState.LOADSTATE_SUCCESS, file.absolutePath, url, tag)
                    } catch (e: Exception) {
                        LogUtils.e("download $url: $e")
                        DownLoadBean(DownLoadState.LOADSTATE_FAIL, null, url, tag)
                    }
                    viewModel.downLoadSuccessM.postValue(bean)
                    UIUtilsSl.showToastSafe(if (bean.loadState == DownLoadState.LOADSTATE_SUCCESS) "已保存到" + bean.filePath else "下载失败")
                }
            }
        })
    }

    /**
     * 取得音频焦点，让其它应用暂停播放
     */
    @Suppress("DEPRECATION")
    fun requestMusicFocus(context: Context) {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }

    /**
     * 只保留中英文和数字，去掉符号、表情等
     */
    fun elseEhStringFilter(str: String): String = str.replace(Regex("[^a-zA-Z0-9\u4E00-\u9FA5]"), "")
}
