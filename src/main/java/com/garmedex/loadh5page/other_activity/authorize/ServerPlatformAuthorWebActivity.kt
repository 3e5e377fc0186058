package com.garmedex.loadh5page.other_activity.authorize

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import androidx.databinding.DataBindingUtil
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.AuthorInfo
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.databinding.ActivityServerPlatformAuthorLayoutBinding
import com.garmedex.loadh5page.webview_callback.TitleCallback

/**
 * Stand-in of the media platform's own sign-in page of a server-side (P1/P9) authorisation: the
 * platform's sign-in is the platform's service and is not rebuilt. It opens the page the server
 * gave, with the server's cookies set and its scripts run once the page has loaded; when the page
 * reaches the server's result URL, the result page takes over.
 */
class ServerPlatformAuthorWebActivity : BaseWebActivity(), TitleCallback {

    val mAuthorInfo by lazy { intent.getParcelableExtra<AuthorInfo>("mAuthorInfo") }
    private lateinit var mBinding: ActivityServerPlatformAuthorLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_server_platform_author_layout)
        mBinding.activityBack.setOnClickListener { finish() }
        mBinding.titleTv.text = mAuthorInfo?.titleText ?: ServerPlatformAuthorResultWebActivity.Authoring
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        mAuthorInfo?.cookie?.forEach { cookieManager.setCookie(mAuthorInfo?.getCookieUrl ?: url, it) }
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
    }

    override fun pageFinished(url: String?) {
        super.pageFinished(url)
        val resultUrl = mAuthorInfo?.resultUrl
        if (!resultUrl.isNullOrEmpty() && url?.startsWith(resultUrl) == true) {
            ServerPlatformAuthorResultWebActivity.launch(this, resultUrl, this.url, mAuthorInfo)
            finish()
            return
        }
        mAuthorInfo?.js?.forEach { fragment?.webView?.evaluateJavascript(it, null) }
    }

    override fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean = false

    override fun setTitleTxt(title: String?) {
        mBinding.titleTv.text = title
    }

    companion object {
        fun launch(context: Activity, url: String?, mAuthorInfo: AuthorInfo?) {
            context.startActivity(Intent(context, ServerPlatformAuthorWebActivity::class.java).apply {
                putExtra(PARAM_URL, url)
                putExtra("mAuthorInfo", mAuthorInfo)
            })
        }
    }
}
