/*
 * Shows the web page passed in the "URL" intent extra in a WebView, and closes with RESULT_OK once
 * navigation reaches a URL containing the redirect address. onCreate sets the order: layout and
 * immersion bar, then initView finds the views, clears all cookies and applies the WebView
 * settings, then initListener attaches the clients, and only then requestData loads the page. The
 * WebView is released in onDestroy.
 */
package com.garmedex.aivideo.activity

import android.app.Activity
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import com.garmedex.aivideo.R
import com.garmedex.common.widget.LanroRexToolBar
import com.galrarel.meishe.BaseActivity

class AuthWebActivity : BaseActivity() {

    private var mWebView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_auth)
        resetImmersionBar(R.color.color_171722, false)
        initView()
        initListener()
        requestData()
    }

    private fun requestData() {
        // 拿args
        intent.getStringExtra("URL")?.let {
            mWebView?.loadUrl(it)
        }
    }

    private lateinit var mToolbar: LanroRexToolBar
    private fun initView() {
        mToolbar = findViewById(R.id.toolbar)
        mToolbar.setOnBackClick {
            finish()
        }
        mWebView = findViewById(R.id.web_view)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        initWebSetting()
    }

    private fun initListener() {
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // Each page title the WebView reports replaces the toolbar title.
                mToolbar.setPageTitle(title)
            }
        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Reaching the redirect page means authorization finished
                if (url.contains("http://www.redirect.example/")) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                // The URL is still loaded into this view even after finish(), and returning true
                // tells the WebView this client handled the navigation.
                view.loadUrl(url)
                return true
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The user decides on each SSL error: the confirm button calls proceed(), the
                // cancel button calls cancel().
                val builder = AlertDialog.Builder(view.context)
                builder.setMessage(R.string.ssl_error_prompt)
                builder.setPositiveButton(R.string.confirm
                ) { _, _ -> handler.proceed() }
                builder.setNegativeButton(R.string.activity_cut_export_template_cancel
                ) { _, _ -> handler.cancel() }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    private fun initWebSetting() {
        val settings = mWebView?.settings
        settings?.domStorageEnabled = true


        // mixedContentMode only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 21) {
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings?.javaScriptEnabled = true

        settings?.blockNetworkImage = false

        // LOAD_NO_CACHE fetches every page from the network instead of the cache.
        settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        settings?.domStorageEnabled = true
        settings?.saveFormData = false //不保存密码
    }

    override fun onDestroy() {
        if (mWebView != null) {
            // Loads an empty page and clears history, then detaches the view from its parent
            // before destroy() releases it.
            mWebView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView!!.tag = null
            mWebView!!.clearHistory()
            (mWebView!!.parent as ViewGroup).removeView(mWebView)
            mWebView!!.destroy()
            mWebView = null
        }
        // super.onDestroy() runs only after the WebView has been released.
        super.onDestroy()
    }
}
