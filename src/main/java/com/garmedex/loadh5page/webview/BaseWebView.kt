/*
 * A WebView that lets page scripts call into it through JSON messages. jsCallAndroidArgs parses
 * each message into a JsParam and first offers it to the registered WebViewCallBack. If the
 * callback does not take it, the view answers a few types itself (token data, new-player flag,
 * back, saving a base64 image) and forwards any other type to WebViewProcessCommandDispatcher,
 * with itself as the callback. Answers return through handleCallback, which runs a named
 * JavaScript function on the UI thread. webViewCallBack starts null and every use of it is
 * null-safe, so the branches that depend on it do nothing until registerWebViewCallBack is called.
 */
package com.garmedex.loadh5page.webview

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.utils.PermissionUtil
import com.garmedex.common.utils.ToastUtils
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.WebViewCallBack
import com.garmedex.loadh5page.webview_setting.WebViewDefaultSettings
import com.garmedex.network.constants.BaseUrlProvider
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.util.SmartUtil

import me.jessyan.autosize.utils.ScreenUtils

import org.json.JSONObject
import java.util.concurrent.FutureTask

class BaseWebView : WebView,
    WebViewProcessCommandDispatcher.CommandCallback {


    companion object {}

    /**
     * super needs a non-null context, so a null one fails here with a NullPointerException.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context!!, attrs, defStyleAttr, defStyleRes) {
        init()
    }

    /**
     * Every constructor ends here, so the settings and bridge names apply however the view is
     * created.
     */
    fun init() {
        WebViewProcessCommandDispatcher.getInstance()
        WebViewDefaultSettings.getInstance().setSettings(this)
        // The same object is exposed under two names, so scripts reach its @JavascriptInterface
        // methods as either garmedex or android.
        addJavascriptInterface(this, "garmedex")
        addJavascriptInterface(this, "android")
    }


    private var webViewCallBack: WebViewCallBack? = null

    fun registerWebViewCallBack(webViewCallBack: WebViewCallBack?) {
        this.webViewCallBack = webViewCallBack
        // New client and chrome client instances are built around the same callback, so page
        // events and bridge calls reach one receiver.
        webViewClient =
            com.garmedex.loadh5page.webview_client.WebViewClient(webViewCallBack)
        webChromeClient =
            com.garmedex.loadh5page.webview_client.WebChromeClient(webViewCallBack)
    }

    /**   * 与android交互  */
    @JavascriptInterface
    fun openAndroid(json: String?) {
        Log.e("xx", "openAndroid" + json);
        val jsParam = Gson().fromJson<JsParam>(json, JsParam::class.java)
        webViewCallBack?.checkPermission({
            // The data joins the callback's live data and the page's liveId with a dash, so "abc"
            // and 12 give "abc-12".
            WebViewProcessCommandDispatcher.getInstance()
                .executeCommand(
                    "ToConcatMicCommand",
                    "${webViewCallBack?.getLiveData()}-${jsParam.liveId}",
                    this@BaseWebView
                )
        }, {
            ToastUtils.showShort("权限拒绝")
        })
    }


    @JavascriptInterface
    fun jsCallAndroidArgs(json: String?): String? {
        // Null or empty input returns null before Gson runs.
        if (TextUtils.isEmpty(json)) return null
        Log.e("xx", "jsCallAndroidArgs==" + json);
        val jsParam = Gson().fromJson<JsParam>(json, JsParam::class.java)
        // A forwarding callback is passed on, so an answer that arrives later still reaches this
        // view's handleCallback.
        val isHandle = webViewCallBack?.activityExecuteCommand(jsParam,
            object : WebViewProcessCommandDispatcher.CommandCallback {
                override fun handleCallback(callbackName: String?) {
                    this@BaseWebView.handleCallback(callbackName)
                }

                override fun handleCallback(callbackName: String?, response: String?) {
                    this@BaseWebView.handleCallback(callbackName, response)
                }
            })
        // isHandle is null when no callback is registered, and that counts as not handled.
        if (isHandle == true) return null
        when {
            jsParam.type == "getTokenOpenId" -> {
                // Token data goes out only when the current page's host passes the check in
                // isTrustedPage; otherwise the page gets null.
                if (!isTrustedPage()) return null
                val toJsonObj = JSONObject()
                toJsonObj.put("author_id", webViewCallBack?.getAuthorId())
                toJsonObj.put("token", webViewCallBack?.getToken())
                toJsonObj.put(
                    "statusHeight",
                    SmartUtil.px2dp(ScreenUtils.getStatusBarHeight())
                )
                toJsonObj.put("serviceUrl", BaseUrlProvider.getBaseUrl())
                return toJsonObj.toString()
            }
            jsParam.type == "isNewPlayer" -> {
                val toJsonObj = JSONObject()
                toJsonObj.put("isNewPlayer", webViewCallBack?.getIsNewPlayer())
                return toJsonObj.toString()
            }
            jsParam.type == "onBack" -> {
                webViewCallBack?.activityBack()
                return null
            }
            jsParam.type == "saveBitmap" -> {
                webViewCallBack?.checkPermission({
                    try {
                        val base64 = jsParam.base64
                        Log.e("xx", "saveBitmap base64==" + base64);
                        if (base64.isNotBlank()) {
                            val bitmap = base64ToBitmap(base64)
                            Log.e("xx", "saveBitmap bitmap==" + bitmap);
                            WebViewProcessCommandDispatcher.getInstance()
                                .executeCommand("saveBitmap", bitmap, this@BaseWebView)
                        } else {
                            WebViewProcessCommandDispatcher.getInstance()
                                .executeCommand(
                                    "showToast",
                                    "保存失败，图片生成错误",
                                    this@BaseWebView
                                )
                            // Every failure path calls hideImgPopup, so the page can close its
                            // image popup.
                            handleCallback("hideImgPopup")
                        }
                    } catch (e: Exception) {
                        WebViewProcessCommandDispatcher.getInstance()
                            .executeCommand(
                                "showToast",
                                "保存失败，图片生成错误",
                                this@BaseWebView
                            )
                        handleCallback("hideImgPopup")
                    }
                }, { permissions: List<String> ->
                    WebViewProcessCommandDispatcher.getInstance()
                        .executeCommand("showToast", "保存失败，权限拒绝", this@BaseWebView)
                    handleCallback("hideImgPopup")
                    // The permission settings screen opens only when storage write permission is
                    // among those denied.
                    if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionUtil.openPermissionSetting(rootView.context)
                    }
                })
                // Returns at once; the save result arrives later through the dispatcher's
                // callback.
                return null
            }
            else -> {
                // Unrecognised types are forwarded only from pages that pass the same host check.
                if (!isTrustedPage()) return null
                WebViewProcessCommandDispatcher.getInstance()
                    .executeCommand(jsParam.type, jsParam.data, this)
            }
        }
        return null
    }


    /**
     * The page's URL is read on the main thread (the bridge calls come on another). Trusted are the
     * backend's host, which serves the h5/ pages, and the app's own H5 hosts.
     */
    private fun isTrustedPage(): Boolean {
        // The task reads url. On the main thread it runs in place; otherwise it is posted, and
        // get() blocks the bridge thread until the main thread has run it.
        val task = FutureTask<String?> { url }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else Handler(Looper.getMainLooper()).post(task)
        // A null url, or a URL without a host, returns false.
        val pageHost = Uri.parse(task.get() ?: return false).host ?: return false
        return pageHost == Uri.parse(BaseUrlProvider.getBaseUrl()).host || pageHost in appH5Hosts
    }

    private val appH5Hosts = setOf("h5.example", "tool.example")

    /**
     * 把base64编码-->Bitmap
     */
    private fun base64ToBitmap(string: String): Bitmap {
        //将字符串转换成Bitmap类型
        val strings = string.split(",")
        // Expects a data URL and decodes only the text after the first comma, so
        // "data:image/png;base64,XXXX" yields "XXXX". Input with no comma throws here, and the
        // caller's catch turns that into the failure toast.
        val bitmapArray: ByteArray = Base64.decode(
            strings[1],
            Base64.DEFAULT
        )
        val item = BitmapFactory.decodeByteArray(
            bitmapArray,
            0,
            bitmapArray.size
        )
        return item
    }

    override fun handleCallback(callbackname: String?, response: String?) {
        // Nothing runs unless both values are non-empty. The response is inserted as raw
        // JavaScript, so name cb with response {"a":1} runs cb({"a":1}).
        if (!TextUtils.isEmpty(callbackname) && !TextUtils.isEmpty(response)) {
            // post moves evaluateJavascript onto the view's UI thread, because answers can arrive
            // on the bridge or dispatcher thread.
            post {
                val code = "javascript:${callbackname}(${response})"
                Log.e("xx", "${code}");
                evaluateJavascript(code, null)
            }
        }
    }

    /**
     * This form calls the named function with no arguments, so "hideImgPopup" runs hideImgPopup().
     */
    override fun handleCallback(callbackname: String?) {
        if (!TextUtils.isEmpty(callbackname)) {
            post {
                val code = "javascript:${callbackname}()"
                Log.e("xx", "${code}");
                evaluateJavascript(code, null)
            }
        }
    }
}
