/*
 * Shows a titled web page: onCreate sets a dark status bar, wires the back button to
 * onBackPressed, and places a WebFragment for the URL read in BaseWebActivity.onCreate. launch
 * builds the intent with the URL and the isNew flag. setTitleTxt fills the title bar when the page
 * reports a title, and activityExecuteCommand handles no commands.
 */
package com.garmedex.loadh5page.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback
import com.gyf.immersionbar.ImmersionBar

class CommonWebActivity : BaseWebActivity(), TitleCallback {

    /**
     * Read lazily from the intent, and true when the extra is missing. getIsNewPlayer returns it.
     */
    val isNew:Boolean by lazy {
        intent.getBooleanExtra("isNew", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#ff171722")
            .statusBarDarkFont(false) //状态栏字体为浅色
            .init()

        setContentView(R.layout.activity_common_web_layout)
        titleTv = findViewById(R.id.title_tv)
        findViewById<View>(R.id.activity_back)?.setOnClickListener {
            onBackPressed()
        }
        // After recreation the fragment manager has already put the old fragment back in the
        // container, so reusing it avoids adding a second one on top.
        val restored = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (restored != null) {
            fragment = restored
        } else {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment!!)
                .commit()
        }
    }

    override fun getIsNewPlayer(): Boolean? {
        return isNew
    }

    companion object {
        fun launch(context: Context, url: String?, isNew: Boolean? = true) {
            val intent = Intent(context, CommonWebActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra("isNew", isNew)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private var titleTv: TextView ?= null

    override fun activityExecuteCommand(
            jsParam: JsParam,
            jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        // False reports that this activity handled no command.
        return false
    }

    override fun setTitleTxt(title: String?) {
        titleTv?.text = title
    }
}
