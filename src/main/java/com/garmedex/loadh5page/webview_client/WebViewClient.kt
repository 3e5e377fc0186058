/*
 * Turns WebViewClient page events into calls on a nullable WebViewCallBack. Start, finish and
 * request interception are forwarded as they are. Errors take two paths: the request-based
 * overload raises onError only for main-frame failures. The legacy overload raises onError only
 * below API 23, so a single failure fires it once.
 */
package com.garmedex.loadh5page.webview_client

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garmedex.loadh5page.webview_callback.WebViewCallBack

class WebViewClient(private val mWebViewCallBack: WebViewCallBack?) : android.webkit.WebViewClient() {

    /**
     * The base method is not called here, so pageStarted is the only effect.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        mWebViewCallBack?.pageStarted(url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        mWebViewCallBack?.pageFinished(url)
    }

    /**
     * Only a main-frame failure shows the error state through onError. Sub-resource failures are
     * logged, and a sub-resource whose URL equals getLoadUrl() is logged as well.
     */
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Log.e("xx", "error==" + error?.toString())
        Log.e("xx", "request?.url==" + request?.url)

        if (request?.isForMainFrame == true) {
            Log.e("xx", "显示错误界面 request?.isForMainFrame==" + request?.isForMainFrame)
            mWebViewCallBack?.onError()
        } else {
            // With a null request this becomes the text "null", which only matches if getLoadUrl()
            // returns that same text.
            val url=request?.url.toString()
            if (url==mWebViewCallBack?.getLoadUrl()){
                Log.e("xx","符合主的路径")
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        //安卓6.0以下执行以下逻辑
        if (Build.VERSION.SDK_INT >= 23) return
        mWebViewCallBack?.onError()
    }

    /**
     * A null result, including when no callback is set, lets WebView load the request normally.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return mWebViewCallBack?.shouldInterceptRequest(view, request)
    }

    companion object {
        private const val TAG = "WebViewClient"
    }
}
