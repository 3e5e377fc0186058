package com.garmedex.aivideo.authorWindowView

import android.annotation.SuppressLint
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.AutoMaticAuthorBean

/**
 * Renews the authors' platform sessions: each author's page is opened in the author window's
 * WebView with the author's saved cookies; when it has loaded, the author's script runs, the
 * cookies the page left are kept in the bean, and the renewal status goes to the server
 * (UpdateCookieStatus: "1" when the page left cookies, "0" when not).
 */
object WebViewInitAndSetCookie {

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView(root: View, list: List<AutoMaticAuthorBean?>) {
        val webView = root.findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val queue = ArrayDeque(list.filterNotNull().filter { !it.url.isNullOrEmpty() })
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                val bean = queue.removeFirstOrNull() ?: return
                bean.jsList?.takeIf { it.isNotEmpty() }?.let { view.evaluateJavascript(it, null) }
                val cookies = CookieManager.getInstance().getCookie(bean.url)
                if (!cookies.isNullOrEmpty()) bean.cookieList = cookies
                bean.authorizeStatus = if (cookies.isNullOrEmpty()) "0" else "1"
                reportStatus(view, bean)
                loadNext(view, queue)
            }
        }
        loadNext(webView, queue)
    }

    private fun loadNext(webView: WebView, queue: ArrayDeque<AutoMaticAuthorBean>) {
        val bean = queue.firstOrNull() ?: return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        bean.cookieList?.split(";")?.map { it.trim() }?.filter { it.isNotEmpty() }?.forEach {
            cookieManager.setCookie(bean.url, it)
        }
        cookieManager.flush()
        webView.loadUrl(bean.url!!)
    }

    private fun reportStatus(view: View, bean: AutoMaticAuthorBean) {
        val request = OneTimeWorkRequest.Builder(UpdateCookieStatus::class.java)
            .setInputData(
                Data.Builder()
                    .putString("authorId", bean.authorId)
                    .putString("nickname", bean.nickname)
                    .putString("origin", bean.origin)
                    .putString("authorizeStatus", bean.authorizeStatus)
                    .build()
            ).build()
        WorkManager.getInstance(view.context.applicationContext).enqueue(request)
    }
}
