/*
 * OkHttp interceptor that signs every request and adds the user token, login key, fixed app
 * headers, a timestamp and a signature. The signature comes from the body text, the query, appid,
 * appsecret and the timestamp. After the call proceeds, the response body is wrapped in a
 * FileResponseBody only when the current activity's view model is a DownLoadViewModel whose
 * downLoadProcressM has observers. Otherwise the response is returned unchanged.
 */
package com.jaldabex.library.base.repository.interceptor

import com.jaldabex.library.base.UserUtils
import java.io.IOException
import java.util.Arrays
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import tools.shenle.slbaseandroid.baseall.BaseViewModelVBActivitySl
import tools.shenle.slbaseandroid.baseall.DownLoadViewModel
import tools.shenle.slbaseandroid.http.FileResponseBody
import tools.shenle.slbaseandroid.tool.MD5
import tools.shenle.slbaseandroid.tool.UIUtilsSl

class HeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val originalRequest: Request = chain.request()
        // The timestamp is taken once, so the header and the signed string carry the same
        // millisecond value.
        val timestamp: String = System.currentTimeMillis().toString() + ""
        val signature: String = selfParams(originalRequest, timestamp) //签名
        builder
            .addHeader("user-token", UserUtils.getToken())
            .addHeader("login-key", UserUtils.getLoginKey())
            .addHeader(
                "Content-Type",
                contentType
            )
            .addHeader("Accept-Encoding", AcceptEncoding)
            .addHeader(
                "Connection",
                Connection
            )
            .addHeader(
                "Accept",
                Accept
            )
            .addHeader("appid", appid)
            .addHeader("appsecret", appsecret)
            .addHeader("Access-Control-Allow-Origin", AccessControlAllowOrigin)
            .addHeader("Access-Control-Allow-Headers", AccessControlAllowHeaders)
            .addHeader("Vary", Vary)
            .addHeader("way", "app")
            .addHeader("timestamp", timestamp)
            .addHeader("signature", signature)

        // The signed request goes down the chain, and the response it returns may be replaced
        // below.
        var response:Response = chain.proceed(builder.build())
        var body = response.body
        if (body!=null){

            var activity = UIUtilsSl.getActivity()
            // 下载进度有观察者时，用带进度回调的响应体包装
            if (activity is BaseViewModelVBActivitySl<*, *>&&activity.mViewModel is DownLoadViewModel){
                // The body is wrapped only while something observes progress, so other responses
                // keep their original body.
                if ((activity.mViewModel as DownLoadViewModel).downLoadProcressM.hasObservers()){
                    var builderNewResponse = response.newBuilder()

                    // The wrapper is given the original body, the view model, the request URL and
                    // the view model's currentTag.
                    var fileBody = FileResponseBody(body,activity.mViewModel as DownLoadViewModel,originalRequest.url
                        .toUrl(),(activity.mViewModel as DownLoadViewModel).currentTag)
                    builderNewResponse.body(fileBody)
                    // newBuilder keeps the status and headers, so only the body differs from the
                    // proceeded response.
                    response =builderNewResponse.build()
                }


            }
        }
        return response
    }

    private val contentType: String = "application/json; charset=UTF-8"
    private val AcceptEncoding: String = "*"
    private val Connection: String = "keep-alive"
    private val Accept: String = "*/*"
    private val appid: String = "YOUR_APP_ID"
    private val appsecret: String = "YOUR_APP_SECRET"
    private val AccessControlAllowOrigin: String = "*"
    private val AccessControlAllowHeaders: String = "X-Requested-With"
    private val Vary: String = "Accept-Encoding"
    /**
     * Example: body "b=2&a=1" and query "c=3" sort to a=1&appid=…&appsecret=…&b=2&c=3&timestamp=…,
     * which is then hashed with sha1.
     */
    private fun selfParams(
        request: Request,
        timestamp: String
    ): String {
        var params: String = bodyToString(request.body)

        // The separator before the body text is skipped when the body is empty. For a null body
        // with query "c=3", the string starts with appsecret and ends with "&c=3" before sorting.
        params = params + (if (params.length > 0) "&" else "") + "appsecret=" + appsecret + "&appid=" + appid + "&timestamp=" + timestamp + "&" + request.url
            .query

        // 参数按字典序排序后拼接，再做 sha1
        val sortedParams: Array<String> = params.split("&".toRegex()).toTypedArray()
        // Whole "key=value" fragments are sorted as plain strings, so keys decide the order, and a
        // shared prefix is compared character by character.
        Arrays.sort(sortedParams)
        params = ""
        for (s in sortedParams) {
            // The fragments are joined again with "&", and no separator is placed before the first
            // one.
            params = params + (if (params.length > 0) "&" else "") + s
        }
        params = MD5.sha1(params)
        return params
    }

    private fun bodyToString(request: RequestBody?): String {
        try {
            val buffer = Buffer()
            // A null body yields an empty string, so requests without a body sign only the app
            // fields, the timestamp and the query.
            if (request != null) request.writeTo(buffer) else return ""
            return buffer.readUtf8()
        } catch (e: IOException) {
            return "did not work"
        }
    }
}
