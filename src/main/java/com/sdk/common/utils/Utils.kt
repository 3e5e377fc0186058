/*
 * Grab-bag of helpers: click debouncing, a video orientation check, and a check for whether an
 * activity is on top of the app's first task.
 */
package com.sdk.common.utils

import android.app.ActivityManager
import android.content.Context
import android.media.MediaPlayer

object Utils {

    private val MIN_CLICK_DELAY_TIME = 500
    private val MIN_CLICK_DELAY_TIME_LONG: Int = 1000
    /**
     * Shared by isFastClick and isFastClickLong, so a click accepted by either one starts the
     * interval for both.
     */
    private var lastClickTime: Long = 0

    /**
     * 距上次有效点击超过 MIN_CLICK_DELAY_TIME 时返回 true，并记录本次点击时间
     */
    val isFastClick: Boolean
        get() {
            var flag = false
            val curClickTime = System.currentTimeMillis()
            // With the last accepted click at 1000 ms and now at 1300 ms, 300 < 500, so the result
            // is false and lastClickTime stays 1000.
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                flag = true
                lastClickTime = curClickTime
            }
            return flag
        }

    /**
     * 距上次有效点击超过 MIN_CLICK_DELAY_TIME_LONG 时返回 true，并记录本次点击时间
     */
    val isFastClickLong: Boolean
        get() {
            var flag = false
            val curClickTime = System.currentTimeMillis()
            if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME_LONG) {
                flag = true
                lastClickTime = curClickTime
            }
            return flag
        }


    /**
     * 判断视频是否为竖屏
     */
    fun isVerticalVideo(videoPath: String): Boolean {
        // Any failure to open or prepare the source gives false. The player is released in every
        // case by finally.
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(videoPath)
            mediaPlayer.prepare()
            return mediaPlayer.videoHeight > mediaPlayer.videoWidth
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            mediaPlayer.release()
        }

    }

    /**
     * 判断传入的 Activity 是否处于栈顶
     */
    fun activityIsTop(ac: Context): Boolean {
        val am = ac.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Compares only the class name of the first app task's top activity with the class of the
        // passed context.
        val cn = am.appTasks[0].taskInfo.topActivity
        return cn != null && (cn.className == ac.javaClass.name)
    }

}
