/*
 * Shows a web page in a WebFragment under a native title bar, and the page sets the bar's text
 * through TitleCallback. onCreate styles the status bar, inflates the layout, wires the back
 * button and reuses or adds the fragment. Both the back button and the page's closePage command go
 * through onBackPressed, so they share whatever back handling the base class provides.
 */
package com.garmedex.loadh5page.other_activity.ppht

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback
import com.gyf.immersionbar.ImmersionBar

class PPHTClueAnalysisWebActivity : BaseWebActivity(), TitleCallback {

    companion object {
        fun launch(context: Context, url: String?) {
            val intent = Intent(context, PPHTClueAnalysisWebActivity::class.java)
            intent.putExtra("param_url", url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var titleTv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set up before setContentView, with light icons on the dark bar color.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#FF3C3632")
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.activity_ppht_clue_analysis_layout)
        titleTv = findViewById(R.id.title_tv)

        findViewById<View>(R.id.activity_back)?.setOnClickListener {
            onBackPressed()
        }

        // Reusing a fragment that the fragment manager restored avoids adding a duplicate after
        // recreation.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
    }

    /**
     * Only closePage is handled; any other type returns false.
     */
    override fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean {
        when (jsParam.type) {
            "closePage" -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    override fun setTitleTxt(title: String?) {
        // With ?. nothing is set if title_tv was not found, and a null title shows empty text.
        titleTv?.text = title
    }
}
