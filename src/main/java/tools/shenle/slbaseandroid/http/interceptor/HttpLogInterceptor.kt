package tools.shenle.slbaseandroid.http.interceptor

import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import tools.shenle.slbaseandroid.tool.LogUtils

/**
 * Logs each request and its response through LogUtils. BASIC logs the request line and the status
 * with the time taken, HEADERS adds the headers, BODY also adds text bodies of known length.
 */
class HttpLogInterceptor : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    private var logLevel = Level.NONE

    fun setLevel(level: Level): HttpLogInterceptor {
        logLevel = level
        return this
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (logLevel == Level.NONE) return chain.proceed(request)
        val withHeaders = logLevel >= Level.HEADERS
        val sb = StringBuilder("--> ${request.method} ${request.url}")
        if (withHeaders) request.headers.forEach { sb.append("\n${it.first}: ${it.second}") }
        val body = request.body
        if (logLevel == Level.BODY && body != null && !body.isOneShot()) {
            val buffer = Buffer()
            body.writeTo(buffer)
            sb.append("\n").append(buffer.readString(body.contentType()?.charset() ?: StandardCharsets.UTF_8))
        }
        LogUtils.d(sb.toString())
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            LogUtils.e("<-- HTTP FAILED: $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        val rb = StringBuilder("<-- ${response.code} ${response.message} ${request.url} (${ms}ms)")
        if (withHeaders) response.headers.forEach { rb.append("\n${it.first}: ${it.second}") }
        val respBody = response.body
        val type = respBody?.contentType()
        val isText = type != null && (type.type == "text" || "json" in type.subtype || "xml" in type.subtype)
        // peekBody leaves the body unread for the caller.
        if (logLevel == Level.BODY && isText && respBody!!.contentLength() >= 0) {
            rb.append("\n").append(response.peekBody(Long.MAX_VALUE).string())
        }
        LogUtils.d(rb.toString())
        return response
    }
}
