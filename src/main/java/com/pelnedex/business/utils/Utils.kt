/*
 * Stateless UI and media helpers, plus one shared click timestamp that isFastClick and
 * isFastClickLong both read and update.
 */
package com.pelnedex.business.utils

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.util.Log
import android.util.Size

object Utils {
    /**
     * 判断当前是快速点击
     */
    private var lastClickTime: Long = 0
    private const val MIN_CLICK_DELAY_TIME = 500
    private const val MIN_CLICK_DELAY_TIME_LONG = 1000

    /**
     * Returns true only when at least 500 ms have passed since the last accepted click, and
     * records the new time only then. For example, with calls at t, t+300 and t+600, the results
     * are true, false and true.
     */
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
            lastClickTime = curClickTime
        }
        return flag
    }

    /**
     * Uses the same lastClickTime as isFastClick but with a 1000 ms gap, so a call to either one
     * delays acceptance by the other.
     */
    fun isFastClickLong(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME_LONG) {
            flag = true
            lastClickTime = curClickTime
        } else {
            flag = false

        }
        return flag
    }


    //dp转px
    fun dp2px(dp: Float): Float {
        //获取屏幕的Density（密度）
        val density = Resources.getSystem().displayMetrics.density
        // For example, on a density of 3.0, 10 dp gives 30 px; the system metrics are used, not an
        // activity's.
        return density * dp
    }

    /**
     * 判断Video是不是竖屏
     */
    fun isVerticalVideo(videoPath: String?): Boolean {
        // Check if the video is vertical
        val retriever = MediaPlayer()
        // prepare() blocks while the source is opened; any failure is logged and the method falls
        // back to false, and release() always frees the player.
        try {
            retriever.setDataSource(videoPath)
            retriever.prepare()
            // A square video counts as not vertical.
            return retriever.videoHeight > retriever.videoWidth
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return false
    }

    /**
     * Picks the preset ratio closest to width/height. For 1920x1080, p is 1.778, which matches
     * 16:9; for 1000x900, p is 1.111, nearest to 1:1 at a distance of 0.111.
     */
    fun getDefaultImg(width: Int, hight: Int): Size? {
        val p = width / (hight * 1.0)
        //16:9, 1:1, 4:3, 3:4, 9:16
        val o = 16.toDouble() / 9
        val t = 4.toDouble() / 4
        val s = 4.toDouble() / 3
        val fo = 3.toDouble() / 4
        val fi = 9.toDouble() / 16
        var min = 999.toDouble()
        var result = 0.toDouble()
        val list = ArrayList<Double>()
        list.add(o)
        list.add(t)
        list.add(s)
        list.add(fo)
        list.add(fi)
        for (x in list) {
            // A strict less-than keeps the earlier entry on a tie; if the height is 0, p is
            // infinite, no distance beats 999, result stays 0 and the method returns null.
            if (Math.abs(x - p) < Math.abs(min)) {
                min = x - p
                result = x
            }
        }
        if (result == o) {
            return Size(16, 9)
        }
        if (result == t) {
            return Size(1, 1)
        }
        if (result == s) {
            return Size(4, 3)
        }
        if (result == fo) {
            return Size(3, 4)
        }
        if (result == fi) {
            return Size(9, 16)
        }
        Log.e("xx", "都不行")
        return null
    }

    /**
     * 检查页面是否为栈顶页面
     *
     * @param ac 目标页面的Context，通常为一个Activity或Service的实例。
     */
    fun activityIsTop(ac: Context): Boolean {
        var tempName: String? = null
        val am = ac.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var runningTaskInfo = am.appTasks
        // Only the first app task is examined.
        tempName = runningTaskInfo[0].taskInfo.topActivity?.className
        if (tempName == null) {
            return false
        } else {
            // Compares full class names, so the check is true only when ac is that exact top
            // activity class.
            return tempName.equals(ac.javaClass.name)
        }
    }

    //注意IO线程
    fun getVideoDurationMS(videoPath: String?): Long {
        var duration = 0L
        val retriever = MediaPlayer()
        try {
            retriever.setDataSource(videoPath)
            retriever.prepare()
            duration = retriever.duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        // This stays 0 if the source could not be opened or prepared.
        return duration
    }
}
