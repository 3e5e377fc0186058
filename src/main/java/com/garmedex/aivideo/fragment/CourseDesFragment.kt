/*
 * Renders a course description inside a WebView. initView looks up the WebView and configures it.
 * After that, loadContent wraps the given HTML body in a page with fixed styles and loads it with
 * no base URL. The WebView is hidden from the start of each page load until the load finishes, and
 * onResume and onPause pass the fragment lifecycle on to it.
 */
package com.garmedex.aivideo.fragment

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.garmedex.aivideo.R
import com.garmedex.aivideo.base.BaseFragment
import com.galrarel.meishe.base.utils.SizeUtils

class CourseDesFragment : BaseFragment(R.layout.fragment_course_des) {

    /**
     * Null until initView runs, so the safe calls drop any loadContent made before then.
     */
    private var web_view: WebView? = null

    override fun initView() {
        web_view = mRootView?.findViewById(R.id.web_view)
        initSetting()
    }

    override fun initData() {

    }

    /**
     * 把内容包成 HTML 后加载到 WebView
     */
    fun loadContent(content: String?) {
        // Null content leaves whatever page is already loaded in place.
        content?.let {
            val strCourseDes = setWebVIewImage(it)
            Log.e("xx", "html==$strCourseDes")
            web_view?.loadDataWithBaseURL(null, strCourseDes, "text/html", "UTF-8", null)
        }
    }

    fun setWebVIewImage(content: String): String {
        val strCourseDes = content
        // Sets white text on every element at the size sp2px(12f) returns, with !important so
        // these override styles inside the content. Images fill the width with proportional
        // height, and all margins are zeroed.
        val head =
            "<head>" +
                "     <style> *{ font-size: " + SizeUtils.sp2px(12f) + "!important;\n" +
                "            color:#fff !important; } </style>" +
                "<style>img{ max-width: 100% !important; width: 100% !important;height: auto !important;}</style>" +
                "<style>table{max-width: 100%;  width:auto; height:auto;}*{margin:0px;}</style></head>"
        // The content goes into the body exactly as given, without escaping.
        return "<html>$head<body>$strCourseDes</body></html>"
    }

    private fun initSetting() {
        val webSettings = web_view?.settings
        if(web_view == null || webSettings == null) return
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.blockNetworkImage = false
        webSettings.allowFileAccess = false

        webSettings.domStorageEnabled = true
        web_view!!.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                web_view!!.visibility = View.GONE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                web_view!!.visibility = View.VISIBLE
            }
        }
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        web_view!!.setOnLongClickListener { true }
        // Transparent, so the fragment's background shows behind the white text.
        web_view!!.setBackgroundColor(0)
        web_view!!.webChromeClient = WebChromeClient()
    }

    override fun onResume() {
        super.onResume()
        web_view?.onResume()
    }

    override fun onPause() {
        super.onPause()
        web_view?.onPause()
    }
}
