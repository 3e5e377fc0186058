/*
 * Hosts a WebFragment that shows a media-platform authorization page and switches between the
 * normal flow and a scan-based flow. onCreate attaches or reuses the fragment and lets
 * AuthBean.checkPlatform pick a callback branch. That branch sets the tracking field, the title
 * and whether the scan button may appear; a tracking event is then sent. Clicking the scan button
 * saves the current user agent, sets a fixed one and reloads; pageFinished restores the saved
 * agent and, after two seconds, runs the script fragments from the intent. Web-side commands in
 * activityExecuteCommand read and write showScan, the button visibility and the cookies.
 */
package com.garmedex.loadh5page.other_activity.authorize

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam

/**
 * 媒体平台授权页
 */
class OpenPlatformAuthorWebActivity : BaseWebActivity() {
    /**
     * Read once on first access and passed to AuthBean.checkPlatform; it is null if launch
     * received null.
     */
    val origin: String? by lazy {
        intent.getStringExtra("origin")
    }
    /**
     * Fragments are joined with ";" in pageFinished, so ["a()", "b()"] becomes
     * "javascript:(function() { a();b();})()".
     */
    val douyinJs: Array<String>? by lazy {
        intent.getStringArrayExtra("douyinJs")
    }

    val titleTv: TextView by lazy { findViewById(R.id.title_tv) }
    /**
     * Only the douyin branch and the backToAuthorH5Page command set this to true;
     * showSwitchWindowView reads it to decide whether the scan button appears.
     */
    private var showScan = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_platform_author_layout)
        findViewById<View>(R.id.activity_back)?.setOnClickListener {
            finish()
        }
        // Reuses a fragment the manager restored after recreation, so a second WebFragment is not
        // added to the same container.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }


        val kvMap = HashMap<String, Any>()
        // The callback is handed to checkPlatform through apply, so kvMap is filled before the
        // track call below; every branch except douyin hides the scan button.
        object : AuthBean.PlatformCallBack {
            override fun douyin() {
                kvMap.put("mediaPlatform", "抖音")
                titleTv.text = "抖音授权"
                showScan = true
            }

            override fun kuaishou() {
                kvMap.put("mediaPlatform", "快手")
                titleTv.text = "快手授权"
                authorByScan.visibility = View.GONE
            }

            override fun dongchedi() {
                kvMap.put("mediaPlatform", "懂车帝")
                authorByScan.visibility = View.GONE
            }

            override fun other() {
                authorByScan.visibility = View.GONE
                kvMap.put("mediaPlatform", "无法识别")
            }
        }.apply { AuthBean.checkPlatform(this, origin) }

        // Added in every case, after the platform branch has already put mediaPlatform.
        kvMap.put("authLevel", "P2")
        AftTrackUtil.track("yhgl_wd_jrsqy", kvMap)

        authorByScan.setOnClickListener {
            val webSettings = fragment?.webView?.getSettings()
            // Kept so pageFinished can reapply it; nothing resets it to null afterwards, so each
            // later finished page sets it again.
            oldUserAgent = webSettings?.userAgentString
            authorByScan.visibility = View.GONE
            webSettings?.userAgentString =
                "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36"
            //重新加载页面
            fragment?.webView?.reload()
        }
    }

    override fun pageStarted(url: String?) {
        super.pageStarted(url)
        // Each new page hides the button; only a later showSwitchWindowView command can reveal it.
        authorByScan.visibility = View.GONE
    }

    val authorByScan: View by lazy { findViewById(R.id.author_by_scan) }
    var isRun = false
    var pageStarted = false
    var oldUserAgent: String? = null
    val handler = Handler(Looper.getMainLooper())
    override fun pageFinished(url: String?) {
        super.pageFinished(url)
        isRun = false

        // Runs 2000 ms after every finished page; the restored user agent takes effect on the next
        // load, not on the page already shown.
        handler.postDelayed({
            if (oldUserAgent != null) {
                val webSettings = fragment?.webView?.getSettings()
                webSettings?.setUserAgentString(oldUserAgent)
            }
            // With a null or empty douyinJs the function body stays empty and the wrapper still
            // runs.
            var jsStr = ""
            if (douyinJs != null && douyinJs?.isNotEmpty() == true) {
                douyinJs?.forEach {
                    jsStr += "$it;"
                }
            }
            Log.e("xx", "jsStr==" + jsStr)
            fragment?.webView?.loadUrl("javascript:(function() { $jsStr})()")
        }, 2000)

    }

    override fun onDestroy() {
        // Drops any pending delayed task so it cannot reach the webview after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Returns true for the three handled command types and false for any other; UI changes go
     * through runOnUiThread so they run on the main thread whichever thread calls this.
     */
    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        if (jsParam.type == "authorResultPageFinish") {
            runOnUiThread {
                findViewById<ImageView>(R.id.activity_back_img)?.setImageResource(R.mipmap.close)
                showScan = false
                authorByScan.visibility = View.GONE
                removeAllCookie()
            }

            return true
        } else if (jsParam.type == "showSwitchWindowView") {
            runOnUiThread {
                isRun = true
                if (showScan) {
                    authorByScan.visibility = View.VISIBLE
                } else {
                    authorByScan.visibility = View.GONE
                }
            }

            return true
        } else if (jsParam.type == "backToAuthorH5Page") {
            runOnUiThread {
                showScan = true
                if (showScan) {
                    authorByScan.visibility = View.VISIBLE
                }
                removeAllCookie()
                findViewById<ImageView>(R.id.activity_back_img)?.setImageResource(R.mipmap.activity_back)
                // url!! throws if the activity was launched with a null url.
                fragment?.webView?.loadUrl(url!!)
            }

            return true
        }
        return false
    }

    /**
     * 清除cookie
     */
    fun removeAllCookie() {
        // CookieManager is a process-wide singleton, so this clears cookies for every WebView in
        // the app, not just this page.
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Remove all session cookies.
        cookieManager.removeSessionCookie()
        // Remove all the cookies.
        cookieManager.removeAllCookie()
        // Flush any pending cookie operations from memory to disk.
        cookieManager.flush()
    }

    companion object {

        /**
         * 启动
         */
        fun launch(context: Context, url: String?, origin: String?, douyinJs: Array<String>) {
            val intent = Intent(context, OpenPlatformAuthorWebActivity::class.java)
            // NEW_TASK lets callers start this from a context that is not an activity; the
            // douyinJs and origin keys match the lazy reads above.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("param_url", url)
            intent.putExtra("douyinJs", douyinJs)
            intent.putExtra("origin", origin)
            context.startActivity(intent)
        }

        /**
         * token
         */
        const val TOKEN = "token"
    }


}
