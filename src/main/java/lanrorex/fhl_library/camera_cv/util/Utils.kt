/*
 * Groups small helpers: two click throttles that share one timestamp, a dp conversion, and video
 * orientation and duration probes that open the file with a MediaPlayer and release it in finally.
 * It also picks the nearest standard aspect ratio and checks whether a context's class is the top
 * activity of the app's first task.
 */
package lanrorex.fhl_library.camera_cv.util

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.media.MediaPlayer
import android.util.Log
import android.util.Size

object Utils {

    /**
     * Shared by isFastClick and isFastClickLong, so a call accepted by either one restarts the
     * window that both measure.
     */
    private var lastClickTime: Long = 0


    private val MIN_CLICK_DELAY_TIME = 500

    private val MIN_CLICK_DELAY_TIME_LONG = 1000

    /**
     * @description 防止重复点击
     * @return Boolean
     */
    fun isFastClick(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        // Returns true and stores the time only when at least 500 ms have passed since the last
        // accepted click; a rejected call leaves the timestamp unchanged.
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true
            lastClickTime = curClickTime
        }
        return flag
    }

    /**
     * @description 防止重复点击
     * @return Boolean
     */
    fun isFastClickLong(): Boolean {
        var flag = false
        val curClickTime = System.currentTimeMillis()
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME_LONG) {
            flag = true
            lastClickTime = curClickTime
        }
        return flag
    }

    fun dp2px(dp:Float):Float{
        return dp * Resources.getSystem().displayMetrics.density

    }

    /**
     * 判断视频是否是竖屏
     * @param VideoPath 视频路径
     * @return true表示竖屏，false表示横屏
     */
    fun isVerticalVideo(VideoPath: String?): Boolean {
        var mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(VideoPath)
            mediaPlayer.prepare()

            // Portrait means height strictly greater than width, so a square video counts as
            // landscape; a file that fails to open or prepare also yields false.
            return mediaPlayer.videoHeight > mediaPlayer.videoWidth
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer.release()
        }

        return false
    }
    fun getDefaultImg(width :Int,hight:Int): Size? {

        var newImgSize = 0.0
        var sp = width/(hight*1.0)

        val oneSize = 16 /9.0
        val threeSize = 1/1.0
        val fourSize = 4 /3.0
        val fiveSize = 3/4.0
        val sixSize = 9/16.0

        val list = mutableListOf<Double>()
        list.add(oneSize)
        list.add(threeSize)
        list.add(fourSize)
        list.add(fiveSize)
        list.add(sixSize)

        // 选出与宽高比最接近的标准比例
        var min = 999.0
        // The strict comparison keeps the earlier entry on a tie. For example, 1000x900 gives a
        // ratio of 1.11, which is 0.11 from 1:1 and 0.22 from 4:3, so Size(1,1) is returned.
        list.forEach {
            if (Math.abs(it - sp) <Math.abs(min)){
                min = it - sp
                newImgSize = it
            }
        }


        // A zero height makes the ratio infinite or NaN, no candidate is closer than 999, and the
        // method logs and returns null.
        if (newImgSize == oneSize){
           return Size(16,9)
        }else if (newImgSize == threeSize){
            return Size(1,1)
        }else if (newImgSize == fourSize){
            return Size(4,3)
        }else if (newImgSize == fiveSize){
            return Size(3,4)
        }else if (newImgSize == sixSize){
            return Size(9,16)
        }else{
            Log.e("xx","都不行")
        }
        return null
    }




    /**
     * 判断一个 Activity 是否处于前台（可见）
     * @param ac 要检查的 Activity
     * @return true 表示处于前台可见，false 反之
     */
    fun activityIsTop(ac: Context): Boolean {
        val am = ac.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val taskInfo = am.appTasks[0].taskInfo
        val topActivity = taskInfo.topActivity
        return topActivity?.className == ac::class.java.name
    }


    /**
     * 获取视频的时长（毫秒）
     * @param VideoPath 视频路径
     * @return 视频时长（毫秒）
     */
    fun getVideoDurationMS(VideoPath: String?): Long {

        var mediaPlayer: MediaPlayer? = MediaPlayer()
        try {
            mediaPlayer?.setDataSource(VideoPath)
            mediaPlayer?.prepare()
            // Returns the duration MediaPlayer reports after prepare; any exception is printed and
            // 0 is returned.
            return mediaPlayer?.duration?.toLong() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaPlayer?.release()
        }

        return 0
    }
}
