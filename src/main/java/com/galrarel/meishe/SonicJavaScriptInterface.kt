/*
 * An object exposed to a WebView's JavaScript. Its one bridged method, showSource, takes a string
 * from the page and writes it to the error log.
 */
package com.galrarel.meishe

import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.galrarel.meishe.myvideo.activity.WebPlayVideoActivity

class SonicJavaScriptInterface(val webPlayVideoActivity: WebPlayVideoActivity, val mWebView: WebView, val baseUrl: String?) {
    private var isReplace = false


    @JavascriptInterface
    fun showSource(html: String) {
        Log.e("xx", "showSource==$html")
    }

}
