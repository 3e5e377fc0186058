/*
 * Holds the timeline, clip and rotation for one source video and binds them to the preview and
 * thumbnail views. createTimeLine must run first: it reads the rotation from the path, builds a
 * timeline and appends the clip, and bindView does nothing while the timeline is null. On clear,
 * the source file and the latest output file are deleted on a background pool.
 */
package com.pelnedex.business.cut_video

import androidx.lifecycle.ViewModel
import com.garmedex.smootcore.dp2px
import com.pelnedex.business.constant.AppInfo
import com.pelnedex.business.utils.AftTimeLineUtil
import com.meicam.sdk.NvsLiveWindowExt
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ThreadUtils
import java.io.File

class VideoCutSimpleViewModel : ViewModel() {

    var timeline: NvsTimeline? = null
        private set
    var videoCip: NvsVideoClip? = null
        private set
    var sourcePath: String? = null
        private set
    var mRotate: Int = 0
        private set

    private var outPath:String? = null
    /**
     * Side padding in pixels, shared by the thumbnail strip and the drag view so the whole
     * duration fits between the two paddings.
     */
    private val padding : Int by lazy { 45f.dp2px().toInt() }

    fun createTimeLine(path: String?) {
        sourcePath = path
        sourcePath?.let {
            getRotate(it)
            timeline = VideoCutHelper.createTimeline(mRotate)
            videoCip = timeline?.appendVideoTrack()?.appendClip(sourcePath)
            // Rotation 90 maps to extra rotation 1 and 270 to 3; other values leave the clip as
            // appended.
            if (mRotate == 90) {
                videoCip?.extraVideoRotation = 1
            } else if (mRotate == 270) {
                videoCip?.extraVideoRotation = 3
            }
        }

    }

    fun createOutPath(): String {
       // Each call makes a new millisecond-stamped name and overwrites outPath, so only the latest
       // one is deleted on clear.
       outPath = "${AppInfo.recordVideoPathSave}/${System.currentTimeMillis()}_cut.mp4"
        return outPath!!
    }

    private fun getRotate(key: String) {
        try {
            // The second underscore-separated piece is parsed as degrees, e.g. "v_270_x" gives
            // 270; a non-number falls to 0 in the catch, while a path without "_" keeps the
            // previous value.
            if (key.contains("_"))
                key.split("_")[1].apply {
                    mRotate = toInt()
                }
        } catch (e: Exception) {
            mRotate = 0
        }

    }

    fun bindView(sequenceView: NvsMultiThumbnailSequenceView, window: NvsLiveWindowExt,
        videoCutSimpleDragView: VideoCutSimpleDragView
    ) {
        timeline?.let { tl ->
            videoCutSimpleDragView.frameSegmentPadding = padding
            // Scales so the full duration fills the screen width minus both paddings, e.g. 1080 px
            // width, 135 px padding and 10,000,000 us give 810 / 10,000,000 = 0.000081 px per
            // microsecond.
            sequenceView.pixelPerMicrosecond = (ScreenUtils.getScreenWidth() - padding*2.0)/ tl.duration
            window.fillMode = 1
            if(mRotate == 90 || mRotate == 270) window.setBackgroundColor(0f, 0f, 0f)
            else window.setBackgroundColor(0.09f, 0.09f, 0.13f)
            VideoCutHelper.connectTimelineWithLiveWindow(tl, window)
            VideoCutHelper.getContext().playbackTimeline(tl, 0, tl.duration,
                1, true, 0)
            sequenceView.setScrollEnabled(true)
            sequenceView.setThumbnailSequenceDescArray(AftTimeLineUtil.getMultiThumbnailSequence(tl))
            sequenceView.startPadding = padding
            sequenceView.endPadding = padding
            // Deferred to the view's queue so the drag view is set after the strip applies its new
            // scale and paddings; it gets the x of the timeline end, a 0..duration selection and
            // the same scale.
            sequenceView.post {
                videoCutSimpleDragView.setCutVideoInfo(sequenceView.mapXFromTimelinePos(tl.duration),
                    0, tl.duration, tl.duration, sequenceView.pixelPerMicrosecond)
                videoCutSimpleDragView.updateShadowPadding(padding)
            }
        }
    }

    override fun onCleared() {
        if(sourcePath != null)
            // Deletion runs off the main thread, and failures are only printed.
            ThreadUtils.getCachedPool().execute {
                try {
                    File(sourcePath).delete()
                    if(outPath != null) {
                        File(outPath).delete()
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                }
            }
        super.onCleared()
    }
}
