/*
 * Gathers UI helpers: click throttling on a shared timestamp, dp conversion, probing video files
 * with MediaPlayer, matching an aspect ratio, reading the top activity of the first app task, and
 * getting a ViewModel. The two click checks share lastClickTime, so an accepted call of either one
 * starts the waiting window for both.
 */
package com.garmedex.common.utils

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.util.Log
import android.util.Size

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.garmedex.base.viewmodel.BaseViewModel

import kotlin.math.abs

object Utils {
    /**
     * Returns true and records the time when at least 500 ms have passed since the last accepted
     * call. A rejected call leaves the time alone, so repeated taps do not extend the window. For
     * example, after a call accepted at 1000, 1400 gives false and 1500 gives true.
     */
    fun isFastClick(): Boolean {
        var flag = true
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime
            flag = true
        } else {
            flag = false
        }
        return flag
    }

    /**
     * Same check with a 1000 ms window.
     */
    fun isFastClickLong(): Boolean {
        var flag = true
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME_LONG) {
            lastClickTime = curClickTime
            flag = true
        } else {
            flag = false
        }
        return flag
    }

    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 500
    private const val MIN_CLICK_DELAY_TIME_LONG = 1000


    /**
     * Uses the system display density, so 16 dp at density 3.0 gives 48 px.
     */
    fun dp2px(dp: Float) = dp * Resources.getSystem().displayMetrics.density

    fun isVerticalVideo(VideoPath: String?): Boolean {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(VideoPath)
            // prepare blocks until the source is read. Any exception gives false, a square video
            // also gives false, and release runs on every path.
            mediaPlayer.prepare()
            val videoHeight = mediaPlayer.videoHeight
            val videoWidth = mediaPlayer.videoWidth
            return videoHeight > videoWidth
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer.release()
        }
        return false
    }

    fun getDefaultImg(width: Int, hight: Int): Size? {
        var width1 = width.toDouble()
        var hight1 = hight.toDouble()
        var bi = width1 / hight1
        var list = listOf(
            16.0 / 9.0,
            1.0 / 1.0,
            4.0 / 3.0,
            3.0 / 4.0,
            9.0 / 16.0
        )
        var last = 999.0
        var revx: Double = 0.0
        // Keeps the list ratio closest to width/height, and strict < keeps the earlier entry on
        // ties; 1080x1920 gives 0.5625, which is 9:16.
        list.forEach {
            var a = it - bi
            if (abs(a) < abs(last)) {
                last = a
                revx = it
            }
        }
        // revx stays 0.0 only when no difference is below 999. This happens when height is 0,
        // giving an infinite or NaN ratio, and the result is then null.
        return if (revx == 16.0 / 9.0) {
            Size(16, 9)
        } else if (revx == 1.0 / 1.0) {
            Size(1, 1)
        } else if (revx == 4.0 / 3.0) {
            Size(4, 3)
        } else if (revx == 3.0 / 4.0) {
            Size(3, 4)
        } else if (revx == 9.0 / 16.0) {
            Size(9, 16)
        } else {
            Log.e("xx", "都不行")
            null
        }
    }

    /**
     * 判断当前在顶部的activity是不是要显示的activity
     */
    fun activityIsTop(ac: Context): Boolean {
        val am: ActivityManager = ac.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Reads the first app task, which must exist, and compares class names, so ac must be the
        // activity itself.
        val cn: ComponentName? = am.getAppTasks()
            .get(0).getTaskInfo().topActivity
        return cn?.getClassName() == ac.javaClass.name
    }

    /**
     * 获取最上面的activity的名称
     */
    fun getTopActivityName(context: Context): String {
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val topActivityClassName: String? = am.getAppTasks()
            .get(0).getTaskInfo().topActivity?.getClassName()
        return topActivityClassName ?: ""
    }

    fun getVideoDurationMS(VideoPath: String?): Long {
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(VideoPath)
            mediaPlayer.prepare()

            // 获取视频的时长
            val duration = mediaPlayer.duration.toLong()
            return duration
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer.release()
        }
        // Gives 0 when the file cannot be set or prepared.
        return 0L
    }

    fun <T : BaseViewModel> createViewModel(owner: ViewModelStoreOwner, clazz: Class<T>): T {
        // Returns the instance already held in the owner's store for clazz, or creates one there.
        val viewModel = ViewModelProvider(owner)[clazz]
        return viewModel
    }
}
