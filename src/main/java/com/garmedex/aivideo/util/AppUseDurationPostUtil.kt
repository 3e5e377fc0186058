/*
 * Reports app use time on a timer: a lazily created singleton subscribes to an RxJava interval on
 * the computation scheduler that ticks every post_app_use_duration_period minutes. On each tick
 * while the app is in the foreground, it tracks one event whose start and end times cover the
 * period that just ended. The Disposable received in onSubscribe is kept so restartLifeCycleTimer
 * can cancel the running interval and open a new one. The field holds only the most recent
 * subscription.
 */
package com.garmedex.aivideo.util

import android.util.Log
import com.garmedex.aivideo.MyApp
import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.network.constants.Constants
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class AppUseDurationPostUtil private constructor(){

    companion object {

        const val post_app_use_duration_period_key = "post_app_use_duration_period_key"

        // Timer period in minutes
        var post_app_use_duration_period = 2L

        /**
         * SYNCHRONIZED makes concurrent first accesses share a single instance.
         */
        val sInstance : AppUseDurationPostUtil by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            AppUseDurationPostUtil()
        }

    }


    private var disposable: Disposable? = null

    fun openLifeCycleTimer() {
        // The first tick comes one full period after subscribing, so with 2 the ticks fire at 2,
        // 4, 6 minutes and so on.
        Observable.interval(post_app_use_duration_period, TimeUnit.MINUTES, Schedulers.computation())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onNext(t: Long) {
                    // Background ticks send nothing, and that time is not added to a later window.
                    if (MyApp.isBackground)
                        return
                    val endTime = System.currentTimeMillis()
                    // With a period of 2 this is 2 * 60 * 1000 = 120000 ms before now.
                    val beginTime = endTime - post_app_use_duration_period * 60 * 1000
                    // Times are formatted in the device's default time zone.
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss") //这个是你想转换成的时间格式
                    val beginTimeStr = simpleDateFormat.format(beginTime) //这里传入了毫秒时间戳
                    val endTimeStr = simpleDateFormat.format(endTime)
                    Log.e("checkAndUploadUseDuration", "startTime->$beginTimeStr")
                    Log.e("checkAndUploadUseDuration", "endTime->$endTimeStr")
                    val kvMap = HashMap<String, Any>()
                    kvMap["startTime"] = beginTimeStr
                    kvMap["endTime"] = endTimeStr
                    AftTrackUtil.track("APP_UseDuration_User", kvMap)
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    fun restartLifeCycleTimer(){
        // Disposing first stops the old interval so two timers don't both track events.
        disposable?.dispose()
        disposable = null
        openLifeCycleTimer()
    }
}
