/*
 * Shows an H5 page in a WebFragment under a toolbar whose back button closes the activity, and
 * answers two page commands itself. One command asks the view model to switch active marketing
 * with the value 1. The other only records a tracking event. When the view model's live data then
 * emits a non-null value, a strategy list dialog opens through the route service, and its callback
 * finishes the activity.
 */
package com.garmedex.loadh5page.other_activity.pplk

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.widget.LanroRexToolBar
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam

class PPLKWebFuntionOpenGuideActivity : BaseWebActivity() {
    val viewModel by lazy { createViewModel(PPLKWebFunctionOpenGuideViewModel::class.java) }
    val level by lazy { intent.getStringExtra("level") }

    companion object {
        fun launch(context: Context, url: String?) {
            val intent = Intent(context, PPLKWebFuntionOpenGuideActivity::class.java)
            // NEW_TASK lets callers start this activity from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("param_url", url)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pplk_function_open_guide)
        findViewById<LanroRexToolBar>(R.id.toolbar)
            .setOnBackClick {
                finish()
            }

        // After a configuration change the fragment manager has already restored the WebFragment,
        // so reusing it keeps a second one from being added on top.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, fragment!!)
                .commit()
        }
        viewModel.switchActiveMarketingLiveData.observe(this) {
            // Null emissions are ignored, so only a real value opens the dialog.
            if (it != null) {
                CommonAutoServiceLoader.route?.openStrategyListDialog(
                    it,
                    supportFragmentManager
                ) {
                    finish()
                }
            }

        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        // Returning true marks the command as handled, and returning false lets the caller deal
        // with it.
        if (jsParam.type == "activeMarketingConfirmOn") {
            viewModel.switchActiveMarketing(1)
            return true
        }
        if (jsParam.type == "openFunctionOpenGuideStatistic") {
            AftTrackUtil.track("zxmk_kq_zdyxqrkqgn_click", hashMapOf<String, Any>())
            return true
        }
        return false
    }

}
