/*
 * Handles the network layer's request to send the user back to login: it clears stored login data
 * and opens the login screen as a new task. It also supplies the current auth token. Whether the
 * current screen stays underneath depends on whether the foreground activity's name is in the lazy
 * exclusion list.
 */
package com.garmedex.aivideo.util.route

import android.content.Intent
import com.garmedex.aivideo.AftActivityLifecycleCallback
import com.garmedex.aivideo.MyApp
import com.garmedex.common.global.Global
import com.garmedex.network.auto_service.INetworkService
import com.garmedex.user.login.LoginActivity
import com.garmedex.user.utils.LoginManager

/**
 * @description: 网络层跳转
 */
class NetworkService : INetworkService {
  /**
   * Fully qualified names compared against the foreground activity's name; a match clears the task
   * instead of keeping the current screen.
   */
  private val noNeedFinishActivity:List<String> by lazy {
    val activityList = mutableListOf<String>()

    //注册页面
    activityList.add("com.garmedex.aivideo.register.ConfirmMediaAccountActivity")
    //认证
    activityList.add("com.garmedex.user.auth.DataAuthActivity")
    //登录
    activityList.add("com.garmedex.user.register.RegisterActivity")
    activityList.add("com.garmedex.aivideo.activity.LoginActivity")
    //绑定页
    activityList.add("com.garmedex.aivideo.mine.PlatformAuthorListPageActivity")
    //在线诊断
    activityList.add("com.garmedex.college.diagnosis.first_page.DiagnosisActivity")


    activityList
  }

  override fun toLogin(statusCode: Int) {
    LoginManager.clearLoginInfo(MyApp.instance)
    val intent = Intent(MyApp.instance, LoginActivity::class.java)

    //判断当前界面是否需要关闭
    var isNeedSaveActivity = true
    // If no callback is registered or no current name is recorded, the flag stays true and the
    // current screen is kept.
    MyApp.instance.activityLifecycleCallback?.let {
      val c = it as AftActivityLifecycleCallback
      c.currentActivityName?.let { activityName ->
        if (noNeedFinishActivity.contains(activityName)) {
          isNeedSaveActivity = false
        }
      }
    }

    // Only the kept-screen path passes the status code; the cleared-task path drops it.
    if (isNeedSaveActivity) {
      intent.putExtra("status_code", statusCode)
    } else {
      //如果不需要保存，则关闭当前界面
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    // The start goes through the application context rather than an Activity, so NEW_TASK is
    // required.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    MyApp.instance.startActivity(intent)
  }

  override fun getToken(): String {
    // Returns an empty string when no token is stored.
    return Global.authorizationToken ?: ""
  }
}
