/*
 * Sends login, SMS-code, password-change and user-info requests to the repository and hands each
 * outcome to observers as a CommonPageStatusBean on LiveData. Most public methods launch in
 * viewModelScope and post the result with postValue. Password and phone login both build a
 * LoginRequest and pass it to login. login chains several repository steps, and each step runs
 * only while no earlier step has set loadError.
 */
package com.garmedex.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.UserBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.user.bean.LoginBean
import com.garmedex.user.bean.LoginRequest
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val repository: LoginRepository,
    application: Application
) : BaseViewModel(application) {

    /**
     * Both requestSMSCode and getChangePasswordSMSCode post here, so an observer cannot tell which
     * request a value came from.
     */
    val requestSMSCodeLiveData = MutableLiveData<CommonPageStatusBean<String?>>()

    val changePasswordLiveData = MutableLiveData<CommonPageStatusBean<Any?>>()

    val loginData = MutableLiveData<CommonPageStatusBean<LoginBean>>()

    val userData = MutableLiveData<CommonPageStatusBean<UserBean>>()

    fun requestSMSCode(phone: String) {
        viewModelScope.launch {
            val commonPageStatusBean =
                executeReturnCommonBean<String?> { repository.getSMSCode(phone) }
            requestSMSCodeLiveData.postValue(commonPageStatusBean)
        }
    }

    fun getChangePasswordSMSCode(phone: String) {
        viewModelScope.launch {
            val commonPageStatusBean =
                executeReturnCommonBean<String?> { repository.getChangePasswordSMSCode(phone) }
            requestSMSCodeLiveData.postValue(commonPageStatusBean)
        }
    }

    fun logout() {
        viewModelScope.launch {
            val commonPageStatusBean =
                executeReturnCommonBean<String> { repository.logout() }
        }
    }

    /**
     * 密码登录
     */
    fun loginByPassword(mUsername: String, mPassword: String) {
        viewModelScope.launch {
            login(LoginRequest(isPhoneLogin = false).apply {
                userName = mUsername
                password = mPassword
            })
        }
    }

    /**
     * 登录逻辑
     */
    suspend fun login(requestBean: LoginRequest) {
        val loginBeanInfo = repository.login(requestBean)
        //正常拿到token，保存token并上传rid
        if (!loginBeanInfo.loadError) {
            repository.saveToken(loginBeanInfo)
            val uploadRIdResponse = repository.uploadRid(getApplication())
            loginBeanInfo.loadError = loginBeanInfo.loadError || uploadRIdResponse.loadError
            loginBeanInfo.localizewdMessage =
                loginBeanInfo.localizewdMessage ?: uploadRIdResponse.localizewdMessage
        }
        //token保存后再获取userInfo
        if (!loginBeanInfo.loadError) {
            // If data is null, userInfo is not assigned, but the user-info response's error flag
            // is still merged.
            val userInfoResponse = repository.getUserInfo(loginBeanInfo.data?.id)
            loginBeanInfo.data?.userInfo = userInfoResponse.data
            loginBeanInfo.loadError = loginBeanInfo.loadError || userInfoResponse.loadError
            loginBeanInfo.localizewdMessage =
                loginBeanInfo.localizewdMessage ?: userInfoResponse.localizewdMessage
        }
        //这里最终保存密码
        if (!loginBeanInfo.loadError) {
            // Runs only after the login, rid upload and user-info steps have all succeeded.
            repository.saveTokenAndPassword(requestBean, loginBeanInfo)
        }
        // Posted on success and on failure alike, so observers must check loadError.
        loginData.postValue(loginBeanInfo)
    }

    /**
     * 合并多个数据源请求状态信息，有一个有错误就返回true
     */
    private fun mergeMultiDataLoadStatus(data: Array<CommonPageStatusBean<*>>): Boolean {
        // Returns false for an empty array and true as soon as any entry has loadError set.
        var result = false
        for (status in data) {
            result = result || status.loadError
        }
        return result
    }

    fun getUserInfo(userId: String?) {
        viewModelScope.launch {
            val userInfoResponse = repository.getUserInfo(userId)
            userData.postValue(userInfoResponse)
        }
    }

    /**
     * 短信登录
     */
    fun loginByPhone(phone: String, smsCode: String) {
        viewModelScope.launch {
            login(LoginRequest(isPhoneLogin = true).apply {
                mobile = phone
                verifyCode = smsCode
            })
        }
    }

    //重新保存一遍token到本地
    fun reSaveTokenInfo() {
        // Called directly on the caller's thread, not inside a coroutine.
        repository.reSaveTokenInfo()
    }

    fun changePassword(password: String?, smsCode: String?) {
        viewModelScope.launch {
            val result = repository.changePassword(password, smsCode)
            // The repository result is posted unchanged.
            changePasswordLiveData.postValue(result)
        }
    }
}
