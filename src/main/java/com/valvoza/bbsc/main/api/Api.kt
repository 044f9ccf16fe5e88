/*
 * Declares the app's HTTP API as a Retrofit service interface, with one suspend method per server
 * endpoint: login and account binding, profile edits, home and news content, goods search, cart,
 * checkout, orders, payment, addresses and comments. Relative paths resolve against the base URL
 * of the Retrofit instance that creates the service, and each result comes wrapped in
 * ResponseBean, or ResponseListBean for paged lists. The two WeChat methods are the exception:
 * they use absolute URLs and return WXLoginBean and WXUserBean directly. Those two must run in
 * order, with the access token and openid from getWxTokenBeanM passed to getWxUserInfoM. Several
 * calls share ids the caller has to carry between them: cart ids go to checkOutM, and the address
 * id from the address calls goes to submitOrderM.
 */
package com.valvoza.bbsc.main.api

import com.landario.zhuyitong.base.bean.HomeBjBean
import com.landario.zhuyitong.base.bean.ZJDetailItem
import com.jaldabex.library.base.bean.AdBean
import com.jaldabex.library.base.bean.AddressBean
import com.jaldabex.library.base.bean.AddressCreateBean
import com.jaldabex.library.base.bean.CodeBean
import com.jaldabex.library.base.bean.ConfirmOrder
import com.jaldabex.library.base.bean.H5ToAppBean
import com.jaldabex.library.base.bean.OrderListItem
import com.jaldabex.library.base.bean.UnitValue
import com.jaldabex.library.base.bean.UserBean
import com.valvoza.bbsc.bean.AMsgActDetailBean
import com.valvoza.bbsc.bean.AccountNumberBean
import com.valvoza.bbsc.bean.AppInitBean
import com.valvoza.bbsc.bean.AppMsgActItem
import com.valvoza.bbsc.bean.AppMsgNewsItem
import com.valvoza.bbsc.bean.AppMsgNum
import com.valvoza.bbsc.bean.AppMsgOrderItem
import com.valvoza.bbsc.bean.AutoSchemeCodeBean
import com.valvoza.bbsc.bean.AutoTokenBean
import com.valvoza.bbsc.bean.Brand
import com.valvoza.bbsc.bean.CartBean
import com.valvoza.bbsc.bean.CartNumBean
import com.valvoza.bbsc.bean.CollectionBean
import com.valvoza.bbsc.bean.GoodsAllCateBean
import com.valvoza.bbsc.bean.GoodsCartArrBean
import com.valvoza.bbsc.bean.HomePersonBean
import com.valvoza.bbsc.bean.ItemPersonSettingD
import com.valvoza.bbsc.bean.ItemPersonSettingList
import com.valvoza.bbsc.bean.OrderCommentListItem
import com.valvoza.bbsc.bean.OrderPayBean
import com.valvoza.bbsc.bean.PayBean
import com.valvoza.bbsc.bean.PayResultBean
import com.valvoza.bbsc.main.activity.MainActivity
import com.valvoza.uilibrary.bean.CommentBean
import com.valvoza.uilibrary.bean.CommentListBean
import com.valvoza.uilibrary.bean.CqDetail
import com.valvoza.uilibrary.bean.CqListItem
import com.valvoza.uilibrary.bean.GoodsCateBean
import com.valvoza.uilibrary.bean.GoodsDetailBean
import com.valvoza.uilibrary.bean.HotKeyword
import com.valvoza.uilibrary.bean.OrderDetailBean
import com.valvoza.uilibrary.bean.OrderFhItemBean
import com.valvoza.uilibrary.bean.OrderToPayBean
import com.valvoza.uilibrary.bean.SearchInitBean
import com.valvoza.uilibrary.bean.UserDetailInfo
import com.valvoza.uilibrary.bean.ZcshowListItem
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import tools.shenle.slbaseandroid.baseall.bean.WXLoginBean
import tools.shenle.slbaseandroid.baseall.bean.WXUserBean
import tools.shenle.slbaseandroid.http.domain.ResponseBean
import tools.shenle.slbaseandroid.http.domain.ResponseListBean
import tools.shenle.slbaseandroid.tool.PackageUtils
import tools.shenle.slbaseandroid.tool.UIUtilsSl

/**
 * Every POST method is marked FormUrlEncoded and sends its arguments as form fields, while every
 * GET method sends them as query parameters. Retrofit leaves out any field or query whose argument
 * is null, so the many nullable parameters that default to null are simply not sent. Non-null
 * defaults are sent like normal values. Defaults written as calls, such as
 * MainActivity.getUm_deviceToken() in loginM or PackageUtils.getSign(UIUtilsSl.getContext()) in
 * the fusion-auth methods, are evaluated again on each call that omits the argument. This means
 * the device token or context has to be ready at that moment. Endpoints that return no useful
 * payload use ResponseBean<Any>. Paged endpoints take a page number and return ResponseListBean.
 */
interface Api {


    /**
     * 检查code
     *  @param code code
     */
    @FormUrlEncoded
    @POST("/index/user/user/wxLogin")
    suspend fun loginWxM(@Field("code") code: String): ResponseBean<UserBean>

    /**
     * 微信登录绑定手机号
     *  @param cert_code 手机号验证码
     *  @param verifyToken yiduntoken
     */
    @FormUrlEncoded
    @POST("/index/user/user/wxLoginBindMobile")
    suspend fun bindPhoneM(
        @Field("cert_code") cert_code: String?,
        @Field("verifyToken") verifyToken: String?
    ): ResponseBean<UserBean>


    /**
     * 易盾登录
     *  @param verifyToken yiduntoken
     */
    @FormUrlEncoded
    @POST("/index/user/user/verifyWithFusionAuthToken")
    suspend fun authLoginM(@Field("verifyToken") verifyToken: String?): ResponseBean<UserBean>

    /**
     * 手机号登录绑定微信
     *  @param code 授权码
     */
    @FormUrlEncoded
    @POST("/index/user/user/mobileLoginBindWx")
    suspend fun bindWxM(@Field("code") code: String): ResponseBean<CodeBean>

    /**
     * 解除微信绑定
     */
    @GET("/index/user/user/wxUnbind")
    suspend fun removeWxBindingM(): ResponseBean<Any>

    /**
     * 登录 user_name
     *  @param user_name 用户名
     *  @param password 密码
     *  @param distinct_id 【必传】当前设备的device_token，用于APP推送
     *  @param distinct_type 【必传】1=Android，2=IOS
     */
    @FormUrlEncoded
    @POST("/index/user/user/userNameLogin")
    suspend fun loginM(
        @Field("user_name") user_name: String,
        @Field("password") password: String,
        @Field("distinct_id") distinct_id: String = MainActivity.getUm_deviceToken(),
        @Field("distinct_type") distinct_type: String = "1"
    ): ResponseBean<UserBean>

    /**
     * 获取验证码
     *  @param type 1=绑定手机，2=找回密码，3=修改绑定手机原手机号
     */
    @FormUrlEncoded
    @POST("/index/user/user/sendsms")
    suspend fun sendSmsM(@Field("type") type: Int): ResponseBean<Any>

    /**
     * 验证短信
     *  @param type 1=绑定手机，2=找回密码，3=修改绑定手机原手机号
     *  @param password 密码
     *  @param verifycode 验证码
     */
    @FormUrlEncoded
    @POST("/index/user/user/updatePassword")
    suspend fun updatePasswordM(
        @Field("type") type: Int,
        @Field("password") password: String,
        @Field("verifycode") verifycode: String
    ): ResponseBean<Any>

    /**
     * 忘记密码
     *  @param verifyToken 易盾token
     *  @param password 密码
     */
    @FormUrlEncoded
    @POST("/index/user/user/forgetPassword")
    suspend fun setPwdM(
        @Field("verifyToken") verifyToken: String?,
        @Field("password") password: String?
    ): ResponseBean<Any>

    /**
     * 找回密码设置密码
     *  @param password 密码
     */
    @FormUrlEncoded
    @POST("/index/user/user/editPassword")
    suspend fun findPwdM(@Field("password") password: String?): ResponseBean<UserBean>


    /**
     * 修改用户名
     *  @param user_name 用户名
     */
    @FormUrlEncoded
    @POST("/index/user/personalcenter/editUserName")
    suspend fun changeUserNameM(@Field("user_name") user_name: String? = null): ResponseBean<Any>

    /**
     * 修改用户资料
     *  @param birth 生日
     *  @param avatar_url 头像采用base64位格式了
     *  @param sex 性别，0=保密，1=男，2=女
     *  @param province_id 省ID
     *  @param city_id 市ID
     *  @param county_id 县ID
     */
    @FormUrlEncoded
    @POST("/index/user/personalcenter/editUserInfo")
    suspend fun changeUserInfoM(
        @Field("birth") birth: String? = null,
        @Field("avatar_url") avatar_url: String?,
        @Field("customer_name") customer_name: String? = null,
        @Field("sex") sex: String? = null,
        @Field("province_id") province_id: String? = null,
        @Field("city_id") city_id: String? = null,
        @Field("county_id") county_id: String? = null,
    ): ResponseBean<Any>


    /**
     * 获取用户的详细信息
     */
    @GET("/index/user/personalcenter/getUserInfo")
    suspend fun getUserInfoM(): ResponseBean<UserDetailInfo>


    /**
     * 获取小助手信息
     */
    @GET("/index/user/user/index")
    suspend fun getHomePersonM(): ResponseBean<HomePersonBean>


    /**
     * 获取小助手文章列表
     */
    @GET("/index/user/article/dlist")
    suspend fun getPersonSettingdlistM(): ResponseBean<ItemPersonSettingList>


    /**
     * 获取小助手文章详情
     * @param id 文章ID
     */
    @GET("/index/user/article/cget")
    suspend fun getPersonSettingdDetailM(@Query("id") id: String): ResponseBean<ItemPersonSettingD>


    /**
     * /获取首页猪价信息
     * @param province_name 省
     * @param city_name 市
     * @param county_name 县
     */
    @GET("/index/content/quote/pigPrice")
    suspend fun getZjInfoM(
        @Query("province_name") province_name: String?,
        @Query("city_name") city_name: String?,
        @Query("county_name") county_name: String?
    ): ResponseBean<HomeBjBean>

    /**
     * 获取当前省市的猪价列表
     * @param type 类型， 1=近3日，2=近10天半月内（由于时效性，近10天的数据分别调2次此接口获取半月内数据），3=一个月内，
     * @param province_name 省
     * @param city_name 市
     * @param county_name 县
     * @param page 页数
     */
    @GET("/index/content/quote/getPigPriceList")
    suspend fun getZjDetailM(
        @Query("type") type: String?,
        @Query("province_name") province_name: String?,
        @Query("city_name") city_name: String?,
        @Query("county_name") county_name: String?,
        @Query("page") page: Int?,
    ): ResponseListBean<ZJDetailItem>


    /**
     * 获取首页广告
     * @param block_id "1" 轮播
     * @param block_id "2" 推荐
     * @param limit 数量
     */
    @GET("/index/goods/blockItem/itemlist")
    suspend fun getAdM(
        @Query("block_id") block_id: String,
        @Query("limit") limit: Int?
    ): ResponseBean<List<AdBean>>


    /**
     * 获取监控列表
     * @param limit 数量
     * @param page 页数
     */
    @GET("/index/content/apifactory/monitorList")
    suspend fun getZcListM(
        @Query("limit") limit: Int? = 15,
        @Query("page") page: Int?
    ): ResponseListBean<ZcshowListItem>


    /**
     * 获取创新列表
     * @param limit 数量
     * @param page 页数
     */
    @GET("/index/content/apifactory/factoryList")
    suspend fun getCqListM(
        @Query("limit") limit: Int? = 15,
        @Query("page") page: Int?
    ): ResponseListBean<CqListItem>

    /**
     * 获取创新详情
     * @param factory_id
     */
    @GET("/index/content/apifactory/getFactoryDetail")
    suspend fun getCqDetailM(@Query("factory_id") factory_id: String?): ResponseBean<CqDetail>

    /**
     * 获取状态栏内容
     */
    @GET("/index/index/index/h5toapp")
    suspend fun getH5ToAppM(): ResponseBean<H5ToAppBean>

    /**
     * 获取启动配置
     */
    @GET("/index/index/index/appinit")
    suspend fun getAppInitBeanM(): ResponseBean<AppInitBean>

    /**
     * 获取所有头条内容 type:10=资讯，11=个人圈，12=养猪提醒，13=行情，15=公告，16=年报
     * @param page 页数
     */
    @GET("/index/article/article/dlist")
    suspend fun getMsgNewsListM(
        @Query("item_type") type: String = "10",
        @Query("page") page: Int
    ): ResponseListBean<AppMsgNewsItem>


    /**
     * 获取消息数量
     * uread_article_num 未读文章数量
     */
    @GET("/index/article/article/nreadNumber")
    suspend fun getMsgNumM(): ResponseBean<AppMsgNum>


    /**
     * 获取订单消息列表
     */
    @GET("/index/order/order/orderLog")
    suspend fun getMsgOrderListM(@Query("page") page: Int): ResponseListBean<AppMsgOrderItem>


    /**
     * 获取活动消息列表
     */
    @GET("/index/content/apiactivity/activitylist")
    suspend fun getMsgActListM(@Query("page") page: Int): ResponseListBean<AppMsgActItem>


    /**
     * 获取活动消息列表详情
     */
    @GET("/index/content/apiactivity/getActivityDetail")
    suspend fun getMsgActDetailM(
        @Query("activity_id") activity_id: String?,
        @Query("page") page: Int
    ): ResponseBean<AMsgActDetailBean>


    /**
     * 获取购物车数量
     */
    @GET("/index/order/order/cartNumber")
    suspend fun getCartNumM(): ResponseBean<CartNumBean>


    /**
     * 获取热搜关键字
     */
    @GET("/index/goods/goods/indexSearchKeyword")
    suspend fun getHomehotSearchKeyM(): ResponseBean<MutableList<HotKeyword>>


    /**
     *获取商品分类
     */
    @GET("/index/goods/goodsapi/categoryList")
    suspend fun getCateM(): ResponseBean<MutableList<GoodsCateBean>>


    /**
     *获取商品属性
     * @param goodsId 商品id
     */
    @GET("/index/goods/goodsapi/goodsAttr")
    suspend fun getGoodsAttrM(@Query("goods_id") goodsId: String?): ResponseBean<GoodsCartArrBean>



    /**
     *获取商品品牌列表
     */
    @GET("/index/goods/goodsapi/brandList")
    suspend fun getGoodsBrandListM(): ResponseBean<MutableList<Brand>>


    /**
     * 商品查询接口
     * @param type 查询类型 block=分类查询，keyword=搜索关键字 4=推荐模块 5=猪朋反馈 7=淘宝好券
     * @param page 页数
     * @param category_id 分类id
     * @param keyword 搜索关键字
     * @param goods_id 商品查询，多个用,分割
     * @param sort 排序，order_num=综合排序，shop_price=价格从低到高，商品id=装修页指定商品排序
     * @param desc 排序其它条件，asc=从低到高，desc=从高到低
     * @param limit 数量
     */
    @GET("/index/goods/goodsapi/goodsList")
    suspend fun getGoodsCateAllM(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("category_id") category_id: String? = null,
        @Query("brand_id") brand_id: String? = null,
        @Query("keyword") keyword: String? = null,
        @Query("goods_id") goods_id: String? = null,
        @Query("sort") sort: String? = null,
        @Query("desc") desc: String? = null,
        @Query("user_id") user_id: String? = null,
        @Query("limit") limit: Int? = 15
    ): ResponseBean<GoodsAllCateBean>


    /**
     * 获取搜索初始数据(搜索结果)
     * @param page 页数
     */
    @GET("/index/goods/goodsapi/search")
    suspend fun getSearchInitM(@Query("page") page: Int): ResponseBean<SearchInitBean>



    /**
     * First step of the WeChat login flow, following the standard OAuth2 code exchange: the
     * authorization code from the WeChat SDK callback is sent with the app id, secret and
     * grant_type "authorization_code". The result is an access token and openid. The absolute URL
     * overrides the Retrofit base URL, so this request goes straight to WeChat instead of the app
     * server. The body is parsed directly into WXLoginBean with no ResponseBean envelope, so the
     * app server's code and message handling does not apply here. An authorization code is
     * single-use, so calling this twice with the same code gets an error response instead of a
     * token.
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    suspend fun getWxTokenBeanM(
        @Query("appid") appid: String = "YOUR_WX_APP_ID",
        @Query("secret") secret: String = "YOUR_WX_APP_SECRET",
        @Query("code") code: String,
        @Query("grant_type") grant_type: String = "authorization_code",
    ): WXLoginBean


    /**
     * Second step of the WeChat flow, called only after getWxTokenBeanM has returned. It needs
     * both the access_token and the openid from that result, and sending a token without its
     * matching openid fails. Like the token call, it uses an absolute WeChat URL and parses the
     * raw body into WXUserBean with no ResponseBean wrapper. The user profile it returns comes
     * straight from WeChat. For binding WeChat to an account on the app server, this interface
     * instead sends a code to the server through loginWxM or bindWxM.
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getWxUserInfoM(
        @Query("access_token") access_token: String,
        @Query("openid") openid: String,
    ): WXUserBean


    /**
     *获取自动tu登录通行证
     * @param platform "Android"
     * @param androidPackageName 包名
     * @param androidPackageSign 签名
     */
    @FormUrlEncoded
    @POST("/index/user/user/getFusionAuthToken")
    suspend fun getAuthTokenM(
        @Field("platform") platform: String = "Android",
        @Field("androidPackageName") androidPackageName: String = "com.valvoza.bbsc",
        @Field("androidPackageSign") androidPackageSign: String =
            PackageUtils.getSign(UIUtilsSl.getContext())
    ): ResponseBean<AutoTokenBean>


    /**
     *获取自动登录token
     * @param platform "Android"
     * @param androidPackageName 包名
     * @param androidPackageSign 签名
     */
    @FormUrlEncoded
    @POST("/index/user/user/getschemecode")
    suspend fun getAuthSchemeCodeBeanM(
        @Field("platform") platform: String = "Android",
        @Field("scene_id") scene_id: String = "100001",
        @Field("androidPackageName") androidPackageName: String = "com.valvoza.bbsc",
        @Field("androidPackageSign") androidPackageSign: String =
            PackageUtils.getSign(UIUtilsSl.getContext())
    ): ResponseBean<AutoSchemeCodeBean>


    /**
     * 领取通知
     * @param order_id
     * @param log_id
     */
    @GET("/index/order/order/cget")
    suspend fun getOrderDetailM(
        @Query("order_id") order_id: String?,
        @Query("log_id") log_id: String? = null
    ): ResponseBean<OrderDetailBean>

    /**
     * 获取订单列表
     * @param goods_name
     * @param type
     * @param order_from
     * @param pay_status
     * @param s_time
     * @param e_time
     * @param page
     *
     */
    @GET("/index/order/order/dlist")
    suspend fun getOrderListM(
        @Query("goods_name") goods_name: String? = null,
        @Query("type") type: String? = null,
        @Query("pay_status") pay_status: String? = null,
        @Query("order_from") order_from: String? = null,
        @Query("s_time") s_time: String? = null,
        @Query("e_time") e_time: String? = null,
        @Query("page") page: Int
    ): ResponseListBean<OrderListItem>


    /**
     * 获取地址详情
     * @param  address_id 地址id
     */
    @GET("/index/order/receivingAddress/cget")
    suspend fun getAddressInfoM(@Query("address_id") address_id: String): ResponseBean<AddressBean>


    /**
     * 获取订单的记录
     * @param order_id
     *
     */
    @GET("/index/order/order/payRecordList")
    suspend fun getPayListM(@Query("order_id") order_id: String?): ResponseBean<OrderPayBean>



    /**
     * 获取地址列表
     */
    @GET("/index/order/receivingAddress/dlist")
    suspend fun getAddressListM(): ResponseListBean<AddressBean>


    /**
     * @param order_id 订单号
     * 获取订单的物流数据
     */
    @GET("/index/order/order/orderIssued")
    suspend fun getFhListM(@Query("order_id") order_id: String?): ResponseBean<MutableList<OrderFhItemBean>>


    /**
     * 获取银行账号列表
     */
    @GET("/index/order/order/bankList")
    suspend fun getOrderAccountNumberListM(

    ): ResponseBean<MutableList<AccountNumberBean>>


    /**
     * 获取支付结果
     * 唯一参数订单id
     */
    @FormUrlEncoded
    @POST("/index/order/order/orderStatus")
    suspend fun getPayResultM(@Field("order_id") order_id: String?): ResponseBean<PayResultBean>


    /**
     * 获取待评论列表
     * @param order_id
     * @param page
     *
     */
    @GET("/index/order/order/commontList")
    suspend fun getOrderNeedCommentListM(
        @Query("order_id") order_id: String?,
        @Query("page") page: Int
    ): ResponseListBean<OrderCommentListItem>


    /**
     *  获取支付方式
     *  @param order_id 订单id
     *  @param payment_id 支付方式
     *  @param user_id 用户id
     *  @param pay_type pay_way=2 传2
     */
    @FormUrlEncoded
    @POST("/index/order/order/payorder")
    suspend fun getPayM(
        @Field("order_id") order_id: String?,
        @Field("payment_id") payment_id: String? = null,
        @Field("pay_type") pay_type: String? = null,
        @Field("user_id") user_id: String? = null,
        @Field("money_paid") money_paid: String? = null,
        @Field("bank_account") bank_account: String? = null,
        @Field("bank_num") bank_num: String? = null
    ): ResponseBean<PayBean>


    /**
     * 获取评论详情
     * @param comment_id
     *
     */
    @GET("/index/goods/comment/commentInfo")
    suspend fun getCommentDetailM(@Query("comment_id") comment_id: String): ResponseBean<CommentBean>


    /**
     * 获取评论列表
     * @param goods_id
     *  @param img 是否带图，传1带图
     *  @param page 页数
     */
    @GET("/index/goods/comment/commentList")
    suspend fun getCommentListM(
        @Query("goods_id") goods_id: String,
        @Query("img") img: String?,
        @Query("page") page: Int
    ): ResponseBean<CommentListBean>

    /**
     * 获取商品详情
     * @param goodsId
     *
     */
    @GET("/index/goods/goodsapi/goodsDetail")
    suspend fun getGoodsDetailM(@Query("goods_id") goodsId: String?): ResponseBean<GoodsDetailBean>

    /**
     * 删除地址
     * @param address_id 地址id
     *
     */
    @GET("/index/order/receivingAddress/delete")
    suspend fun delAddressM(@Query("address_id") address_id: String): ResponseBean<Any>


    /**
     * 全量修改地址
     *  @param consignee 姓名 tel 电话  address
     */
    @FormUrlEncoded
    @POST("/index/order/receivingAddress/update")
    suspend fun editAddressM(
        @Field("user_id") user_id: String?,
        @Field("address_id") address_id: String,
        @Field("consignee") consignee: String?,
        @Field("tel") tel: String?,
        @Field("province_id") province_id: String? = null,
        @Field("province") province: String? = null,
        @Field("city_id") city_id: String? = null,
        @Field("city") city: String? = null,
        @Field("county_id") county_id: String? = null,
        @Field("county") county: String? = null,
        @Field("address") address: String? = null,
        @Field("is_default") is_default: Int? = 1,
    ): ResponseBean<Any>


    /**
     * 新增地址
     *  @param consignee 姓名 tel 电话  address
     */
    @FormUrlEncoded
    @POST("/index/order/receivingAddress/add")
    suspend fun createAddressM(
        @Field("user_id") user_id: String?,
        @Field("consignee") consignee: String?,
        @Field("tel") tel: String?,
        @Field("province_id") province_id: String? = null,
        @Field("province") province: String? = null,
        @Field("city_id") city_id: String? = null,
        @Field("city") city: String? = null,
        @Field("county_id") county_id: String? = null,
        @Field("county") county: String? = null,
        @Field("address") address: String? = null,
        @Field("is_default") is_default: Int? = 1,
    ): ResponseBean<AddressCreateBean>


    /**
     * 收货
     *  @param order_id 订单id
     *  order_id	String	订单id
     * user_id
     */
    @GET("/index/order/order/orderStockReceive")
    suspend fun confirmOrderM(
        @Query("order_id") order_id: String?,
        @Query("user_id") user_id: String? = null,
    ): ResponseBean<Any>


    /**
     * 清除搜索历史
     *
     */
    @GET("/index/goods/goodsapi/delKeyword")
    suspend fun delSearchHistoryM(): ResponseBean<Any>


    /**
     * 作废订单
     *  @param order_id 订单id
     *  @param reason 作废订单原因
     *  user_id
     */
    @GET("/index/order/order/void")
    suspend fun destoryOrderM(
        @Query("order_id") order_id: String?,
        @Query("reason") reason: String?,
        @Query("user_id") user_id: String? = null,
    ): ResponseBean<Any>


    /**
     * 切换购物车
     *  @param cart_id 购物车商品ID
     *  @param is_choose 是否选中
     */
    @GET("/index/order/order/cartChoose")
    suspend fun changeChooseM(
        @Query("cart_id") cart_id: String?,
        @Query("is_choose") is_choose: Int? = 0
    ): ResponseBean<Any>


    /**
     * 切换购物车商品单位
     *  @param cart_id 购物车商品ID
     *  @param unit_id 单位ID
     */
    @FormUrlEncoded
    @POST("/index/order/order/cartReplaceUnit")
    suspend fun changeUnitM(
        @Field("cart_id") cart_id: String?,
        @Field("unit_id") unit_id: String?
    ): ResponseBean<Any>


    /**
     * 修改购物车数量
     *  @param cart_id 购物车商品ID（goods_type_cart使用cart_id，商超使用store_cart_id）
     *  @param goods_number 购买数量（输入框获得焦点时或失去焦点时执行此接口，上传对应当前输入框显示的数量）
     */
    @FormUrlEncoded
    @POST("/index/order/order/cartGoodsNunber")
    suspend fun changeCartNumM(
        @Field("cart_id") cart_id: String?,
        @Field("goods_number") goods_number: Int?,
        @Field("user_id") user_id: String? = null,
    ): ResponseBean<Any>


    /**
     * 删除购物车
     *  @param cart_id 购物车商品ID（goods_type_cart使用cart_id，商超使用store_cart_id）
     *  @param is_invalid 1=删除所有失效商品，0=普通删除
     *  user_id
     */
    @GET("/index/order/order/cartDelete")
    suspend fun delCartGoodsM(
        @Query("cart_id") cart_id: String?,
        @Query("is_invalid") is_invalid: Int? = 0,
        @Query("user_id") user_id: String? = null,
    ): ResponseBean<Any>


    /**
     * 加入购物车
     *  @param goods_str 商品数据
     */
    @FormUrlEncoded
    @POST("/index/order/order/addCart")
    suspend fun addCartM(
        @Field("goods") goods_str: String,
        @Field("user_id") user_id: String? = null,
    ): ResponseBean<CartNumBean>


    /**
     * 单位切换
     *  @param goods_id
     *  @param sku_id 规格ID
     *  @param unit_id 单位ID
     *  @param goods_number 数量
     */
    @FormUrlEncoded
    @POST("/index/order/order/addGoods")
    suspend fun changeAddCartNumM(
        @Field("goods_id") goods_id: String,
        @Field("sku_id") sku_id: String,
        @Field("unit_id") unit_id: String,
        @Field("goods_number") goods_number: Int?
    ): ResponseBean<UnitValue>


    /**
     * 批量加入购物车
     *  @param goods
     */
    @FormUrlEncoded
    @POST("/index/order/order/addListCart")
    suspend fun addListCartDkM(
        @Field("goods") goods: String,
        @Field("user_id") user_id: String?,
    ): ResponseBean<Any>


    /**
     * 获取购物车列表
     * @param order_from 订单来源，不传表示购物车，O2O=蛋鸡专用，16=KP团购活动
     */
    @GET("/index/order/order/cartList")
    suspend fun getCartListM(
        @Query("user_id") user_id: String? = null,
        @Query("order_from") order_from: String? = null
    ): ResponseBean<CartBean>


    /**
     * 获取订单详情
     *  @param cart_id
     */
    @FormUrlEncoded
    @POST("/index/order/order/checkEditOrder")
    suspend fun checkOutEditM(
        @Field("cart_id") cart_id: String,
        @Field("coupon_id") coupon_id: String? = null,
        @Field("type") type: String? = null,
        @Field("address_id") address_id: String? = null
    ): ResponseBean<ConfirmOrder>


    /**
     * 获取订单详情
     *  @param cart_id
     *  @param coupon_id 优惠券ID
     *  @param user_id 当前登录会员ID
     *  @param type  0=仅购物车常规支付，1=余额支付，3=传统养猪小程序
     *  @param address_id 用户收货地址id
     *  @param order_from 订单来源，不传表示购物车，O2O=蛋鸡专用，16=KP团购活动
     */
    @FormUrlEncoded
    @POST("/index/order/order/checkOrder")
    suspend fun checkOutM(
        @Field("cart_id") cart_id: String?,
        @Field("coupon_id") coupon_id: Int? = null,
        @Field("user_id") user_id: String? = null,
        @Field("type") type: Int? = null,
        @Field("address_id") address_id: String? = null,
        @Field("order_from") order_from: String? = null
    ): ResponseBean<ConfirmOrder>

     /**
     * 创建订单
     *  @param cart_list 类型【JSON】“商品结构体”，请确定结构完整，商城部分规格部分不填，SKU编号、单位编号、价格、数量
     *  @param address_id 用户收货地址ID，注意：上一步checkOrder外送的收货地址没有ID，可通过调用添加地址接口并重载地址列表获得收货地址ID传入
     *  @param pay_type 1=NASA一卡通，2=公对企，3=企对公，4=微信，5=积分
     *  @param remarks 订单备注
     *  @param order_from 订单来源，不传表示购物车，O2O=蛋鸡专用，16=KP团购活动
     */
    @FormUrlEncoded
    @POST("/index/order/order/addOrder")
    suspend fun submitOrderM(
        @Field("cart_list") cart_list: String,
        @Field("address_id") address_id: String? = null,
        @Field("pay_type") pay_type: String?,
        @Field("remarks") remarks: String? = null,
        @Field("order_from") order_from: String? = null,
        @Field("user_id") user_id: String? = null
    ): ResponseBean<OrderToPayBean>

    /**
     * 发布评论
     *  @param rec_id 订单ID
     *  @param content 评论文字
     *  @param goods_rank 评分
     *  @param attachment 图片评论，格式string,string
     *
     */
    @FormUrlEncoded
    @POST("/index/goods/comment/addcomment")
    suspend fun submitCommentM(
        @Field("rec_id") rec_id: String?,
        @Field("content") content: String?,
        @Field("goods_rank") goods_rank: Int?,
        @Field("attachment") attachment: String? = null,
    ): ResponseBean<Any>

    /**
     * 收藏/取消收藏
     *  @param goodsId 商品ID
     *
     */
    @FormUrlEncoded
    @POST("/index/goods/goodsapi/collection")
    suspend fun setCollectionM(@Field("goods_id") goodsId: String?): ResponseBean<CollectionBean>
}
