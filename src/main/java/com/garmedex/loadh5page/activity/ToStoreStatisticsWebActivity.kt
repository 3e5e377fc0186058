/*
 * Hosts a web page in a WebFragment and answers commands coming from that page. The companion
 * launch stores the URL, token, author id and channel type as intent extras, and the properties
 * read them lazily on first use. onCreate reuses a fragment restored after recreation, or creates
 * one, and adds it only if it is not already attached. activityExecuteCommand answers getToken
 * with a JSON reply and logs tracking events for three click types.
 */
package com.garmedex.loadh5page.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.bean.JsParam

import org.json.JSONObject

class ToStoreStatisticsWebActivity : BaseWebActivity() {

    /**
     * Read from the launching intent on first access; null when the extra was not supplied.
     */
    val authorId1 by lazy { intent.getStringExtra("authorId") }
    val token1 by lazy { intent.getStringExtra(TOKEN) }
    private val channelType by lazy { intent.getStringExtra("channelType") }

    companion object {
        const val TOKEN = "token"

        /**
         * channelType falls back to "1" only when the caller omits it; an explicit null is stored
         * as is.
         */
        fun launch(context: Activity, url: String?, token: String?, authorId: String?, channelType: String? = "1") {
            val intent = Intent(context, ToStoreStatisticsWebActivity::class.java)
                .putExtra("param_url", url)
                .putExtra(TOKEN, token)
                .putExtra("authorId", authorId)
                .putExtra("channelType", channelType)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AftTrackUtil.track("zxmk_yx_ddtjbb_view",HashMap())
        // After recreation the FragmentManager has already restored the fragment in R.id.fragment,
        // so reusing it avoids stacking a second WebFragment in the container.
        val fragment = (supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment)
            ?: WebFragment.newInstance(this.url)
        this.fragment = fragment
        resetImmersionBar(R.color.color_171722,false)

        setContentView(R.layout.activity_to_store_statistics)
        findViewById<View>(R.id.activity_back)?.setOnClickListener {
            onBackPressed()
        }

        // A restored fragment is already added, so this branch runs only for a newly created one;
        // the !! relies on the assignment just above.
        if (!fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment, this.fragment!!)
                .commit()
        }
    }

    /**
     * Returns true for the four handled types and false for any other type, marking it as not
     * handled here.
     */
    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        if (jsParam.type == "getToken") {
            val callbackJsonObject = JSONObject()
            // JSONObject.put with a null value leaves the key out, so a missing extra produces an
            // absent field rather than a JSON null.
            callbackJsonObject.put("token", token1)
            callbackJsonObject.put("author_id", authorId1)
            callbackJsonObject.put("channelType", channelType)
            Log.e("xx", "GetToken token返回")
            jsSyncCallback.handleCallback(jsParam.data, callbackJsonObject.toString())
            return true
        }
        if (jsParam.type == "clickArrivalnstructions") {
            AftTrackUtil.track("zxmk_yx_dyddsm_click",HashMap())
            return true
        }
        if (jsParam.type == "clickCustomercomposition") {
            AftTrackUtil.track("zxmk_yx_khgcsm_click",HashMap())
            return true
        }
        if (jsParam.type == "clickMarketSavePhoto") {
            AftTrackUtil.track("zxmk_yx_ddtjbbbcwtp_click",HashMap())
            return true
        }
        // Any type other than the four above ends here.
        return false
    }

    //权限检查
    override fun checkPermission(success: () -> Unit, failed: (List<String>) -> Unit) {
        super.checkPermission(success, failed)
        permissionCheckTurn(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

}
