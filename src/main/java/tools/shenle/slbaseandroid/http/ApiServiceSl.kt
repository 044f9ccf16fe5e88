/*
 * Declares a Retrofit call that downloads a file from any full URL.
 */
package tools.shenle.slbaseandroid.http

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Url

/**
 * 可以设置一个公共的baseApi，所有业务都会调用到的接口
 */
interface ApiServiceSl {


   @GET
    suspend fun downloadFile(@Url fileUrl: String) : ResponseBody


}
