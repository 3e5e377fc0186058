/*
 * Shows an HTML introduction, taken from the intent extra "introduction", inside a WebView on a
 * screen with a back button. onCreate reads the extra and hands it to initWebView, which
 * configures the view and loads the markup that setWebVIewImage wraps in a full page with a style
 * head. The WebView is set visible once onPageFinished fires.
 */
package com.garmedex.aivideo.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.garmedex.aivideo.R
import com.galrarel.meishe.base.utils.SizeUtils

class ActivityDescriptionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_description_layout)
        resetImmersionBar(R.color.color_171722, false)
        // A missing extra becomes an empty string, so the wrapper still produces a valid page with
        // an empty body.
        var introduction = intent.getStringExtra("introduction") ?: ""
        findViewById<LinearLayout>(R.id.activity_back).setOnClickListener {
            onBackPressed()
        }
        var webView = findViewById<WebView>(R.id.activity_details)
        if (webView != null) {
            initWebView(webView, introduction)
        }
    }

    private fun initWebView(webView: WebView, introduction: String) {
        //得到设置属性对象
        val settings = webView?.settings
//设置可以执行JavaScript
        settings?.javaScriptEnabled = true
        settings?.useWideViewPort = true
        settings?.loadWithOverviewMode = true
//禁止缩放
        settings?.setSupportZoom(false)
        settings?.builtInZoomControls = false
//禁止访问文件
        settings?.allowFileAccess = false

        settings?.domStorageEnabled = true
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        // This later assignment replaces the one above, so SINGLE_COLUMN is the layout algorithm
        // in effect.
        settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView?.visibility = View.VISIBLE
            }
        }
        // Returning true consumes every long press, so the WebView's own long-press handling does
        // not run.
        webView?.setOnLongClickListener {

            return@setOnLongClickListener true
        }
        // Color 0 is fully transparent ARGB, so the activity background shows behind the light
        // text.
        webView?.setBackgroundColor(0)
        webView?.webChromeClient = WebChromeClient()
        webView?.loadDataWithBaseURL(null, setWebVIewImage(introduction), "text/html", "UTF-8", null)
    }

    /**
     * The universal rule sets the font size from sp2px(12) and sets two colors; the later rgba
     * declaration has the same importance, so text renders as 60% white. Tables are capped at the
     * container width, and every element's margin is zeroed.
     */
    fun setWebVIewImage(content: String): String {
        var style = "<head>     <style>\n" +
                "        *" + " {\n"

        style += "            font-size: " + SizeUtils.sp2px(12f) + "!important;\n"

        style += "            color:" + "#fff" + " !important;\n" +
                "color:rgba(255,255,255,0.6)!important;" +
                "        }\n" +
                "        img {\n" +
                "        }\n" +
                "    </style><style>table{max-width: 100%;  width:auto; height:auto;}*{margin:0px;}</style>" +
                "</head>"
        // The content is inserted unescaped, so it is rendered as HTML markup.
        return "<html>" + style + "<body>" + content + "</body></html>";
    }
}
