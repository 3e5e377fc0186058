/*
 * Shows a full-screen H5 live page in a WebFragment under a dark status bar and keeps the screen
 * awake while it shows. launch passes the URL, user id and name through the Intent. onCreate sets
 * up the window, finds the title and back views, reads the two live fields and attaches the
 * fragment once. getLiveData returns the user id and name joined together, and
 * fullHideView/fullShowView hide and restore the title and back button on top of the base
 * behaviour. No JavaScript command is handled here.
 */
package com.garmedex.loadh5page.other_activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback
import com.gyf.immersionbar.ImmersionBar

/**
 * @Description:现场直播
 */
class LiveWebActivity : BaseWebActivity(), TitleCallback {

    private var titleTv: TextView? = null
    private var userId: String? = null
    private var name: String? = null
    private var btnBack: View? = null

    companion object {
        fun launch(context: Context, url: String?, user_id: String?, name: String?) {
            val intent = Intent(context, LiveWebActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra("user_id", user_id)
            intent.putExtra("name", name)
            // Starting an activity from a context that is not an Activity, such as an application
            // context, needs FLAG_ACTIVITY_NEW_TASK; an Activity caller starts it in its own task.
            if (context !is Activity && context !is FragmentActivity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态栏颜色
        ImmersionBar.with(this).fitsSystemWindows(false)
            .statusBarColor("#ff171722")
            .statusBarDarkFont(false)
            .init()
        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //布局
        setContentView(R.layout.activity_live_web_layout)
        //标题
        titleTv = findViewById(R.id.title_tv)

        //返回键
        btnBack = findViewById(R.id.activity_back)

        btnBack?.setOnClickListener { onBackPressed() }

        //直播参数
        userId = intent.getStringExtra("user_id")
        name = intent.getStringExtra("name")
        //webView
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        // Reuses the WebFragment that the FragmentManager restored after recreation, so the page
        // is not attached twice.
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            //添加
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.fragment, fragment!!)
            }.commit()
        }
    }

    override fun checkPermission(success: () -> Unit, failed: (List<String>) -> Unit) {
        super.checkPermission(success, failed)
        permissionCheckTurn(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    override fun onBackPressed() {
        // Finishes directly without calling super, so back always closes the screen instead of
        // going through the base class's handling.
        finish()
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        return false
    }

    override fun setTitleTxt(title: String?) {
        titleTv?.text = title
    }

    fun getLiveData():String{
        // Joins both fields with a hyphen: user id "42" and name "abc" give "42-abc". A missing
        // extra becomes the text "null", as in "null-abc".
        return "$userId-$name"
    }

    override fun fullHideView() {
        super.fullHideView()
        //隐藏标题
        titleTv?.visibility = View.GONE
        //隐藏返回按钮
        btnBack?.visibility = View.GONE
    }

    override fun fullShowView() {
        super.fullShowView()
        //显示标题
        titleTv?.visibility = View.VISIBLE
        //显示返回按钮
        btnBack?.visibility = View.VISIBLE
    }

}
