package com.garmedex.loadh5page.other_activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam

/**
 * 赛事视频播放 H5：顶部显示视频标题和经销商名称
 */
class ContestVideoWebActivity : BaseWebActivity() {

    companion object {
        const val DEALER_NAME = "dealerName"
        const val TITLE = "title"

        fun launch(context: Activity, url: String?, dealerName: String?, title: String?) {
            val intent = Intent(context, ContestVideoWebActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(DEALER_NAME, dealerName)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_contest_video_layout)
        findViewById<TextView>(R.id.title_tv).text = intent.getStringExtra(TITLE)
        findViewById<TextView>(R.id.dealer_name).text = intent.getStringExtra(DEALER_NAME)
        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }
        val f = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment ?: WebFragment.newInstance(url)
        // As on the rank video page, a failed video page shows no error view.
        f.showError = false
        fragment = f
        if (!f.isAdded) {
            supportFragmentManager.beginTransaction().add(R.id.fragment, f).commit()
        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        return false
    }
}
