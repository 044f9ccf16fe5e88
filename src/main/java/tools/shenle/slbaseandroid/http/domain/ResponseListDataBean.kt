/*
 * Page metadata and item list, with every count kept as a string.
 */
package tools.shenle.slbaseandroid.http.domain

data class ResponseListDataBean<T>(
    var current_page: String?,
    var data: List<T>?,
    var last_page: String?,
    var per_page: String?,
    var total: String?
)
