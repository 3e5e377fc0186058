package com.garmedex.loadh5page.other_activity

import android.app.Activity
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
 * 账号档案 H5：页面通过 getToken/getAuthorId 取得 token 与所选账号的 authorId
 */
class ArchivesWebActivity : BaseWebActivity(), TitleCallback {

    companion object {
        const val TOKEN = "token"
        const val AUTHOR_ID = "authorId"

        fun launch(context: Activity, url: String?, token: String?, authorId: String?) {
            val intent = Intent(context, ArchivesWebActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(TOKEN, token)
            intent.putExtra(AUTHOR_ID, authorId)
            context.startActivity(intent)
        }
    }

    private val titleTv by lazy { findViewById<TextView>(R.id.title_tv) }

    override val authorId: String?
        get() = intent.getStringExtra(AUTHOR_ID)

    override fun getToken(): String? = intent.getStringExtra(TOKEN)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_common_web_layout)
        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        // token and author_id reach the page through BaseWebView's own commands.
        return false
    }

    override fun setTitleTxt(title: String?) {
        titleTv?.text = title
    }
}
