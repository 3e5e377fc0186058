/*
 * Turns WebChromeClient events into calls on a nullable WebViewCallBack. Title and progress log an
 * error when no callback is set. The fullscreen show and hide events run the default handling and
 * then skip the callback. The file chooser reports that it was not handled. Console messages are
 * only logged at debug level.
 */
package com.garmedex.loadh5page.webview_client

import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebView
import com.garmedex.loadh5page.webview_callback.WebViewCallBack

class WebChromeClient(private val mWebViewCallBack: WebViewCallBack?) : android.webkit.WebChromeClient() {

    /**
     * The base method is not called here, so the title goes only to updateTitle.
     */
    override fun onReceivedTitle(view: WebView, title: String) {
        if (mWebViewCallBack == null) {
            Log.e(TAG, "WebViewCallBack is null.")
        } else {
            mWebViewCallBack.updateTitle(title)
        }
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The default handling runs first, and then the raw 0–100 value is passed on unchanged.
        super.onProgressChanged(view, newProgress)
        if (mWebViewCallBack == null) {
            Log.e(TAG, "WebViewCallBack is null.")
        } else {
            mWebViewCallBack.updateProgress(newProgress)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d(TAG, consoleMessage.message())
        // The message is only logged, and the base class decides the return value.
        return super.onConsoleMessage(consoleMessage)
    }

    /**
     * Returning true claims the chooser, so the host then owns filePathCallback and must call it
     * once, passing null on cancel. Otherwise later chooser requests stop working. With no host
     * set, the chooser is not claimed.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri?>?>,
        fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?
    ): Boolean {
        if (mWebViewCallBack == null) {
            return false
        }
        mWebViewCallBack.onShowFileChooser(filePathCallback)
        return true
    }

    /**
     * The default handling always runs, so with no callback set the framework's default behaviour
     * is all that happens.
     */
    override fun onShowCustomView(view: View?, callback: android.webkit.WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        mWebViewCallBack?.onShowCustomView(view, callback)
    }

    /**
     * Like onShowCustomView, the base method runs first and the callback is optional.
     */
    override fun onHideCustomView() {
        super.onHideCustomView()
        mWebViewCallBack?.onHideCustomView()
    }

    companion object {
        private const val TAG = "WebChromeClient"
    }
}
