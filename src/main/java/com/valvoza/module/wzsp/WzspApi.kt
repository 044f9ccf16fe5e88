/*
 * Declares HTTP endpoints as a Retrofit interface whose suspend functions must be called from a
 * coroutine. They cover article categories, lists and details, collecting and un-collecting
 * content, live and video lists, video details and play counts. A single object comes back wrapped
 * in ResponseBean, and a paged list comes back in ResponseListBean for the page number the caller
 * passes. Every call is a GET with query parameters except the play-count call, which is a
 * form-encoded POST.
 */
package com.valvoza.module.wzsp

import com.valvoza.module.wzsp.bean.VideoDetailBean
import com.valvoza.module.wzsp.bean.WzCateBean
import com.valvoza.module.wzsp.bean.WzDetailBean
import com.valvoza.module.wzsp.bean.WzListItem
import com.valvoza.module.wzsp.bean.ZbListItem
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.http.domain.ResponseListBean

interface WzspApi {

    // 获取文章分类 /index/article/article/categoryClist
    @GET("/index/article/article/categoryClist")
    suspend fun getWzCateM(): ResponseBean<List<WzCateBean>>

    // 获取推荐文章列表 /index/article/article/recommendList
    @GET("/index/article/article/recommendList")
    suspend fun getHomeTjWzListM(
        @Query("page") page: Int?
    ): ResponseListBean<WzListItem>

    // 获取文章详情 /index/article/article/info
    @GET("/index/article/article/info")
    suspend fun getWzDetailM(
        @Query("id") id: String? = null,
        @Query("item_type") item_type: String? = null
    ): ResponseBean<WzDetailBean>

    // 获取文章列表 /index/article/article/dlist
    @GET("/index/article/article/dlist")
    suspend fun getWzListM(
        @Query("category_id") category_id: String? = null,// 文章分类
        @Query("item_type") item_type: String? = null,// type 1文章标题，2;视频标题，3;直播标题，4
        @Query("is_collect") is_collect: String? = null,// 是否收藏 0否 1是 不传查全部
        @Query("page") page: Int?
    ): ResponseListBean<WzListItem>

    // 收藏文章/直播/视频 /index/article/contentCollect/operate
    @GET("/index/article/contentCollect/operate")
    suspend fun dzWzspM(
        @Query("id") id: String?,// id
        @Query("cate") cate: String,// 1，收藏文章合成素材  2，收藏型视频合成素材 3,宣教中心直播 4,宣教中心视频
        @Query("type") type: String// 实时内容类型：1.文章合成素材 3.视频合成素材 2.直播 4.视频
    ): ResponseBean<Any>

    // 取消收藏文章/直播/视频 /index/article/contentCollect/cancellationoperate
    @GET("/index/article/contentCollect/cancellationoperate")
    suspend fun cancleDzWzspM(
        @Query("id") id: String?,// id
        @Query("cate") cate: String,// 1，收藏文章合成素材  2，收藏型视频合成素材 3,宣教中心直播 4,宣教中心视频
        @Query("type") type: String// 实时内容类型：1.文章合成素材 3.视频合成素材 2.直播 4.视频
    ): ResponseBean<Any>

    // 获取直播列表 /index/content/content/getLiveList
    // status 状态：（1未开始，2.进行中，3.已结束）
    @GET("/index/content/content/getLiveList")
    suspend fun getZbListM(
        @Query("status") status: Int? = null,
        @Query("limit") limit: Int? = 15,
        @Query("page") page: Int?
    ): ResponseListBean<ZbListItem>

    // 获取视频列表 /index/content/content/getVideoList
    // is_collect 是否收藏 0 否 1是 不传查全部
    @GET("/index/content/content/getVideoList")
    suspend fun getSpListM(
        @Query("limit") limit: Int? = 15,
        @Query("is_collect") is_collect: Int,
        @Query("page") page: Int?
    ): ResponseListBean<VideoDetailBean>

    // 获取视频详情 /index/content/content/getVideoDetail
    @GET("/index/content/content/getVideoDetail")
    suspend fun getSpDetailM(
        @Query("id") id: String?
    ): ResponseBean<VideoDetailBean>

    // 增加播放量 /index/content/content/incPlayNum
    @FormUrlEncoded
    @POST("/index/content/content/incPlayNum")
    suspend fun addSpPlayNumM(
        @Field("id") id: String
    ): ResponseBean<Any>
}
