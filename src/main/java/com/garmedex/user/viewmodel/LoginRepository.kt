/*
 * Wraps the user network service for sign-in work and writes sign-in results into local key-value
 * storage and app-wide state. The SMS-code and logout calls return the service response as is.
 * Login, user info, password change and push registration upload go through
 * executeReturnCommonBean, which yields a CommonPageStatusBean. The saveToken,
 * saveTokenAndPassword and reSaveTokenInfo methods then place the authorization value, login
 * identity, user bean and authority list into Constants, Global, MMKV and AuthorityManager.
 */
package com.garmedex.user.viewmodel

import android.app.Application

import cn.jpush.android.api.JPushInterface

import com.garmedex.base.authority.AuthorityManager
import com.garmedex.common.Jpush.JPushHelper
import com.garmedex.common.bean.UserBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.MMKVUtils
import com.garmedex.network.bean.BaseResponse
import com.garmedex.user.bean.ChangePassWordBean
import com.garmedex.user.bean.LoginBean
import com.garmedex.user.bean.LoginRequest
import com.garmedex.user.bean.UploadRegisterBean
import com.garmedex.user.net.UserService
import com.garmedex.user.utils.LoginManager
import com.galrarel.network.constants.Constants

import javax.inject.Inject

class LoginRepository @Inject constructor(private val service: UserService) {

    suspend fun getSMSCode(phone: String): BaseResponse<String> {
        return service.getSMSCode(phone)
    }

    suspend fun getChangePasswordSMSCode(phone: String): BaseResponse<String> {
        return service.getChangePasswordSMSCode(phone)
    }

    suspend fun logout() = service.logout()

    suspend fun login(requestBean: LoginRequest) = executeReturnCommonBean<LoginBean> {
        service.login(requestBean)
    }

    suspend fun getUserInfo(userId: String?) = executeReturnCommonBean<UserBean> {
        service.getUserInfo(userId)
    }

    /**
     * The new password and SMS code are packed into a ChangePassWordBean as given, nulls included.
     */
    suspend fun changePassword(password: String?, smsCode: String?) = executeReturnCommonBean<Any?> {
        val bean = ChangePassWordBean(password, smsCode)
        service.changePassword(bean)
    }

    /**
     * Sends the login tracking event first, then stores the phone number or the user name
     * depending on isMobile. The user bean and authorities change only when the response carries
     * userInfo, so a null data leaves Global.userBean as it was.
     */
    fun saveTokenAndPassword(requestBean: LoginRequest, data: CommonPageStatusBean<LoginBean>) {
        uploadReport()
        if (requestBean.isMobile) {
            MMKVUtils.getAuthorization()?.encode("last_phone_number", requestBean.mobile)
        } else {
            val mUsername = requestBean.userName;
            MMKVUtils.getAuthorization()?.encode("USER_NAME", mUsername)
            // The password is not kept on the device; a copy kept by an earlier sign-in is dropped.
            MMKVUtils.getAuthorization()?.removeValueForKey("PASSWORD")
        }

        data.data?.userInfo?.let {
            Global.userBean = it
            saveUserAuthority(it)
        }
    }

    /**
     * The APP_Login event is sent with an empty property map.
     */
    private fun uploadReport() {
        val kvMap = hashMapOf<String, Any>()

        AftTrackUtil.track("APP_Login", kvMap)
    }

    /**
     * LoginManager turns the user bean into an authority list, which replaces what
     * AuthorityManager holds.
     */
    fun saveUserAuthority(data: UserBean) {
        // 放置权限列表
        val authority = LoginManager.getAuthority(data)
        AuthorityManager.saveAuthority(authority)
    }

    /**
     * Reloads the authorization value from LoginManager into Constants, then asks JPushHelper to
     * upload log IDs if needed.
     */
    fun reSaveTokenInfo() {
        val authorization = LoginManager.getAuthorization()
        Constants.authorization = authorization
        uploadLogIdsIfNeed()
    }

    private fun uploadLogIdsIfNeed() {
        JPushHelper.uploadLogIdsIfNeed()
    }

    /**
     * Reads the push registration ID from the JPush SDK and posts it with a fixed platform value.
     */
    suspend fun uploadRid(application: Application): CommonPageStatusBean<String> {
        val registrationID = JPushInterface.getRegistrationID(application)
        val uploadRegisterBean = UploadRegisterBean()
        uploadRegisterBean.rid = registrationID
        uploadRegisterBean.platform = "1"
        return executeReturnCommonBean {
            service.uploadRegisterId(uploadRegisterBean)
        }
    }

    fun saveToken(loginInfo: CommonPageStatusBean<LoginBean>) {
        // Head and token are joined with no separator, so head "Bearer " and token "abc" give
        // "Bearer abc".
        val authorizationToken = "${loginInfo.data?.token_head}${loginInfo.data?.token}"
        Constants.authorization = authorizationToken
        Global.authorizationToken = authorizationToken
    }

}
