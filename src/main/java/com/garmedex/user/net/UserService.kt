/*
 * Declares the Retrofit endpoints for account work: token login, logout, SMS codes, dealer store
 * code lookup, registration, user info, password reset, push registration id binding, the
 * principal list and the default media account. Each method is a suspend call that returns the
 * server's BaseResponse envelope around a typed payload. Paths are relative, so Retrofit resolves
 * them against the base URL of the instance that NetworkApi builds in create().
 */
package com.garmedex.user.net

import com.garmedex.common.bean.PrincipalListBean
import com.garmedex.common.bean.UserBean
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.garmedex.user.bean.ChangePassWordBean
import com.garmedex.user.bean.DealerCheckBean
import com.garmedex.user.bean.LoginBean
import com.garmedex.user.bean.LoginRequest
import com.garmedex.user.bean.RegisterBean
import com.garmedex.user.bean.RegisterRequest
import com.garmedex.user.bean.SetDefaultMediaAccountRequest
import com.garmedex.user.bean.UploadRegisterBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {
    @POST("fhl-app/cas/token")
    suspend fun login(@Body loginRequest: LoginRequest): BaseResponse<LoginBean>

    @GET("ai-video-app/cas/logout")
    suspend fun logout(): BaseResponse<String>

    /**
     * The mobile value is sent as a query parameter unchanged; the password reset flow asks for
     * its code through getChangePasswordSMSCode, a separate endpoint.
     */
    @GET("fhl-app/ums/author/phoneCode")
    suspend fun getSMSCode(@Query("mobile") mobile: String): BaseResponse<String>


    @GET("fhl-app/ums/author/dealerInfo")
    suspend fun checkDealerStoreCode(@Query("dealerStoreCode") dealerStoreCode: String): BaseResponse<DealerCheckBean>

    @POST("fhl-app/ums/author/registerNew")
    suspend fun register(@Body registerRequest: RegisterRequest): BaseResponse<RegisterBean>


    @GET("fhl-app/coms/login/getLoginInfo")
    suspend fun getUserInfo(@Query("user_id") userId: String?): BaseResponse<UserBean>

    @POST("fhl-app/ums/user/restPwd")
    suspend fun changePassword(@Body changePassword: ChangePassWordBean): BaseResponse<Any>

    @GET("fhl-app/ums/user/sendRestPwdPhoneCode")
    suspend fun getChangePasswordSMSCode(@Query("mobile") mobile: String): BaseResponse<String>

    @POST("ai-video-app/message/push/v1/bind/rid")
    suspend fun uploadRegisterId(@Body uploadRegisterBean: UploadRegisterBean):BaseResponse<String>

    /**
     * Retrofit URL-encodes dealerId before putting it into the {dealerId} path segment.
     */
    @GET("fhl-app/base/principal/list/{dealerId}")
    suspend fun principalList(@Path("dealerId") dealerId:String):BaseResponse<List<PrincipalListBean>>

    @POST("fhl-app/ums/author/setMediaAccount")
    suspend fun setDefaultMediaAccount(@Body request: SetDefaultMediaAccountRequest): BaseResponse<Any>

    companion object {
        private const val FHL_APP = "fhl-app"
        // UserServiceModule provides this as a singleton, so injected callers share one instance.
        fun create(): UserService =
            NetworkApi.getRetrofit(UserService::class.java)
    }
}
