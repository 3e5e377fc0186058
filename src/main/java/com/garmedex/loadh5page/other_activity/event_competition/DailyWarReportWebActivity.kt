/*
 * Hosts a daily war report web page in a WebFragment and answers the page's native commands.
 * launch puts the URL and an activity id into the intent. onCreate reuses or adds the fragment.
 * activityExecuteCommand later reads the activity id back from that same intent and sends it, with
 * an auth token, to the page through the command callback. Back and closePage both finish the
 * activity.
 */
package com.garmedex.loadh5page.other_activity.event_competition

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.global.Global
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.network.MMKVUtils

import org.json.JSONObject

class DailyWarReportWebActivity : BaseWebActivity() {

    companion object {
        private const val ACTIVITY_ID = "activity_id"

        fun launch(context: Context, url: String?, activityId: String?) {
            val intent = Intent(context, DailyWarReportWebActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra(ACTIVITY_ID, activityId)
            // Starting from a non-Activity context, such as an application context, needs
            // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_daily_war_report)
        // After a configuration change the fragment manager restores the existing fragment, so
        // looking it up first keeps a second WebFragment from being added on top of it.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment, fragment!!).commit()
        }
    }

    /**
     * Back finishes at once and does not call the base implementation.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Returns true when the command type is handled here and false for any other type.
     */
    override fun activityExecuteCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean {
        when (jsParam.type) {
            "closePage" -> {
                finish()
                return true
            }
            "getDailyWarReportParams" -> {
                var token = Global.authorizationToken
                val isEmpty = token.isNullOrEmpty()
                // Fall back to the token cached in MMKV when the in-memory one is missing
                if (isEmpty) {
                    token = MMKVUtils.getAuthorization()?.decodeString("AUTHORIZATION")
                }
                // A missing extra becomes an empty string, so activityId is always present in the
                // reply.
                val activityId = intent.getStringExtra(ACTIVITY_ID) ?: ""
                val callbackJsonObject = JSONObject()
                // With org.json, putting a null value removes the key, so the reply has no token
                // when neither source has one; an empty string is sent as it is.
                callbackJsonObject.put("token", token)
                callbackJsonObject.put("activityId", activityId)
                jsSyncCallback.handleCallback("getDailyWarReportParamsRunInJs", callbackJsonObject.toString())
                return true
            }
        }
        return false
    }

    override fun checkPermission(success: () -> Unit, failed: (List<String>) -> Unit) {
        super.checkPermission(success, failed)
        // After the base check runs, write-external-storage is passed to permissionCheckTurn.
        permissionCheckTurn(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }
}
