package com.galrarel.meishe.myvideo.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.galrarel.meishe.BaseActivity
import com.galrarel.meishe.SonicJavaScriptInterface
import com.sdk.business.databinding.ActivityWebPlayVideo1Binding

/**
 * Plays a published video from its share page ("uri") in a WebView, under a bar with the author
 * ("user_name") and the dealer ("dealerName"). A page that fails to load shows the error view; retry
 * loads it again.
 */
class WebPlayVideoActivity : BaseActivity() {

    private lateinit var mBinding: ActivityWebPlayVideo1Binding
    private var mLoadFailed = false

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityWebPlayVideo1Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        val uri = intent.getStringExtra("uri")
        mBinding.userName.text = intent.getStringExtra("user_name") ?: ""
        mBinding.dealerName.text = intent.getStringExtra("dealerName") ?: ""
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.webView.settings.javaScriptEnabled = true
        mBinding.webView.settings.domStorageEnabled = true
        mBinding.webView.addJavascriptInterface(SonicJavaScriptInterface(this, mBinding.webView, uri), "sonic")
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) mLoadFailed = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                showError(mLoadFailed)
            }
        }
        mBinding.retryButton.setOnClickListener { load(uri) }
        load(uri)
    }

    private fun load(uri: String?) {
        mLoadFailed = false
        if (uri.isNullOrEmpty()) {
            showError(true)
            return
        }
        showError(false)
        mBinding.webView.loadUrl(uri)
    }

    private fun showError(show: Boolean) {
        mBinding.errorView.visibility = if (show) View.VISIBLE else View.GONE
        mBinding.webView.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    override fun onDestroy() {
        mBinding.webView.destroy()
        super.onDestroy()
    }
}
