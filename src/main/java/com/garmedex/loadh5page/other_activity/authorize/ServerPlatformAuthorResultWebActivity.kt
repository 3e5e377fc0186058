package com.garmedex.loadh5page.other_activity.authorize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.utils.ToastUtils
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.AuthorInfo
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback

class ServerPlatformAuthorResultWebActivity : BaseWebActivity(), TitleCallback {

    /**
     * Read from the launch extras on first access. Null when the extra is missing.
     */
    val mAuthorInfo by lazy { intent.getParcelableExtra<AuthorInfo>("mAuthorInfo") }

    val authUrl by lazy { intent.getStringExtra("authUrl") }

    val intoPage by lazy { intent.getStringExtra("intoPage") }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_server_platform_author_result_layout)
        findViewById<View?>(R.id.activity_back)?.setOnClickListener { finish() }
        // The fragment is created and stored before the transaction below reads it back with !!.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment!!)
                .commit()
        }
    }

    override fun onResume()
    {
        super.onResume()
    }

    /**
     * Returns true only for the two command types handled here. Any other type returns false. The
     * UI work is posted, so the return does not wait for it.
     */
    override fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean
    {
        when
        {
            jsParam.type.equals("backToAuthorH5Page") ->
            {
                runOnUiThread {
                    // Cookies are cleared before relaunching, so the authorization page starts
                    // without the previous session's cookies.
                    removeAllCookie()
                    // Passes on this activity's own authUrl and mAuthorInfo extras unchanged.
                    // Either may be null.
                    ServerPlatformAuthorWebActivity.launch(this  , authUrl, mAuthorInfo)
                    finish()
                }
                return true
            }

            jsParam.type.equals("openDouyinApp") ->
            {
                runOnUiThread {
                    toDouyin()
                }
                return true
            }
        }
        return false
    }

    private fun toDouyin()
    {
        val isInstall = checkAppInstalled(this, "com.ss.android.ugc.aweme")
        if (isInstall) {
            val intent = Intent()
            intent.data = Uri.parse("snssdk1128://msg")
            // Starts the target in its own task, separate from this activity's stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            ToastUtils.showShort("未安装抖音App")
        }
    }

    /**
     * Returns false for a null or empty name or an empty package list. Otherwise it scans every
     * installed package for an exact name match.
     */
    private fun checkAppInstalled(context: Context, pName: String?): Boolean {
        if (pName == null || pName.isEmpty()) {
            return false
        }
        val packageManager: PackageManager = context.packageManager
        val packageInfos: List<PackageInfo> = packageManager.getInstalledPackages(0)
        if (packageInfos.isEmpty())
        {
            return false
        }
        for (i in packageInfos.indices)
        {
            if (pName == packageInfos[i].packageName)
            {
                return true
            }
        }
        return false
    }

    fun removeAllCookie() {
        val cookieManager = CookieManager.getInstance()
        // Cookie acceptance stays on, so the next page can set cookies again after the wipe.
        cookieManager.setAcceptCookie(true)

        cookieManager.removeSessionCookie()
        cookieManager.removeAllCookie()
        // Writes the removal to persistent storage, so it holds even if the process ends.
        cookieManager.flush()
    }

    companion object {

        const val Authoring = "授权中"

        /**
         * The URL goes under "param_url". The other keys must match the ones the lazy properties
         * read.
         */
        fun launch(
            context: Activity,
            url: String?,
            authUrl: String?,
            mAuthorInfo: AuthorInfo?,
            intoPage: String? = null
        ) {
            val intent = Intent(context, ServerPlatformAuthorResultWebActivity::class.java).apply {
                putExtra("param_url", url)
                putExtra("mAuthorInfo", mAuthorInfo)
                putExtra("authUrl", authUrl)
                putExtra("intoPage", intoPage)
            }
            context.startActivity(intent)
        }
    }

    override fun setTitleTxt(title: String?) {
        findViewById<TextView>(R.id.title_tv)?.text = title
    }
}
