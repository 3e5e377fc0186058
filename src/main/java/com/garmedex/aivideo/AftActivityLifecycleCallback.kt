/*
 * Tracks how long each titled activity stays in the foreground. On resume, a formatted begin time
 * is saved in the multi-process MMKV store under the title plus "_beginTime"; on pause, it is read
 * back and sent with the end time as a "Page_Duration" event. The title of the last stopped
 * activity becomes the event's parent page. This works because an outgoing activity stops only
 * after the next one has resumed. Activities titled with the excluded literal are never timed.
 */
package com.garmedex.aivideo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.MMKVUtils
import java.text.SimpleDateFormat

class AftActivityLifecycleCallback: Application.ActivityLifecycleCallbacks {
    private var lastActivity = ""
    var currentActivityName = ""

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        activity.title?.let {it ->
            if (it.toString() != "示例应用") {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val beginTime = simpleDateFormat.format(System.currentTimeMillis())
                // Each resume overwrites this key: a title Home writes the latest resume time
                // under Home_beginTime.
                MMKVUtils.getMultiProcessInstance()?.encode(it.toString() +"_beginTime", beginTime)
            }
        }

        currentActivityName = activity.javaClass.name
            Log.e("xx", "onActivityResumed currentActivityName==${activity.javaClass.name}")
        MMKVUtils.getMultiProcessInstance()?.encode("currentActivityName", activity.javaClass.name)
    }


    override fun onActivityPaused(activity: Activity) {
        activity.title?.let {
            if (it.toString() != "示例应用") {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val endTime = simpleDateFormat.format(System.currentTimeMillis())
                val beginTime = MMKVUtils.getMultiProcessInstance()?.decodeString(it.toString() + "_beginTime")
                val kvMap = HashMap<String, Any>()
                kvMap["pageName"] = it
                kvMap["pageParent"] = if (lastActivity == "示例应用") "" else lastActivity
                // If no begin time was stored, the start is sent as an empty string.
                kvMap["startTime"] = beginTime ?: ""
                kvMap["endTime"] = endTime
                AftTrackUtil.track("Page_Duration", kvMap)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        activity.title.let {
            lastActivity = if (it.isNullOrEmpty()) "" else activity.title.toString()

        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }
}
