/*
 * Queues file downloads with the system DownloadManager into the app's external files "download"
 * folder, polls their progress, then opens each finished file or hands it to a listener. A caller
 * gets the shared instance through getInstance, which sets style and clears the listener map, then
 * calls initDownloadPre. After the permission step, initDownload enqueues the request, records the
 * target path and optional listener under the returned id, and starts a two-second poll. Progress
 * goes either to the caller's listener or to this object's own setProgress, which drives a
 * ProgressDialog. The registered DownLoadCompleteReceiver later looks the id up in paths and
 * passes the file to down.
 */
package tools.shenle.slbaseandroid.tool

import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import tools.shenle.slbaseandroid.baseall.extensions.registerReceiverN
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.baseinterface.OnProgressChangeListener

/**
 * 使用系统DownloadManager的下载工具
 */
class MyDownLoadUtil : OnProgressChangeListener {
    /**
     * Created by initProgressBar only when no listener is registered; down cancels and clears it
     * once a file is ready.
     */
    private var pBar: ProgressDialog? = null
    private val downManager: DownloadManager =
        UIUtilsSl.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Target path of the latest initDownload call; it keeps its old value when style matches none
     * of the three constants.
     */
    private var loc_url: String? = null
    private var style: Int = 0
    private var file: File? = null
    private var receiver: DownLoadCompleteReceiver? = null
    /**
     * Both maps are keyed by DownloadManager ids. paths loses an entry when its completion
     * broadcast arrives. listeners is emptied by every getInstance call, so the files of earlier
     * downloads are then opened by down instead of reaching their listener.
     */
    private val listeners: MutableMap<Long, OnProgressChangeListener> = HashMap()
    private val paths: MutableMap<Long, String> = HashMap()


    fun getpBar(): ProgressDialog? {
        return pBar
    }

    /**
     * The caller keeps the returned instance to unregister it later; down only runs for downloads
     * that finish while it is registered.
     */
    fun initDownLoadReceiver(activity: Activity): DownLoadCompleteReceiver {
        val filter = IntentFilter()
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED)
        val receiver = DownLoadCompleteReceiver()
        activity.registerReceiverN(receiver, filter)
        return receiver
    }

    /**
     * 从系统DownloadManager中删除指定id的下载任务
     */
    fun removeDownLoad(vararg id: Long): DownloadManager {
        // DownloadManager.remove cancels the given downloads and deletes their files; the manager
        // is returned for further calls.
        downManager.remove(*id)
        return downManager
    }

    /**
     * 初始化下载
     * @param url 下载地址
     * @param description 下载描述
     * @param title_end 标题后缀
     * @param listener 进度改变的监听
     */
    fun initDownloadPre(
        url: String,
        description: String,
        title_end: String,
        listener: OnProgressChangeListener?,
        baseCallBack: BaseCallBack?
    ) {
        // Both outcomes of the permission step start the download. On the failure path, an
        // exception from initDownload is reported to baseCallBack as onFailure with the original
        // obj, while onCallBack has no such catch.
        val baseCallBack1 = object : BaseCallBack {
            override fun onFailure(obj: Any?) {
                try {
                    val id = initDownload(url, description, title_end, listener)
                    baseCallBack?.onCallBack(id)
                } catch (e: Exception) {
                    baseCallBack?.onFailure(obj)
                    e.printStackTrace()
                }
            }

            override fun onCallBack(obj: Any?) {
                val id = initDownload(url, description, title_end, listener)
                baseCallBack?.onCallBack(id)
            }

        }
        // Nothing happens when no current activity is available, and baseCallBack then receives
        // neither callback.
        UIUtilsSl.getActivity()?.let { PermissionUtils.initPermissionsSave(it, baseCallBack1) }
    }

    private fun initDownload(
        url: String,
        description: String,
        title_end: String,
        listener: OnProgressChangeListener?
    ): Long {
        // Example: a url ending in /a/app.apk gives fileName app.apk and loc_url of the external
        // files dir followed by /download/app.apk.
        val fileName: String = url.substring(url.lastIndexOf("/") + 1)
        val path: String = UIUtilsSl.getContext().getExternalFilesDir(null)?.absolutePath + File.separator + "download" + File.separator
        // Each of the three styles yields the same path.
        when (style) {
            STYTLE_DOWN -> {
                loc_url = path + fileName
            }
            STYTLE_GX -> {
                loc_url = path + fileName
            }
            STYTLE_ZYGB -> {
                loc_url = path + fileName
            }
        }
        if (loc_url == null) {
            return 0L
        }
        // A file already at that path is not downloaded again: it goes to down with id 0, and 0 is
        // returned, which queryJD treats as nothing to poll. A directory at that path is deleted
        // so the download can take its place.
        file = File(loc_url!!)
        if (file!!.exists() && !file!!.isDirectory) {
            file?.let { down(it, 0) }
            return 0L
        } else if (file!!.isDirectory) {
            file?.delete()
        }
        val request = DownloadManager.Request(Uri.parse(url))
        //通知栏显示文件下载的进度条、下载完成或者错误信息
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        //通知栏标题
        request.setTitle(fileName)
        //通知栏描述信息
        request.setDescription(if (UIUtilsSl.isEmpty(description)) "来源于" + PackageUtils.getAppName(UIUtilsSl.getContext()) else description)
        //漫游时不允许下载
        request.setAllowedOverRoaming(false)
        // setDestinationInExternalFilesDir writes into the same download/ folder under
        // getExternalFilesDir, so the file lands at loc_url.
        when (style) {
            STYTLE_DOWN -> {
                request.setDestinationInExternalFilesDir(UIUtilsSl.getContext(), "download/", fileName)
            }
            STYTLE_GX -> {
                request.setDestinationInExternalFilesDir(UIUtilsSl.getContext(), "download/", fileName)
            }
            STYTLE_ZYGB -> {
                request.setDestinationInExternalFilesDir(UIUtilsSl.getContext(), "download/", fileName)
            }
        }
        val id: Long = downManager.enqueue(request)
        // Recorded before polling starts so the completion receiver can find the file by id.
        paths[id] = loc_url!!
        if (listener != null) {
            listeners[id] = listener
        }
        // When no listener is stored at all, this object acts as the listener and shows its
        // dialog. Otherwise listeners[id] is used; it is null when this call gave no listener but
        // an earlier call since the last getInstance did, and polling then reports to nobody.
        if (listeners.size == 0) {
            //显示下载进度条
            initProgressBar()
            queryJD(id, this)
        } else {
            queryJD(id, listeners[id])
        }

        return id
    }

    /**
     * Left empty because down dismisses the dialog and opens the file itself.
     */
    override fun setProgressOnComplete(file: File, id: Long) {}

    /**
     * 下载进度回调的刷新接口
     * @param id    下载的id
     * @param total 总大小
     * @param progress  当前进度
     */
    override fun setProgress(id: Long, total: Int, progress: Int) {
        // total and progress are bytes, and mb holds the total in KB. Above 1024 KB both are shown
        // in whole MB: total 5,242,880 gives 5120 KB and max 5, and progress 2,621,440 gives 2.
        // Otherwise KB is shown: 512,000 gives max 500. This runs on the polling thread.
        val bar = pBar
        if (bar != null) {
            val mb = total / 1024.0
            val pro_mb = progress / 1024.0
            if (mb > 1024) {
                bar.max = (mb / 1024.0).toInt()
                bar.setProgressNumberFormat("%1d MB/%2d MB")
                bar.progress = (pro_mb / 1024.0).toInt()
            } else {
                bar.setProgressNumberFormat("%1d KB/%2d KB")
                bar.max = mb.toInt()
                bar.progress = progress / 1024
            }
        }
    }

    /**
     * An inner class, so it reads paths and calls down of the owning instance.
     */
    inner class DownLoadCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                val downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                // The toast shows for every completion broadcast, including ids this object never
                // queued; only recorded ids reach down.
                UIUtilsSl.showToastSafe("下载完成！")
                val path = paths.remove(downId)
                if (path != null) {
                    file = File(path)
                    // The path is the one recorded for downId when it was queued.
                    down(file!!, downId)
                }
            } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED == intent.action) {
            }
        }
    }

    /**
     * cancel also runs the dialog's cancel listener, which skips its toast and dismiss when
     * progress is within 5 of max. The file goes to FileTools only when no listener is stored
     * under downId. Id 0 from an existing file matches only a listener stored under 0.
     */
    private fun down(filelocation: File, downId: Long) {
        if (pBar != null) {
            if (pBar!!.isShowing) {
                pBar!!.cancel()
                pBar = null
            }
        }
        if (filelocation.exists()) {
            if (!listeners.containsKey(downId)) {
                FileTools.startFileIntent(filelocation)
            } else {
                val progressListener = listeners[downId]!!
                progressListener.setProgressOnComplete(filelocation, downId)
            }
        }
    }

    //每2秒通过query查询一次已下载数据大小和总大小
    fun queryJD(idPro: Long, listener: OnProgressChangeListener?) {
        // 0 is the id initDownload returns when nothing was queued, so no poll starts.
        if (idPro != 0L) {
            // Each call starts its own executor, polling at once and then every 2 s. It stops
            // when the downloaded size equals the total, the download fails or its row is gone.
            val ses = Executors.newSingleThreadScheduledExecutor()
            ses.scheduleAtFixedRate({
                queryTaskByIdandUpdateView(
                    idPro,
                    listener,
                    ses
                )
            }, 0, 2, TimeUnit.SECONDS)
        }
    }

    /**
     * The dialog is created once and reused; every call resets it to 0 of 100 and shows it again.
     * Its cancel listener fires on a touch outside or on cancel() and shows the background toast
     * only while progress is more than 5 below max. An exception from show is printed, so
     * initDownload still returns the id.
     */
    private fun initProgressBar() {
        if (pBar == null) {
            pBar = ProgressDialog(UIUtilsSl.getActivity(), 3)
            pBar?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            pBar?.setTitle("正在下载")
            pBar?.setMessage("请稍候...")
            pBar?.isIndeterminate = false
            pBar?.setCanceledOnTouchOutside(true)
            pBar?.setProgressNumberFormat("%1d/%2d")
            pBar?.setOnCancelListener {
                if (pBar != null) {
                    if (pBar!!.progress < pBar!!.max - 5) {
                        UIUtilsSl.showToastSafe("已转为后台下载")
                        pBar!!.dismiss()
                    }
                }
            }
        }
        try {
            pBar?.let {
                it.setProgress(0)
                it.max = 100
                it.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        pBar?.setProgress(0)
    }


    /**根据ID查询下载进度**/
    fun queryTaskByIdandUpdateView(
        id: Long,
        listener: OnProgressChangeListener?,
        ses: ScheduledExecutorService
    ) {
        // Runs on the executor's thread every 2 s.
        val query = DownloadManager.Query()
        query.setFilterById(id)
        val cursor: Cursor = downManager.query(query)
        val pro: String
        val total: String
        if (cursor.moveToNext()) {
            pro = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            total =
                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            // Sizes are compared as strings, so "1048576" == "1048576" ends polling. shutdown
            // stops later runs, but this run still reports its values below.
            if (pro == total || cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED) {
                LogUtils.d("queryTaskByIdandUpdateView")
                ses.shutdown()
            }
        } else {
            // No row means the id was removed or never existed: 0 of 0 is reported and polling
            // ends.
            pro = "0"
            total = "0"
            ses.shutdown()
        }
        // Closing before the callback keeps the cursor from staying open if the listener throws.
        cursor.close()
        if (listener != null) {
            LogUtils.d("setProgress" + pro)
            // DownloadManager reports a total of -1 while the size is unknown, and that value
            // reaches the listener as is.
            listener.setProgress(id, total.toInt(), pro.toInt())
        }
    }

    companion object {

        private var myDownLoadUtil: MyDownLoadUtil? = null
        const val STYTLE_DOWN = 0
        const val STYTLE_ZYGB = 1
        const val STYTLE_GX = 2

        /**
         * Creates the single shared instance on first use. Each call overwrites style and clears
         * all listeners, which also affects downloads still running from earlier calls.
         */
        fun getInstance(style: Int): MyDownLoadUtil {
            if (myDownLoadUtil == null) {
                myDownLoadUtil = MyDownLoadUtil()
            }
            val myDownLoadUtil1 = myDownLoadUtil as MyDownLoadUtil
            myDownLoadUtil1.style = style
            myDownLoadUtil1.listeners.clear()
            return myDownLoadUtil1
        }
    }
}
