/*
 * Shows an H5 page in a WebFragment and reports through getIsNewPlayer whether the new player is
 * wanted. The flag comes from the launch Intent and defaults to true. onCreate sets the dark bar
 * and the layout, wires the back button and attaches the fragment once. Commands from the page are
 * not handled here.
 */
package com.garmedex.loadh5page.other_activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback

/**
 * 使用新播放器的 H5 页面
 */
class NewPlayerWebActivity : BaseWebActivity(), TitleCallback {

    private var titleTv: TextView? = null

    override fun getIsNewPlayer(): Boolean? = isNew

    /**
     * Read from the Intent on first access; a missing extra, or a null passed to launch, yields
     * true.
     */
    val isNew: Boolean by lazy { intent.getBooleanExtra("isNew", true) }

    companion object {
        fun launch(context: Context, url: String?, isNew: Boolean? = true) {
            val intent = Intent(context, NewPlayerWebActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra("isNew", isNew)
            // A context that is not an Activity can only start an activity in a new task, so the
            // flag is added in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //黑色底色
        resetImmersionBar(R.color.color_171722, false)
        //布局
        setContentView(R.layout.activity_common_web_layout)
        //标题
        titleTv = findViewById(R.id.title_tv)

        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }

        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        // A WebFragment restored after recreation is reused, so a second one is not added.
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            //添加
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.fragment, fragment!!)
            }.commit()
        }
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
}
