/*
 * Declares the host hooks that the WebChromeClient and WebViewClient wrappers in this package
 * report to. They forward page start and finish, load errors, progress, title, file chooser,
 * fullscreen views and request interception through it. getLoadUrl is read when a sub-resource
 * request fails.
 */
package com.garmedex.loadh5page.webview_callback

import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.bean.JsParam

interface WebViewCallBack {
    /**
     * 网页加载开始
     */
    fun pageStarted(url: String?)

    /**
     * 网页加载结束
     *
     * @param url
     */
    fun pageFinished(url: String?)

    /**
     * 加载错误
     */
    fun onError()

    /**
     * 打开原生相册
     *
     * @param callback
     */
    fun onShowFileChooser(callback: ValueCallback<Array<Uri?>?>?)

    /**
     * updateProgress
     */
    fun updateProgress(pro: Int)

    /**
     * updateTitle
     */
    fun updateTitle(title: String)

    /**
     * 拦截本地请求返回  shouldInterceptRequest
     *
     * @param webView
     * @param request
     */
    fun shouldInterceptRequest(webView: WebView?, request: WebResourceRequest?): WebResourceResponse?

    fun getIsNewPlayer(): Boolean?

    /**
     * 获取token
     */
    fun getToken(): String?

    /**
     * 获取直播ID
     */
    fun getLiveData(): String?

    /**
     * 获取authorId
     */
    fun getAuthorId(): String?


    fun checkPermission(onGrantedFunction: () -> Unit, onDeniedFunction: (List<String>) -> Unit)

    /**
     * The chrome wrapper calls these two after the framework's default handling, so they act as a
     * show and hide pair for fullscreen content.
     */
    fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?)
    fun onHideCustomView()
    fun activityBack()

    /**
     * Takes the same parameters and returns the same Boolean as JsExecuteCommand.executeCommand.
     */
    fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean

    /**
     * WebViewClient compares this with the URL of a failed non-main-frame request, and a match is
     * only logged.
     */
    fun getLoadUrl(): String?
}
