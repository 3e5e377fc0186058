package com.garmedex.loadh5page.other_activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback

/**
 * 账号诊断报告 H5：从诊断答题结束或行动中心打开
 */
class DiagnosisReportWebActivity : BaseWebActivity(), TitleCallback {

    companion object {
        const val FROM_ACTION_CENTER = "formDiagnosisActionCenter"
        const val IS_ENVIRONMENT_B = "isEnvironmentB"

        fun launch(
            context: FragmentActivity,
            url: String?,
            formDiagnosisActionCenter: Boolean,
            isEnvironmentB: Boolean
        ) {
            val intent = Intent(context, DiagnosisReportWebActivity::class.java)
            intent.putExtra(PARAM_URL, url)
            intent.putExtra(FROM_ACTION_CENTER, formDiagnosisActionCenter)
            intent.putExtra(IS_ENVIRONMENT_B, isEnvironmentB)
            context.startActivity(intent)
        }
    }

    /** Opened from the action center (true) or right after the diagnosis exam (false). */
    val formDiagnosisActionCenter by lazy { intent.getBooleanExtra(FROM_ACTION_CENTER, false) }

    val isEnvironmentB by lazy { intent.getBooleanExtra(IS_ENVIRONMENT_B, false) }

    private val titleTv by lazy { findViewById<TextView>(R.id.title_tv) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetImmersionBar(R.color.color_171722, false)
        setContentView(R.layout.activity_common_web_layout)
        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        return false
    }

    override fun setTitleTxt(title: String?) {
        titleTv?.text = title
    }
}
