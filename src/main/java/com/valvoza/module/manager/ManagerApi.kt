/*
 * Declares the Retrofit calls for customer management: customer lists, details, creation and
 * editing, plus each customer's contacts, breeding records, follow-ups and orders, a data
 * overview, and order-register lists with their details. Every method is a suspend function.
 * Retrofit builds the URL query or the form body from the annotated parameters and leaves out any
 * query or field whose value is null. Paged lists take a nullable page and return
 * ResponseListBean, while single results and writes return ResponseBean. Only the first five
 * methods declare nullable return types, so only their callers must handle a null result.
 */
package com.valvoza.module.manager

import com.jaldabex.library.base.bean.OrderListItem
import com.valvoza.module.manager.bean.ContactInfo
import com.valvoza.module.manager.bean.FollowInfo
import com.valvoza.module.manager.bean.ManagerCompanyTagBean
import com.valvoza.module.manager.bean.ManagerFollowItem
import com.valvoza.module.manager.bean.ManagerKhBean
import com.valvoza.module.manager.bean.ManagerKhDetailInfo
import com.valvoza.module.manager.bean.ManagerKhYzqkItem
import com.valvoza.module.manager.bean.ManagerPermissionBean
import com.valvoza.module.manager.bean.ManagerSjgkBean
import com.valvoza.module.manager.bean.ManagerSjqyItem
import com.valvoza.module.manager.bean.ManagerTagBean
import com.valvoza.module.manager.bean.ManagerYzxxDetailBean
import com.valvoza.module.manager.bean.ManagerYzxxItem

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.http.domain.ResponseListBean

/**
 * Retrofit implements this interface from the annotations. Every path starts with a slash, so each
 * one resolves from the host of the base URL, and any path segment in that base URL is ignored.
 */
interface ManagerApi {

    /**
     * Every filter is sent on each call, empty ones included. A null filter is dropped, a null page omits paging.
     */
    @GET("/index/user/custom/getCustomList")//客户列表
    suspend fun getKhListM(
        @Query("user_name") user_name: String?,
        @Query("company_name") company_name: String?,
        @Query("customer_name") customer_name: String?,
        @Query("hobby_id") hobby_id: String?,
        @Query("nature_id") nature_id: String?,
        @Query("scale_id") scale_id: String?,
        @Query("from_id") from_id: String?,
        @Query("admin_personnel_name") admin_personnel_name: String?,
        @Query("page") page: Int?,
    ): ResponseListBean<ManagerKhBean>?

    @FormUrlEncoded
    @POST("/index/user/custom/insertInterest")//添加兴趣爱好
    suspend fun addXqahM(@Field("tag") tag: String): ResponseBean<Any>?


    @GET("/index/user/custom/getTagList")//获取标签列表
    suspend fun getTagListM(): ResponseBean<ManagerTagBean>?

    @GET("/index/user/custom/getCompanyList")//获取公司列表
    suspend fun getCompanyListM(): ResponseBean<ManagerCompanyTagBean>?


    @GET("/index/user/custom/getAuth")//获取销售管理权限
    suspend fun getManagerPermissionM(): ResponseBean<ManagerPermissionBean>?

    @FormUrlEncoded
    @POST("/index/user/custom/createCustom")//新增客户
    suspend fun addManagerUserM(
        @Field("user_name") user_name: String?,
        @Field("password") password: String?,
        @Field("tel") tel: String?,
        @Field("company_name") company_name: String?,
        @Field("duty_paragraph") duty_paragraph: String?,
        @Field("id_card") id_card: String?,
        @Field("customer_name") customer_name: String?,
        @Field("from_id") from_id: String?,
        @Field("wx_name") wx_name: String?,
        @Field("hobby_id") hobby_id: String?,
        @Field("admin_personnel_id") admin_personnel_id: String?,
        @Field("raising_pigs_time") raising_pigs_time: String?,
        @Field("scale_id") scale_id: String?,
        @Field("nature_id") nature_id: String?,
        @Field("is_technical_guidance") is_technical_guidance: String?,
        @Field("operating_province_id") operating_province_id: String?,//经营地址
        @Field("operating_city_id") operating_city_id: String?,
        @Field("operating_county_id") operating_county_id: String?,
        @Field("operating_address") operating_address: String?,
        @Field("contact") contact: String?,
        @Field("breeding_information") breeding_information: String?
    ): ResponseBean<Any>

    /**
     * Sends the createCustom fields with user_info_id in front but without contact and
     * breeding_information, which this form never carries.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/editCustom")//编辑客户
    suspend fun editManagerUserM(
        @Field("user_info_id") user_info_id: String?,
        @Field("user_name") user_name: String?,
        @Field("password") password: String?,
        @Field("tel") tel: String?,
        @Field("company_name") company_name: String?,
        @Field("duty_paragraph") duty_paragraph: String?,
        @Field("id_card") id_card: String?,
        @Field("customer_name") customer_name: String?,
        @Field("from_id") from_id: String?,
        @Field("wx_name") wx_name: String?,
        @Field("hobby_id") hobby_id: String?,
        @Field("admin_personnel_id") admin_personnel_id: String?,
        @Field("raising_pigs_time") raising_pigs_time: String?,
        @Field("scale_id") scale_id: String?,
        @Field("nature_id") nature_id: String?,
        @Field("is_technical_guidance") is_technical_guidance: String?,
        @Field("operating_province_id") operating_province_id: String?,//经营地址
        @Field("operating_city_id") operating_city_id: String?,
        @Field("operating_county_id") operating_county_id: String?,
        @Field("operating_address") operating_address: String?,
    ): ResponseBean<Any>


    /**
     * A null user_info_id leaves the query out entirely, so the request goes out with no customer
     * id.
     */
    @GET("/index/user/custom/getCustomInfo")//客户信息
    suspend fun getKhInfoM(
        @Query("user_info_id") user_info_id: String?,
    ): ResponseBean<ManagerKhDetailInfo>


    /**
     * contact_id selects which contact under user_info_id the name and mobile belong to.
     * addContact sends the same fields without it.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/editContact")//编辑客户联系人
    suspend fun editManagerLxrM(
        @Field("user_info_id") user_info_id: String?,
        @Field("contact_name") contact_name: String?,
        @Field("contact_mobile") contact_mobile: String?,
        @Field("contact_id") contact_id: String?
    ): ResponseBean<Any>

    /**
     * Paged like the other list calls: user_info_id is sent unless null, and page is omitted when null.
     */
    @GET("/index/user/custom/contactList")//客户联系人列表
    suspend fun getLxrListM(
        @Query("user_info_id") user_info_id: String?,
        @Query("page") page: Int?,
    ): ResponseListBean<ContactInfo>

    /**
     * number is a form string, so a count such as 120 is sent as the text "120".
     */
    @FormUrlEncoded
    @POST("/index/user/custom/addBreed")//添加客户养殖情况
    suspend fun addManagerYzqkM(
        @Field("user_info_id") user_info_id: String?,
        @Field("breed_id") breed_id: String?,
        @Field("number") number: String?,
    ): ResponseBean<Any>


    /**
     * Paged like contactList. The client sends only the page number and never a page size.
     */
    @GET("/index/user/custom/breedList")//客户养殖列表
    suspend fun getKhYzqkListM(
        @Query("user_info_id") user_info_id: String?,
        @Query("page") page: Int?,
    ): ResponseListBean<ManagerKhYzqkItem>

    /**
     * breed_info_id names the stored record and is the same id that delBreed takes. breed_id and
     * number are sent the same way as in addBreed.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/editBreedInfo")//修改客户养殖内容
    suspend fun editManagerYzqkM(
        @Field("user_info_id") user_info_id: String?,
        @Field("breed_info_id") breed_info_id: String?,
        @Field("breed_id") breed_id: String?,
        @Field("number") number: String?
    ): ResponseBean<Any>

    /**
     * Deletes the record breed_info_id under user_info_id. Both ids are sent unless null.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/delBreed")//删除客户养殖内容
    suspend fun delManagerYzqkM(
        @Field("user_info_id") user_info_id: String?,
        @Field("breed_info_id") breed_info_id: String?
    ): ResponseBean<Any>

    /**
     * Lists the follow-ups of user_info_id page by page. editFollow and followInfo then address
     * single entries by follow_id.
     */
    @GET("/index/user/custom/followList")//跟进列表
    suspend fun getKhGjListM(
        @Query("user_info_id") user_info_id: String?,
        @Query("page") page: Int?,
    ): ResponseListBean<ManagerFollowItem>

    /**
     * UserInfoID:用户id
     * CustomerName:客户名称
     * ContactID:联系人ID
     * FollowTime:跟进时间
     * FollowType:跟进方式
     * Content:跟进内容
     * NextTime:下次跟进时间
     */

    @FormUrlEncoded
    @POST("/index/user/custom/addFollow")//添加跟进
    suspend fun addManagerFollowM(
        @Field("user_info_id") user_info_id: String?,
        @Field("customer_name") customer_name: String?=null,
        @Field("contact_id") contact_id: String?,
        @Field("follow_time") follow_time: String?,
        @Field("follow_type") follow_type: String?,
        @Field("content") content: String?,
        @Field("next_time") next_time: String?,
        @Field("images") images: String?,
        @Field("annex") annex: String?
    ): ResponseBean<Any>


    /**
     * Same as addFollow plus follow_id. customer_name defaults to null and is then dropped from
     * the form. images and annex are sent unless null, empty or not.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/editFollow")//编辑跟进
    suspend fun editManagerFollowM(
        @Field("follow_id") follow_id: String?,
        @Field("user_info_id") user_info_id: String?,
        @Field("customer_name") customer_name: String?=null,
        @Field("contact_id") contact_id: String?,
        @Field("follow_time") follow_time: String?,
        @Field("follow_type") follow_type: String?,
        @Field("content") content: String?,
        @Field("next_time") next_time: String?,
        @Field("images") images: String?,
        @Field("annex") annex: String?
    ): ResponseBean<Any>


    /**
     * Takes no contact_id, unlike editContact, which needs one to pick an existing contact.
     */
    @FormUrlEncoded
    @POST("/index/user/custom/addContact")//添加客户联系人
    suspend fun addManagerLxrM(
        @Field("user_info_id") user_info_id: String?,
        @Field("contact_name") contact_name: String?,
        @Field("contact_mobile") contact_mobile: String?,
    ): ResponseBean<Any>

    /**
     * This path is under order, not custom. Every filter defaults to null, so a caller may pass
     * only page by name and all other queries are left out. The trailing comment marks user_id as
     * the customer id, which narrows the list to one customer.
     */
    @GET("/index/order/order/dlist")//客户订单列表
    suspend fun getKhOrderListM(@Query("goods_name") goods_name: String?=null,
                                @Query("type") type: String?=null,
                                @Query("pay_status") pay_status: String?=null,
                                @Query("order_from") order_from: String?=null,
                                @Query("s_time") s_time: String?=null,
                                @Query("e_time") e_time: String?=null,
                                @Query("user_id") user_id: String?=null,//客户id
                                @Query("page") page: Int?): ResponseListBean<OrderListItem>

    /**
     * type has no default and is non-null, so it is on every request. The result is one bean, not
     * a page.
     */
    @GET("/index/user/customdata/overview")//数据概况
    suspend fun getSjgkM(@Query("type") type: String): ResponseBean<ManagerSjgkBean>



    /**
     * This path is under personalcenter, not custom. user_name is sent unless null, even when empty.
     */
    @GET("/index/user/personalcenter/clist")
    suspend fun getSjqyListM(@Query("user_name") user_name: String?,
                             @Query("page") page: Int?): ResponseListBean<ManagerSjqyItem>

    /**
     * Also under the order path. All six filters default to null and only page must be given, so a
     * call with page = 1 alone asks for the first page with no filter queries attached.
     */
    @GET("/index/order/order/orderRegister")
    suspend fun getYzxxListM(@Query("consignee") consignee: String?=null,
                             @Query("start_time") start_time: String?=null,
                             @Query("end_time") end_time: String?=null,
                             @Query("province_id") province_id: String?=null,
                             @Query("city_id") city_id: String?=null,
                             @Query("county_id") county_id: String?=null,
                             @Query("page") page: Int?): ResponseListBean<ManagerYzxxItem>

    /**
     * order_id defaults to null, and a call without it sends the request with no query at all.
     */
    @GET("/index/order/order/orderRegisterinfo")
    suspend fun getYzxxDetailM(@Query("order_id") order_id: String?=null): ResponseBean<ManagerYzxxDetailBean>


    /**
     * follow_id is the same id that editFollow sends. A null follow_id drops it from the query.
     */
    @GET("/index/user/custom/followInfo")//跟进详情
    suspend fun getFollowInfoM(@Query("follow_id") follow_id: String?): ResponseBean<FollowInfo>

}
