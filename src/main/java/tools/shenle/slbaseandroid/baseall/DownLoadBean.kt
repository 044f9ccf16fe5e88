/*
 * Download result: final state, saved file path or null, source URL, optional tag.
 */
package tools.shenle.slbaseandroid.baseall

data class DownLoadBean(var loadState: DownLoadState, var filePath: String?, var url: String, var tag: String? = null)
