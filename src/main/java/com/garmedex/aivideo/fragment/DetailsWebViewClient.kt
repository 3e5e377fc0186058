/*
 * Overrides only onPageFinished, and that override just calls the default WebViewClient behaviour.
 */
package com.garmedex.aivideo.fragment

import android.webkit.WebView
import android.webkit.WebViewClient

internal class DetailsWebViewClient : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }
}
