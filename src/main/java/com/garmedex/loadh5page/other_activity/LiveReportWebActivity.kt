/*
 * Hosts a WebFragment for an H5 page and answers the page's "liveReport" command with the token
 * and room id given at launch. launch packs the URL, token and room id into the Intent. onCreate
 * reads the last two back into fields, builds the layout and attaches the fragment once.
 * activityExecuteCommand later sends those fields to the page, so onCreate must have set them
 * before any command arrives.
 */
package com.garmedex.loadh5page.other_activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.activity.BaseWebActivity
import com.garmedex.loadh5page.bean.JsParam
import com.garmedex.loadh5page.webview_callback.TitleCallback

import org.json.JSONObject

/**
 * H5 页面，向页面回传 token 与 room_id
 */
class LiveReportWebActivity : BaseWebActivity(), TitleCallback {

    private var token1: String? = null

    /**
     * The view is looked up on first use, so that use must come after setContentView; an earlier
     * lookup would cache null and no title would show.
     */
    private val titleTv by lazy { findViewById<TextView>(R.id.title_tv) }
    private var roomId: String? = null

    companion object {
        const val TOKEN = "token"
        fun launch(context: Activity, url: String?, token: String?, roomId: String?) {
            val intent = Intent(context, LiveReportWebActivity::class.java)
            intent.putExtra("param_url", url)
            intent.putExtra(TOKEN, token)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        token1 = intent.getStringExtra(TOKEN)
        roomId = intent.getStringExtra("roomId")
        setTheme(R.style.TranslucentTheme)
        resetImmersionBar(R.color.color_171722, false)

        setContentView(R.layout.activity_h5_common_layout)

        findViewById<View>(R.id.activity_back)?.setOnClickListener { onBackPressed() }
        // After recreation the FragmentManager already holds the old WebFragment under this id, so
        // it is reused and a second one is not added.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        if (fragment == null) {
            fragment = WebFragment.newInstance(url)
            //添加
            supportFragmentManager.beginTransaction().also {
                it.add(R.id.fragment, fragment!!)
            }.commit()
        }
    }

    override fun checkPermission(success: () -> Unit, failed: (List<String>) -> Unit) {
        super.checkPermission(success, failed)
        permissionCheckTurn(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }


    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        if (jsParam.type == "liveReport") {
            val callbackJsonObject = JSONObject().apply {
                // JSONObject.put with a null value removes the key, so a missing room id or token
                // leaves that field out of the JSON rather than sending null.
                put("room_id", roomId)
                put("token", token1)
            }
            Log.e("xx", "liveReport token返回")
            jsSyncCallback.handleCallback(
                "getTokenId", callbackJsonObject.toString()
            )
            // Returns true only for the "liveReport" type; any other type returns false to the
            // caller.
            return true
        }
        return false
    }

    override fun setTitleTxt(title: String?) {
        titleTv?.text = title
    }
}
