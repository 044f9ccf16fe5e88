/*
 * Wraps a downloaded response body so that reading it reports progress. Length and type come
 * straight from the wrapped body. Each read through source() goes through a forwarding source that
 * keeps a running byte count and posts it to the view model's download LiveData.
 */
package tools.shenle.slbaseandroid.http

import java.net.URL

import okhttp3.MediaType
import okhttp3.ResponseBody

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer

import tools.shenle.slbaseandroid.baseall.DownLoadProcressBean
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel

/**
 * 文件下载
 */
public class FileResponseBody(
    val mResponseBody: ResponseBody,
    val mViewModel: DownLoadViewModel,
    val url: URL,
    val tag:String? = null
) : ResponseBody() {

    /**
     * Built on the first source() call and reused afterwards, so every caller shares one stream
     * and one byte count.
     */
    var mBufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return mResponseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return mResponseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (mBufferedSource == null) {
            mBufferedSource = source(mResponseBody.source()).buffer()
        }
        return mBufferedSource!!
    }

    /**
     * The anonymous source keeps its own running total, which is why the buffered wrapper must be
     * created only once.
     */
    private fun source(source: Source): Source {
        return object : ForwardingSource(source) {
            var totalBytesRead: Long = 0

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which adds nothing but still posts the final total.
                // For example, reads of 8192 and then 4000 bytes post 8192 and then 12192.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                // postValue is used because reads happen off the main thread.
                mViewModel.downLoadProcressM.postValue(
                    DownLoadProcressBean(
                        totalBytesRead,
                        contentLength(),
                        url,
                    tag
                    )
                )
                return bytesRead
            }
        }
    }
}
