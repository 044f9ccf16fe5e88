/*
 * Sends messages at five levels to Android logcat under one tag, and copies each printed line to
 * AppLogHolder for on-screen display, all gated by the single threshold in mDebuggable. Text can
 * also be appended to a per-day file in the app's external "log" directory; each write first
 * prunes files older than five days and then runs under mLogLock. Messages longer than CHUNK_SIZE
 * bytes are split before they reach logcat, preferring cuts at line breaks; i uses info for this
 * and e(msg) uses infoE. The day's file can be opened in a viewer, its folder browsed, or sent to
 * a WeChat chat through the open SDK. msgStartTime and elapsed share mTimestamp, so each elapsed
 * time is measured from whichever of the two ran last.
 */
package tools.shenle.slbaseandroid.tool

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import org.json.JSONObject
import tools.shenle.slbaseandroid.R
import tools.shenle.slbaseandroid.baseinterface.BaseCallBack
import tools.shenle.slbaseandroid.view.floatingview.AppLogHolder

/**
 * 日志工具类
 */
object LogUtils {

    /**
     * 单次输出的最大字节数
     */
    private const val CHUNK_SIZE = 4000

    /**
     * 禁用日志
     */
    const val LEVEL_NONE = 0

    /**
     * 详细信息
     */
    const val LEVEL_VERBOSE = 1

    /**
     * 调试信息
     */
    const val LEVEL_DEBUG = 2

    /**
     * 提示信息
     */
    const val LEVEL_INFO = 3

    /**
     * 警告信息
     */

    const val LEVEL_WARN = 4

    /**
     * 报错信息
     */

    const val LEVEL_ERROR = 5

    /**
     * 日志标签
     */
    private val mTag = "SlApp"

    /**
     * 调试信息起点时间戳
     */
    private var mTimestamp: Long = 0

    /**
     * 显示到控制台的等级
     */
    private var mDebuggable = LEVEL_ERROR

    /**
     * 允许日志输出
     */
    @JvmStatic
    fun enadbleDebugg(enable: Boolean) {
        // Every level check is mDebuggable >= level and LEVEL_ERROR is the largest constant, so
        // enabling lets v, d, i, w and e all print; disabling sets LEVEL_NONE and silences them
        // all, including the screen copy.
        if (enable) mDebuggable = LEVEL_ERROR else mDebuggable = LEVEL_NONE
    }

    @JvmStatic
    fun v(msg: String?) {
        // The same gate controls both logcat and the screen copy; the "v—" style prefix marks the
        // level in the on-screen text.
        if (mDebuggable >= LEVEL_VERBOSE) {
            Log.v(mTag, msg.toString())
            showLogText("v—" + msg)
        }
    }

    @JvmStatic
    fun d(msg: String?) {
        if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(mTag, msg.toString())
            showLogText("d—" + msg)
        }
    }

    /**
     * The mTag parameter shadows the object's tag, so this overload writes to logcat under the
     * caller's tag, while the screen copy carries no tag.
     */
    @JvmStatic
    fun d(mTag: String?, msg: String?) {
        if (mDebuggable >= LEVEL_DEBUG) {
            Log.d(mTag, msg.toString())
            showLogText("d—" + msg)
        }
    }

    @JvmStatic
    fun i(msg: String?) {
        if (mDebuggable >= LEVEL_INFO) {
            // Routed through info so that a message longer than CHUNK_SIZE bytes is split instead
            // of being handed to Log.i whole.
            info(msg)
            showLogText("i—" + msg)
        }

    }

    @JvmStatic
    fun w(msg: String?) {
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(mTag, msg.toString())
            showLogText("w—" + msg)
        }
    }

    @JvmStatic
    fun w(tr: Throwable?) {
        if (mDebuggable >= LEVEL_WARN) {
            Log.w(mTag, "", tr)
            // A throwable is mirrored with a "t—" prefix and only its message; the stack trace
            // goes to logcat alone.
            showLogText("t—" + tr?.message)
        }
    }

    @JvmStatic
    fun w(msg: String?, tr: Throwable?) {
        // A null msg skips both logcat and the screen copy, even when tr is non-null.
        if (mDebuggable >= LEVEL_WARN && msg != null) {
            Log.w(mTag, msg, tr)
            showLogText("w—" + msg)
            showLogText("t—" + tr?.message)
        }
    }

    @JvmStatic
    fun e(msg: String?) {
        if (mDebuggable >= LEVEL_ERROR) {
            // Goes through infoE, which splits long text the same way info does.
            infoE(msg)
            showLogText("e—" + msg)
        }
    }

    @JvmStatic
    fun e(mTag: String?, msg: String?) {
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(mTag, msg.toString())
            showLogText("e—" + msg)
        }
    }

    @JvmStatic
    fun e(tr: Throwable?, need2File: Boolean = false) {
        if (mDebuggable >= LEVEL_ERROR) {
            Log.e(mTag, "", tr)
            showLogText("t—" + tr?.message)
        }
        // The file write sits outside the level gate, so a crash record is kept even when logging
        // is disabled; it holds tr.toString(), the class and message without the stack trace.
        if (need2File) {
            log2File("崩溃：" + tr?.toString(), true)
        }
    }

    @JvmStatic
    fun e(msg: String?, tr: Throwable?) {
        if (mDebuggable >= LEVEL_ERROR && msg != null) {
            Log.e(mTag, msg, tr)
            showLogText("e—" + msg)
            showLogText("t—" + tr?.message)
        }
    }

    @JvmStatic
    fun log2File(log: String, append: Boolean) {
        // Uses the external "log" directory, the same folder that the open, share and prune
        // methods here read from.
        log2File(
            log,
            UIUtilsSl.getContext().getExternalFilesDir("log")?.absolutePath,
            append,
        )
    }

    fun openLogDir() {
        val intent = Intent(Intent.ACTION_VIEW)
        val file = File(UIUtilsSl.getContext().getExternalFilesDir("log")?.absolutePath)
        // The folder is viewed only after PermissionUtils reports success through onCallBack; !!
        // throws if there is no current activity.
        PermissionUtils.initPermissionsSave(UIUtilsSl.getActivity()!!, object : BaseCallBack {
            override fun onFailure(anything: Any?) {
                super.onFailure(anything)
            }

            override fun onCallBack(obj: Any?) {
                // The authority packageName + ".fileprovider" must match a FileProvider authority
                // declared in the manifest, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(UIUtilsSl.getContext(), UIUtilsSl.getContext().packageName + ".fileprovider", file)
                intent.setData(uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // ActivityNotFoundException is caught, so on a device with no handler the trace is
                // printed instead of the app crashing.
                try {
                    UIUtilsSl.getActivity()?.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }

            }

        })

    }

    fun shareLogFile() {
        // Sharing stops with a toast when the WeChat API reports that the app is not installed.
        if (!UIUtilsSl.getContext().getApi().isWXAppInstalled) {
            UIUtilsSl.showToastSafe("未安装微信")
            return
        }
        PermissionUtils.initPermissionsSave(UIUtilsSl.getActivity()!!, object : BaseCallBack {
            override fun onFailure(anything: Any?) {
                super.onFailure(anything)
            }

            override fun onCallBack(obj: Any?) {
                // Only today's file is shared; its name must match the one log2File builds from
                // "App日志_", TimeUtil.getCurrentDate() and ".text".
                val f = File(UIUtilsSl.getContext().getExternalFilesDir("log"), "App日志_" + TimeUtil.getCurrentDate() + ".text")
                val msg = WXMediaMessage()
                val file = WXFileObject()
                // Both the raw bytes and the path are set; readFile returns null when the file
                // cannot be opened, for example when nothing has been logged today.
                file.fileData = readFile(f)
                file.filePath = f.absolutePath
                msg.mediaObject = file
                msg.title = "App日志"
                msg.thumbData = readBitmap(UIUtilsSl.getContext(), R.drawable.icon_file)


                val req = SendMessageToWX.Req()
                // Current milliseconds plus "file" gives each request a distinct transaction id;
                // WXSceneSession targets a chat session.
                req.transaction = System.currentTimeMillis().toString() + "file"
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                UIUtilsSl.getContext().getApi().sendReq(req);
            }

        })

    }

    /**
     * Decodes a drawable resource and re-encodes it as PNG bytes for the share thumbnail; it
     * returns null if compression throws, and the stream is closed either way.
     */
    internal fun readBitmap(context: Context, resId: Int): ByteArray? {
        val bm = BitmapFactory.decodeResource(context.resources, resId)
        val baos = ByteArrayOutputStream()
        try {
            bm.compress(Bitmap.CompressFormat.PNG, 100, baos)
            return baos.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeQuietly(baos)
        }
        return null
    }

    /**
     * Opens today's log file as text/plain; unlike openLogDir, it does not request permission
     * first.
     */
    fun openLogFile() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(FileProvider.getUriForFile(UIUtilsSl.getContext(), UIUtilsSl.getContext().packageName + ".fileprovider", File(UIUtilsSl.getContext().getExternalFilesDir("log"), "App日志_" + TimeUtil.getCurrentDate() + ".text")), "text/plain")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            UIUtilsSl.getActivity()?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }

    }

    /**
     * Always returns true, even when close throws; the IOException goes through e with need2File
     * false, so it never triggers a file write.
     */
    fun close(io: Closeable?): Boolean {
        if (io != null)
            try {
                io.close()
            } catch (ex: IOException) {
                e(ex, false)
            }

        return true
    }

    /**
     * Unlike close, failures here go to printStackTrace rather than through this logger.
     */
    private fun closeQuietly(closeable: Closeable?) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (rethrown: Exception) {
                rethrown.printStackTrace()
            }

        }
    }

    /**
     * Reads the whole file into one array sized from raf.length(); it returns null when the file
     * cannot be opened.
     */
    internal fun readFile(file: File): ByteArray? {
        var ret: ByteArray? = null
        val raf: RandomAccessFile
        try {
            raf = RandomAccessFile(file, "r")
        } catch (e: Exception) {
            e.printStackTrace()
            return ret
        }

        try {
            ret = ByteArray(raf.length().toInt())
            raf.readFully(ret)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            closeQuietly(raf)
        }
        return ret
    }

    /**
     * Serializes log2File writes within the process so that concurrent callers do not interleave
     * inside today's file.
     */
    private val mLogLock = Any()

    @JvmOverloads
    fun log2File(
        log: String,
        path: String? = UIUtilsSl.getContext().getExternalFilesDir("log")?.absolutePath,
        append: Boolean = true
    ) {
        if (path != null) {
            // Pruning runs on every call and before the lock is taken, so each write scans the
            // folder; it is skipped when the external directory is unavailable.
            deleteOldLogs(path)
        }
        synchronized(mLogLock) {
            // Each entry is framed by CRLF and stamped with TimeUtil.sfmTime and a full-width
            // colon, as "\r\n<time>：msg\r\n", in a file named for the current date.
            writeFile("\r\n" + TimeUtil.sfmTime + "：" + log + "\r\n", path + File.separator + "App日志_" + TimeUtil.getCurrentDate() + ".text", append)
        }
    }

    //删除指定文件夹下5天前的文件
    fun deleteOldLogs(folderPath: String) {
        try {
            val folder = File(folderPath)
            if (!folder.exists() || !folder.isDirectory) {
                return
            }
            // Five days is 5*24*60*60*1000 = 432,000,000 ms, which fits in Int, so the product
            // does not overflow before it is subtracted from the Long time.
            val deleteTime = System.currentTimeMillis() - 5 * 24 * 60 * 60 * 1000
            val files = folder.listFiles()
            if (files != null) {
                for (file in files) {
                    // Any entry whose last modification predates the cutoff is deleted; a false
                    // return from delete is ignored.
                    if (file.lastModified() < deleteTime) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun writeFile(content: ByteArray?, path: String?, append: Boolean): Boolean {
        var raf: RandomAccessFile? = null
        var ret = false
        var f = File(path)
        try {
            // In non-append mode an existing file is recreated empty, so the later seek to its
            // length lands at 0 and the content replaces the old text.
            if (f.exists()) {
                if (!append) {
                    f.delete()
                    f.createNewFile()
                }
            } else {
                f.createNewFile()
            }

            //无法写入时返回失败
            if (!f.canWrite()) return ret
            raf = RandomAccessFile(f, "rw")
            //将文件指针移到末尾
            raf.seek(raf.length())
            raf.write(content)
            ret = true
        } catch (ex: Exception) {
            // need2File is false, so a write failure is only logged to logcat and cannot call back
            // into log2File.
            e(ex, false)
        } finally {
            close(raf)
        }

        return ret
    }

    fun writeFile(content: String, path: String?, append: Boolean): Boolean {
        // Encodes with Kotlin's default UTF-8 before delegating.
        return writeFile(content.toByteArray(), path, append)
    }

    /**
     * 调试信息打点
     *
     * @param msg the msg
     */
    @JvmStatic
    fun msgStartTime(msg: String) {
        // Resets the shared mTimestamp even when msg is empty; the mark is logged at error level,
        // so it shows whenever logging is enabled.
        mTimestamp = System.currentTimeMillis()

        if (!TextUtils.isEmpty(msg)) {
            e("[Started：$mTimestamp]$msg")
        }
    }

    /**
     * 统计调试信息打点
     *
     *
     * 调用该方法将生成距离上一次调用`elapsed()`或者`msgStartTime()`时间
     * 的时间间隔
     *
     * @param msg the msg
     */
    @JvmStatic
    fun elapsed(msg: String) {
        val timestamp = System.currentTimeMillis()
        // Example: msgStartTime at 1,000 ms followed by elapsed at 1,250 ms logs "[Elapsed：250]";
        // before any mark mTimestamp is 0, so the value is the full epoch time.
        val elapsed = timestamp - mTimestamp
        mTimestamp = timestamp

        e("[Elapsed：" + elapsed + "]" + msg)
    }

    fun <T> printList(list: List<T>?) {
        // Null or empty input logs nothing, not even the markers; each element is logged as
        // "index:value" between ---begin--- and ---end---.
        if (list == null || list.size < 1)
            return
        val length = list.size
        i("---begin---")
        for (index in 0 until length) {
            i(index.toString() + ":" + list[index].toString())
        }
        i("---end---")
    }

    fun <T> printArray(array: Array<T>?) {
        if (array == null || array.size < 1)
            return
        val length = array.size
        i("---begin---")
        for (index in 0 until length) {
            i(index.toString() + ":" + array[index].toString())
        }
        i("---end---")
    }

    /**
     * Sends msg to Log.i in pieces of at most CHUNK_SIZE encoded bytes, cutting at a line break
     * inside each window when one exists.
     */
    fun info(msg: String?) {
        val TAG = "SlApp"
        try {
            if (msg != null) {
                val bytes = msg.toByteArray()
                val length = bytes.size
                if (length <= CHUNK_SIZE) {
                    Log.i(TAG, msg)
                    return
                }
                var i = 0
                // The loop runs while more than CHUNK_SIZE bytes remain, so i + CHUNK_SIZE stays
                // inside the array. With 10,000 bytes and no '\n', it logs 0..4000 and 4000..8000,
                // then stops at i = 8000, and the tail 8000..10,000 is logged below.
                while (i < length - CHUNK_SIZE) {
                    // 查找最近的换行符
                    val lastIndexOfLF = lastIndexOfLF(bytes, i)
                    val dstBytes = bytes.copyOfRange(i, lastIndexOfLF)
                    Log.i(TAG, String(dstBytes))
                    // A chunk shorter than CHUNK_SIZE ended at a found '\n', which copyOfRange
                    // excluded, so i steps past it; a full-length chunk found no break, so the
                    // next chunk starts right at the cut.
                    i = lastIndexOfLF + if (dstBytes.size < CHUNK_SIZE) {
                        1
                    } else {
                        0
                    }
                }

                // Logs the remaining tail, which is at most CHUNK_SIZE bytes.
                if (length > i) {
                    val dstBytes = bytes.copyOfRange(i, i + (length - i))
                    Log.i(TAG, String(dstBytes))
                }

            } else {
                Log.i(TAG, msg!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Splits text exactly as info does, but logs each piece through Log.e; e(msg) relies on it.
     */
    fun infoE(msg: String?) {
        val TAG = "SlApp"
        try {
            if (msg != null) {
                val bytes = msg.toByteArray()
                val length = bytes.size
                if (length <= CHUNK_SIZE) {
                    Log.e(TAG, msg)
                    return
                }
                var i = 0
                while (i < length - CHUNK_SIZE) {
                    // 查找最近的换行符
                    val lastIndexOfLF = lastIndexOfLF(bytes, i)
                    val dstBytes = bytes.copyOfRange(i, lastIndexOfLF)
                    Log.e(TAG, String(dstBytes))
                    i = lastIndexOfLF + if (dstBytes.size < CHUNK_SIZE) {
                        1
                    } else {
                        0
                    }
                }

                if (length > i) {
                    val dstBytes = bytes.copyOfRange(i, i + (length - i))
                    Log.e(TAG, String(dstBytes))
                }
            } else {
                Log.e(TAG, msg!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 从指定的字节数组中，寻找最后一个换行符的位置
     *
     * @param array     当前字节数组
     * @param fromIndex 开始位置
     * @return 最后一个换行符的位置
     */
    private fun lastIndexOfLF(array: ByteArray, fromIndex: Int): Int {
        // 最后位置
        val endIndex = Math.min(fromIndex + CHUNK_SIZE, array.size - 1)
        // Called from the loops above, fromIndex + CHUNK_SIZE is below array.size, so endIndex is
        // fromIndex + 4000 and the scan covers fromIndex + 1 through fromIndex + 4000; a return of
        // endIndex means that window holds no '\n'.
        val firstIndex = endIndex - (CHUNK_SIZE - 1)

        if (firstIndex > endIndex) {
            return endIndex
        }
        for (i in endIndex downTo firstIndex) {
            if (array[i] == '\n'.toByte()) {
                return i
            }
        }

        return endIndex
    }

    /**
     * Log文字直接显示屏幕
     */
    fun showLogText(string: String) {
        // Every call that passes its level gate sends its prefixed text here for AppLogHolder's
        // on-screen display.
        AppLogHolder.addLog(string)
    }

    /**
     * @param jkUrl 接口地址
     * @param jkData 成功数据
     * @param isFail 是否失败
     * @param jkName 接口名称
     * @param errDesc 错误描述
     * @param errData 错误数据
     * @description 接口调试相关
     */
    fun jk(jkUrl: String?, jkData: JSONObject?, isFail: Boolean = false, jkName: String? = null, errDesc: String? = null, errData: String? = null) {
        val jkUrlStr = "urldata=$jkUrl\n"
        val jkNameStr = when (jkName == null || jkName.isEmpty()) {
            true -> ""
            false -> "接口名称：$jkName\n"
        }
        // jkData is pretty-printed with 4-space indents, and errData fills in when jkData is null;
        // for example, jk("u", null, errData = "x") logs "urldata=u\nresult=x-result_end" at error
        // level.
        val errorData = "result=${jkData?.toString(4) ?: errData}-result_end"
        val logText = jkUrlStr + jkNameStr + errorData
        // A null jkData counts as a failure even when isFail is false; the reason is appended
        // directly after "-result_end" with no separator.
        if (isFail || jkData == null) {
            e(logText + when (errDesc == null || errDesc.isEmpty()) {
                true -> ""
                false -> "接口失败原因：$errDesc\n"
            })
        } else {
            d(logText)
        }
    }

    /**
     * @param jkName 接口名称
     */
    fun jkBf(jkUrl: String?, jkData: String?, jkName: String? = null) {
        // Same layout as jk, but the data string is inserted as is and always logged at debug
        // level.
        val logText = "urldata=$jkUrl\n" + when (jkName == null || jkName.isEmpty()) {
            true -> ""
            false -> "接口名称：$jkName\n"
        } + "result=${jkData}-result_end"
        d(logText)
    }

    /**
     * @param msg md相关
     * @description md相关
     */
    fun md(msg: String?) {
        // Adds the "mddata=" prefix and logs at debug level.
        d("mddata=$msg")
    }
}
