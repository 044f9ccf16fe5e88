/*
 * Download progress: bytes read so far against the content length, for one URL.
 */
package tools.shenle.slbaseandroid.baseall

import java.net.URL

data class DownLoadProcressBean(var totalBytesRead: Long, var contentLength: Long, var url: URL, var tag: String? = null)
