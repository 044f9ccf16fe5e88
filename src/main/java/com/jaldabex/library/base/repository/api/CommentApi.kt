/*
 * Retrofit service for shared endpoints: ad-click reporting, uploading one image or video as a
 * single multipart part, and fetching region data. Each call is a suspend function that returns
 * its data inside a ResponseBean wrapper.
 */
package com.jaldabex.library.base.repository.api

import com.lljjcoder.bean.CustomCityData
import com.jaldabex.library.base.bean.UpSuccessBean
import com.jaldabex.library.base.bean.UpVideoSuccessBean
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import tools.shenle.slbaseandroid.http.ApiServiceSl
import tools.shenle.slbaseandroid.http.domain.ResponseBean

const val app_host = "https://www.app.example/"

interface CommentApi : ApiServiceSl {

    /**
     * 广告位点击回调
     */
    @GET("/index/goods/blockItem/itemClick")
    suspend fun getAdItemClickM(@Query("item_id") item_id: String,@Query("goods_id") goods_id: String?):ResponseBean<Any>
    /**
     * 上传图片
     */
    @Multipart
    @POST("/index/index/Upload/uploadImage")
    suspend fun upLoadFileM( @Part file: MultipartBody.Part):ResponseBean<UpSuccessBean>
    /**
     * 上传视频
     */
    @Multipart
    @POST("/index/index/Upload/uploadvideo")
    suspend fun upLoadVideoFileM( @Part file: MultipartBody.Part):ResponseBean<UpVideoSuccessBean>
    /**
     * 获取地址信息
     */
    @GET("/index/index/index/getregionjson")
    suspend fun getAddressToAppM():ResponseBean<MutableList<CustomCityData>>


}
