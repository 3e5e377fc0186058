/*
 * Holds the state of a video trimming screen: source and output paths, trim points, duration in
 * milliseconds and a rotation value. getRealSourcePath takes the source file's name up to its
 * first dot as a key, asks PropertiesUtil for a stored path under that key, and switches to that
 * path only when the streaming SDK returns file info for it. It then reads the rotation from that
 * key. saveRealSourcePath stores the current source path under the output file's key, so a later
 * lookup can find it.
 */
package com.pelnedex.business.cut_video

import android.app.Application
import android.text.Html
import android.text.Spanned

import androidx.lifecycle.AndroidViewModel

import com.pelnedex.business.utils.PropertiesUtil
import com.meicam.sdk.NvsStreamingContext

import java.io.File
import java.util.Locale

class VideoCutViewModel(private val app: Application) : AndroidViewModel(app) {
    var sourcePath = ""
    var oSourcePath = ""
    var revertSourcePath : String? = null
    var videoPathOut = ""
    var audioReplacePath: String? = null
    var mTrimInPoint: Long = 0
    var mTrimOutPoint: Long = 0
    var duration: Long = 0
    var videoUrl: String? = null
    var mRotate: Int = 0

    fun getRealSourcePath(){
        try {
            val file = File(sourcePath)
            // The key is the file name up to its first dot, so "clip_90.mp4" gives "clip_90".
            var sv = file.name.split(".")[0]
            val path = PropertiesUtil.getVideoPath(sv)
            val audioInfo = NvsStreamingContext.getInstance().getAVFileInfo(path)
            if (audioInfo != null) {
                sourcePath = path
                sv = File(
                    path
                ).name.split(".")[0]
            }
            getRotate(sv)
        }catch (e:Exception){}
    }

    fun saveRealSourcePath(){
        try {
            val sv = File(
                videoPathOut
            ).name.split(".")[0]
            PropertiesUtil.saveVideoPath(sv, sourcePath)
        }catch (e:Exception){

        }
    }

    private fun getRotate(sv: String) {
        try {
            if (sv.contains("_")){
                // "clip_90" gives "90" and mRotate 90. A key without "_" leaves mRotate unchanged,
                // and a non-numeric part resets it to 0.
                val rotate = sv.split("_")[1]
                mRotate = rotate.toInt()
            }
        }catch (e:Exception){
            mRotate = 0
        }
    }

    /**
     * 获取裁剪时提示文案
     * @return Spanned
     */
    fun getDurationText(): Spanned{
        // Milliseconds become seconds with one decimal, so a duration of 12340 shows as "12.3".
        val durationText = String.format(Locale.CHINA, "%.1f", (duration / 1000f))
        val contentText = "请滑动选取，当前已截取<font color='#FEDE2B'>$durationText</font>秒"
        return Html.fromHtml(contentText)
    }

    fun getSpeedText(): Spanned{
        val durationText = String.format(Locale.CHINA, "%.1f", (duration / 1000f))
        val contentText = "超出或少于<font color='#FEDE2B'>分镜时长 ${durationText}秒</font>截取，将会进行调速播放"
        return Html.fromHtml(contentText)
    }
}
