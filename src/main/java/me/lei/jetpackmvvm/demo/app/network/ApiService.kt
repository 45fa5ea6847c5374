package me.lei.jetpackmvvm.demo.app.network

import me.lei.jetpackmvvm.demo.data.model.bean.ApiResponse
import me.lei.jetpackmvvm.demo.data.model.bean.GoodInfo
import me.lei.jetpackmvvm.demo.data.model.bean.WXResultBean
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveEnterInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveFinishInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveGiftInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveTypeInfo
import me.lei.jetpackmvvm.demo.data.model.bean.live.LiveUserInfo
import me.lei.jetpackmvvm.demo.data.model.bean.login.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's API (under AppHost.url + "api/"). Calls without a user parameter act for the signed-in
 * user, whom the server knows by the "satoken" header of the cached user.
 */
interface ApiService {

    /** The IM signature of the user with this token. */
    @FormUrlEncoded
    @POST("user/sig")
    suspend fun getUserSig(@Field("token") token: String?): ApiResponse<String>

    /** The signed-in user. */
    @GET("user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfo>

    /** Uploads a file (type 1 image, 2 video); answers its URL. */
    @Multipart
    @POST("upload")
    suspend fun upload(@Part file: MultipartBody.Part, @Part("type") type: RequestBody): ApiResponse<String>

    /** Creates the user's live room; isPush "1" puts it on top, which answers an order to pay. */
    @FormUrlEncoded
    @POST("live/add")
    suspend fun addLiveRoom(
        @Field("title") title: String,
        @Field("cover") cover: String,
        @Field("typeId") typeId: String,
        @Field("isPush") isPush: String,
        @Field("isOpenCar") isOpenCar: String
    ): ApiResponse<LiveInfo>

    @POST("live/begin")
    suspend fun beginLiveRoom(): ApiResponse<Any?>

    @POST("live/close")
    suspend fun closeLiveRoom(): ApiResponse<LiveFinishInfo>

    @GET("live/types")
    suspend fun getLiveType(@Query("type") type: String): ApiResponse<ArrayList<LiveTypeInfo>>

    @FormUrlEncoded
    @POST("pay/balance")
    suspend fun balancePay(@Field("orderId") orderId: String, @Field("pwd") pwd: String): ApiResponse<Any?>

    /** The Alipay order string of the order. */
    @FormUrlEncoded
    @POST("pay/ali")
    suspend fun aliPay(@Field("orderId") orderId: String): ApiResponse<String>

    @FormUrlEncoded
    @POST("pay/wechat")
    suspend fun weChatPay(@Field("orderId") orderId: String): ApiResponse<WXResultBean>

    /** The user's own goods whose name holds search, less those already in the user's room. */
    @GET("goods/mine")
    suspend fun findUserShopGoods(@Query("search") search: String): ApiResponse<List<GoodInfo>>

    @FormUrlEncoded
    @POST("live/goods/add")
    suspend fun addLiveRoomGoods(@Field("goodId") goodId: String): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("live/goods/del")
    suspend fun delLiveRoomGoods(@Field("goodId") goodId: String): ApiResponse<Any?>

    @GET("live/goods")
    suspend fun findLiveRoomGoods(@Query("roomId") roomId: String): ApiResponse<List<GoodInfo>>

    @FormUrlEncoded
    @POST("live/enter")
    suspend fun enterRoom(@Field("roomId") roomId: String): ApiResponse<LiveEnterInfo>

    @FormUrlEncoded
    @POST("live/gift/send")
    suspend fun sendGift(
        @Field("roomId") roomId: String,
        @Field("giftId") giftId: String,
        @Field("num") num: Int
    ): ApiResponse<Any?>

    /** Follows the user, or unfollows when already following. */
    @FormUrlEncoded
    @POST("user/focus")
    suspend fun focusUser(@Field("userId") userId: String): ApiResponse<Any?>

    /** The gifts, each with how many of it the user holds. */
    @GET("gift/mine")
    suspend fun findUserGift(): ApiResponse<List<LiveGiftInfo>>

    @GET("live/user")
    suspend fun findLiveUserInfo(@Query("userId") userId: String): ApiResponse<LiveUserInfo>
}

/** The API at the current AppHost. */
val apiService: ApiService
    get() = getApiService()
