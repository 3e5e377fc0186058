/*
 * Hosts a WebFragment for a URL under a dark status bar and answers commands from the web page in
 * activityExecuteCommand. It returns true for each command type it handles and false for anything
 * else. The "sjmkBdTime" command switches on dwell-time tracking. After that, onResume calls
 * startTime to record a start stamp after a 500 ms delay, and onStop calls endTime to report the
 * start/end pair once. The companion's launch starts the screen with the URL in the "param_url"
 * extra.
 */
package com.garmedex.loadh5page.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.LogUtil
import com.garmedex.loadh5page.R
import com.garmedex.loadh5page.WebFragment
import com.garmedex.loadh5page.bean.JsParam
import com.gyf.immersionbar.ImmersionBar
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class DataVersionActivity : BaseWebActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 先设置ImmersionBar
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor("#ff171722")
            .statusBarDarkFont(false)
            .init()
        setContentView(R.layout.activity_data_version)

        // On first creation a new fragment is added. After recreation the fragment manager has
        // already restored it, so it is looked up instead of adding a second copy.
        if (savedInstanceState == null) {
            fragment = WebFragment.newInstance(url)
            supportFragmentManager.beginTransaction().add(R.id.fragment,fragment!!).commit()
        } else {
            // as? gives null if the container holds no WebFragment.
            fragment = supportFragmentManager.findFragmentById(R.id.fragment) as? WebFragment
        }
    }

    override fun activityExecuteCommand(
        jsParam: JsParam,
        jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback
    ): Boolean {
        // Unmatched types fall through to the false return.
        when (jsParam.type) {
            "closePage" -> {
                finish()
                return true
            }

            "sjmkBdTime" -> {
                // This only sets the flag. Timing begins at the next startTime call, which here
                // comes from onResume.
                sjmkBdTime = true
                return true
            }

            "requestAuthorize" -> {
                // The route call is posted to the main thread, so true is returned before the page
                // opens.
                runInMain {
                    CommonAutoServiceLoader.getRoute()?.toPlatformAuthorListPageActivity(this@DataVersionActivity, "", 0)
                }
                return true
            }

            "getAppCommonParameters" -> {
                val param: JSONObject = AftTrackUtil.getCommonParams()
                // The parameters go back to the page under the callback name
                // "setAppCommonParameters".
                jsSyncCallback.handleCallback(  "setAppCommonParameters", param.toString())
                return true
            }

            "openNewPage" -> {
                val url = jsParam.data
                launch(this, url)
                return true
            }

            "openVideoPlayerPage" -> {
                // The JSONObject constructor throws on text that is not a JSON object. optString
                // yields "" for any missing key.
                val jsonObj = JSONObject(jsParam.data)
                val awemeId = jsonObj.optString("awemeId")
                val platform = jsonObj.optString("platform")
                val awemeUrl = jsonObj.optString("awemeUrl")
                val awemeCover = jsonObj.optString("awemeCover")
                H5VideoPlayerActivity.launch(
                    this,
                    H5VideoPlayerActivity.LaunchParams(awemeId, awemeCover, awemeUrl, platform)
                )
                return true
            }

        }
        return false
    }

    /**
     * Nothing here resets it, so once set, every later resume/stop pair is tracked.
     */
    private var sjmkBdTime = false
    /**
     * Empty means no start has been recorded, so endTime reports nothing.
     */
    private var startTime = ""
    fun endTime() {
        if (sjmkBdTime && startTime.isNotEmpty()) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // The end stamp is also shifted 500 ms earlier than the actual stop time.
            val endTime = sdf.format(System.currentTimeMillis() - 500)
            AftTrackUtil.track(
                "sjmk_bd_time",
                hashMapOf(
                    "pageParent" to "数据板块",
                    "pageName" to "数据板块-品牌榜单页",
                    "startTime" to startTime,
                    "endTime" to endTime
                )
            )
            // Clearing the start ensures each recorded start is reported at most once.
            startTime = ""
            LogUtil.debug(TAG,"结束计时：$endTime")
        }
    }

    fun startTime() {
        lifecycleScope.launch {
            // The flag is checked after the delay, so a "sjmkBdTime" command arriving within 500
            // ms of resume still counts this visit.
            delay(500)
            if (sjmkBdTime) {
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                // The stamp is shifted back by the delay. For example, resuming at 10:00:00.000
                // finishes the delay at 10:00:00.500 and records 10:00:00.
                startTime = sdf.format(System.currentTimeMillis() - 500)
                LogUtil.debug(TAG,"开始计时：$startTime")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.debug(TAG,"onResume")
        startTime()
    }

    override fun onStop() {
        super.onStop()
        LogUtil.debug(TAG,"onStop")
        endTime()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun runInMain(callBack: () -> Unit) {
        // The main dispatcher lets callers on any thread touch UI. GlobalScope does not cancel the
        // job when the activity is destroyed.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    companion object {
        private const val TAG = "DataVersionActivity"

        fun launch(context: Context, url: String?) {
            val intent = Intent(context,DataVersionActivity::class.java)
            intent.putExtra("param_url", url)
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
