/*
 * Handles the "toLogin" command by clearing saved login info and starting LoginActivity, unless
 * the shared multi-process store already names the login page as current. The stored
 * currentActivityName decides how the stack is treated. Listed activities, or one matching
 * isLoginToPage, get their task cleared. Any other gets a toast and the status code. LoginActivity
 * is recorded as current afterwards, so repeat calls return early.
 */
package com.garmedex.aivideo.process_command

import android.content.Intent
import android.util.Log

import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.aivideo.BuildConfig
import com.garmedex.aivideo.MyApp
import com.garmedex.common.utils.ToastUtils
import com.garmedex.network.MMKVUtils
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.utils.LoginManager

import com.garmedex.aivideo.host.FhlHostActivity
import com.garmedex.user.auth.DataAuthActivity
import com.garmedex.user.change_password.ChangePassWordActivity
import com.garmedex.user.register.RegisterActivity

class ToLogin(
) : Command {
    /**
     * 不需要关闭的Activity
     * */
    private val noNeedFinishActivity: List<String> by lazy {
        // Activities from which login replaces the whole task instead of stacking on top.
        mutableListOf(
            DataAuthActivity::class.java.name,
            RegisterActivity::class.java.name,
            ChangePassWordActivity::class.java.name,
            FhlHostActivity::class.java.name,
        )
    }

    override fun name(): String {
        return "toLogin"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        toLoginFun(date)
    }

    /**
     * Synchronized on this instance so two calls cannot both pass the login-page check before the
     * marker is written.
     */
    @Synchronized
    fun toLoginFun(date: String?) {
        val tent  = Intent(MyApp.instance, LoginActivity::class.java)
        var isNeedSaveActivity = true
        val currentActivityName = MMKVUtils.getMultiProcessInstance()?.decodeString("currentActivityName") ?: ""
        val isLoginToPage = MMKVUtils.getMultiProcessInstance()?.decodeString("isLoginToPage")
        if (currentActivityName == LoginActivity::class.java.name){
            Log.e("xx","已经在登录页，不做操作")
            return
        }
        if (noNeedFinishActivity.contains(currentActivityName) || isLoginToPage == currentActivityName) {
            isNeedSaveActivity = false
        }
        //清除用户信息
        LoginManager.clearLoginInfo(MyApp.instance)
        if (isNeedSaveActivity) {
            Log.e("xx","普通token失效，需要跳回页面")
            // 普通登录，调回登录页面。通知用户需要重新登录。
            ToastUtils.showShort("授权失效，请重新登录")
            // Passes date to LoginActivity as the status_code extra.
            tent.putExtra("status_code",date?.toInt())
        } else {
            //不需要将该页面存储到栈中的。清除栈中所有页面回到登录页
            //注：清除所有页面回到登录页，如果不是未登录,首页，修改密码，或者注册页面之类的，可能发生错误！！！！
            if (BuildConfig.DEBUG){
                ToastUtils.showLong("仅测试版本的提示:注意：清除所有页面回到登录页，如果不是未登录,首页，修改密码，或者注册页面之类的，可能发生错误！！！！告知开发")
            }
            // Clearing the task removes the current page, so back cannot return to it.
            tent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        //启动登录页。
        tent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Written before starting so a later command sees the login page as current and stops.
        MMKVUtils.getMultiProcessInstance()?.encode("currentActivityName", LoginActivity::class.java.name)
        MyApp.instance.startActivity(tent)
    }
}
