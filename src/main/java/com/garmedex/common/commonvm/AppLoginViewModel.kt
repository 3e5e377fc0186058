/*
 * View model whose only member is a HookLiveData Boolean that signals observers to start the login
 * page.
 */
package com.garmedex.common.commonvm

import android.app.Application

import com.garmedex.base.viewmodel.BaseViewModel

class AppLoginViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 启动登录页面
     */
    val mToLoginActivity = HookLiveData<Boolean>()
}
