/*
 * Holds a single editing session for one video clip. It owns the streaming context, the timeline,
 * the live window and the current clip, and applies scale, rotation and translation either to the
 * clip's selected keyframe or to its property effect. Callers create the timeline (which also runs
 * init), connect it with a live window, then make a clip current with covertClipToEditable or
 * updateCurrentVideoClip; transforms do nothing until both clip and timeline are set. Each edit
 * updates a cached scale, angle and offset that saveTransformParams stores as JSON in MMKV under
 * the clip id and recoverTransformParams reads back, and each edit seeks the timeline to its
 * current position to redraw the frame.
 */
package com.pelnedex.business.cut_video

import android.graphics.PointF
import android.util.Log
import com.pelnedex.business.bean.function.VideoTransformInfo
import com.pelnedex.business.utils.logE
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsAudioResolution
import com.meicam.sdk.NvsLiveWindowExt
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoClip
import com.meicam.sdk.NvsVideoResolution
import com.sdk.common.utils.GsonUtils
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamKeyFrame
import com.sdk.meishesdk.bean.MeicamTimeline
import com.sdk.meishesdk.bean.MeicamVideoClip
import com.sdk.meishesdk.bean.MeicamVideoFx
import com.sdk.meishesdk.bean.TimelineDataUtil
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import java.util.Hashtable

object VideoCutHelper {

    /**
     * Assigned only in init; any method that touches it before init or createTimeline has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mStreamingContext: NvsStreamingContext

    /**
     * Target of every transform, translation, query and save; it stays null until a clip is
     * converted or set, and then those methods fall back to defaults or do nothing.
     */
    private var mCurVideoClip: MeicamVideoClip? = null

    /**
     * Cached scale, angle and offsets below are what saveTransformParams serializes; resetParams
     * returns them to identity (1, 0, 0, 0).
     */
    private var mCurScale: Float = 1f

    private var mCurAngle: Float = 0f

    private var mCurTranslationX = 0f

    private var mCurTranslationY = 0f

    private var mTimeline: NvsTimeline? = null

    private var mLiveWindow: NvsLiveWindowExt? = null

    /**
     * Values written back when reset() replays a transform or translation with reset = true; the
     * first-change helpers set them to identity.
     */
    var mOriginalScale = 1f

    var mOriginalAngle = 0f

    //原始的平移点
    var mOriginalOldPointF: PointF? = null

    /**
     * Together with the old point, this is the first drag recorded by translateVideoClip, which
     * reset() replays to restore the offset.
     */
    var mOriginalNewPointF: PointF? = null

    var mOriginalTranslateX = 0f

    var mOriginalTranslateY = 0f

    var mOriginalTransformInfo: VideoTransformInfo? = null

    const val TAG = "VideoCutOpt"

    /**
     * Gates recordOriginalParams so originals are captured once; reset() sets it back to true.
     */
    private var firstChange = true //第一次变换视频

    /**
     * Gates recordOriginalTranslation in the same way and is re-armed by reset() only after a
     * translation replay.
     */
    private var firstTranslate = true //第一次移动

    /**
     * 初始化StreamingContext，并还原需要操作的参数
     *
     */
    fun init() {
        logI("init videoCutHelper!", TAG)

        // resetParams runs on every init, so creating a timeline also clears any cached transform
        // from a previous clip.
        mStreamingContext = NvsStreamingContext.getInstance()
        resetParams()
    }

    /**
     * 返回StreamingContext
     *
     */
    fun getContext(): NvsStreamingContext {
        return mStreamingContext
    }

    /**
     * 创建timeline，rotate为90或270时使用横屏分辨率
     *
     */
    fun createTimeline(rotate: Int = 0): NvsTimeline {
        // init also clears the cached transform values before the new timeline exists.
        init()
        val userObjectMap = Hashtable<String, Any>()
        // Passed to the engine as compile configuration before the timeline is built.
        userObjectMap["lossless audio"] = true
        mStreamingContext.setCompileConfigurations(userObjectMap)
        //设置视频编辑分辨率
        val videoEditRes = NvsVideoResolution()
        videoEditRes.imageWidth = 1080
        videoEditRes.imageHeight = 1920
        // Portrait 1080x1920 is the default; a rotate of 90 or 270 swaps it to 1920x1080, and
        // every other value, including 180, keeps portrait.
        if (rotate == 90 || rotate == 270) {
            videoEditRes.imageWidth = 1920
            videoEditRes.imageHeight = 1080
        }

        //IMPORTANT! set compile video resolution for default compile-related params
        mStreamingContext.setCustomCompileVideoHeight(videoEditRes.imageHeight)

        // Square pixels, 30 fps and 44100 Hz stereo complete the timeline format.
        videoEditRes.imagePAR = NvsRational(1, 1)
        //设置视频编辑帧率
        val videoFps = NvsRational(30, 1)
        //设置视频编辑采集样率
        val audioEditRes = NvsAudioResolution()
        audioEditRes.sampleRate = 44100
        audioEditRes.channelCount = 2
        //使用配置好的参数创建 timeline
        return mStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes)
    }

    /**
     * 将原始的Clip转换为可编辑的clip
     *
     */
    fun covertClipToEditable(
        clip: NvsVideoClip,
        sourcePath: String,
        needBur: Boolean = false
    ): MeicamVideoClip {
        logI("covert to meicam clip", TAG)
        // The converted clip becomes the current clip as a side effect; if the util returns null,
        // the !! throws a NullPointerException.
        return TimelineDataUtil.createVideoClip(clip, sourcePath, needBur).apply {
            mCurVideoClip = this
        }!!
    }

    fun updateCurrentVideoClip(clip: MeicamVideoClip) {
        mCurVideoClip = clip
    }

    /**
     * 将NvsVideoClip转换为ThumbnailSequenceDesc
     *
     * @param clip 原始的clip
     * @param sourcePath media path
     */
    fun covertClipToDescArray(
        clip: NvsVideoClip,
        sourcePath: String
    ): ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> {
        // Copies trim and timeline in/out points from the source clip, so the thumbnail strip
        // covers exactly the clip's trimmed range, and returns it as a one-element list.
        val sequenceDesc = NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc()
        sequenceDesc.mediaFilePath = sourcePath
        sequenceDesc.trimIn = clip.trimIn
        sequenceDesc.trimOut = clip.trimOut
        sequenceDesc.inPoint = clip.inPoint
        sequenceDesc.outPoint = clip.outPoint
        sequenceDesc.stillImageHint = false
        val thumbnailSequenceDescArray =
            ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>().apply {
                add(sequenceDesc)
            }
        return thumbnailSequenceDescArray
    }

    fun connectTimelineWithLiveWindow(timeLine: NvsTimeline, liveWindow: NvsLiveWindowExt) {
        logI("connectTimelineWithLiveWindow", TAG)
        // Both references are stored because transform, translate, position queries and the
        // corner-point methods all read them.
        mTimeline = timeLine
        mLiveWindow = liveWindow
        // Wraps the timeline for the editor engine so its helpers work on the same timeline.
        EditorEngine.getInstance().currentTimeline = MeicamTimeline(mTimeline)

        mStreamingContext.connectTimelineWithLiveWindowExt(timeLine, liveWindow)
    }

    /**
     * 判断当前clip是否进行过视频变换操作
     *
     */
    fun clipNeedReset(): Boolean {
        // Reads only the property effect, not keyframes; it returns false when there is no current
        // clip or no property effect.
        mCurVideoClip?.let {
            val provideVideoFx = it.findPropertyVideoFx()
            provideVideoFx?.let {
                if (provideVideoFx.getFloatVal("Scale X") != 1f
                    || provideVideoFx.getFloatVal("Scale Y") != 1f
                    || provideVideoFx.getFloatVal("Rotation") != 0f
                    || provideVideoFx.getFloatVal("Trans X") != 0f
                    || provideVideoFx.getFloatVal("Trans Y") != 0f
                ) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取当前clip的入点和出点
     *
     */
    fun clipInOutPoint(): Pair<Long, Long> {
        return Pair(mCurVideoClip?.inPoint ?: 0L, mCurVideoClip?.outPoint ?: 0L)
    }

    /**
     * 获取当前旋转角度
     *
     */
    fun getClipDegree(): Float {
        // The stored rotation is negated, so a stored 90 comes back as -90; without a clip or
        // effect the result is 0.
        return mCurVideoClip?.findPropertyVideoFx()?.getFloatVal("Rotation", 0f)?.let { -it } ?: 0f
    }

    /**
     * Ignores its arguments except for logging: on the first change it sets the originals to
     * identity, so reset() returns the clip to scale 1 and angle 0.
     */
    private fun recordOriginalParams(oldScale: Float, oldAngle: Float) {
        if (firstChange) {
            logI(
                "first change and record original params scale $oldScale angle $oldAngle",
                TAG
            )
            firstChange = false
            mOriginalScale = 1f
            mOriginalAngle = 0f
        }
    }

    /**
     * Stores the first drag's points so reset() can replay the same move; the translate values are
     * only logged, and the original offsets become 0.
     */
    private fun recordOriginalTranslation(
        oldPointF: PointF,
        newPointF: PointF,
        translateX: Float,
        translateY: Float
    ) {
        if (firstTranslate) {
            logI("record original translations x $translateX y $translateY")
            firstTranslate = false
            mOriginalOldPointF = oldPointF
            mOriginalNewPointF = newPointF
            mOriginalTranslateX = 0f
            mOriginalTranslateY = 0f
        }
    }

    fun setOriginalTransforms(videoTransformInfo: VideoTransformInfo?) {
        logI(
            "setOriginalTransforms",
            TAG
        )
        mOriginalTransformInfo = videoTransformInfo
    }

    /**
     * 获取当前clip变换框的顶点坐标
     *
     */
    fun getTransformInfo(): VideoTransformInfo {
        // Returns an empty VideoTransformInfo when the clip, the live window or the vertices are
        // missing.
        return VideoTransformInfo().apply {
            mCurVideoClip?.let { clip ->
                mLiveWindow?.let { window ->
                    val cornerPoints = clip.getBoundingRectangleVertices(window)
                    cornerPoints?.let {
                        setCornerPointList(cornerPoints)
                    }
                }
            }
        }
    }

    /**
     * Same as getTransformInfo, but uses the clip's bounding vertices without the transform
     * applied.
     */
    fun getNoTransformInfo(): VideoTransformInfo {
        return VideoTransformInfo().apply {
            mCurVideoClip?.let { clip ->
                mLiveWindow?.let { window ->
                    val cornerPoints = clip.getNoTransformBoundingRectangleVertices(window)
                    cornerPoints?.let {
                        setCornerPointList(cornerPoints)
                    }
                }
            }
        }
    }

    /**
     * Gson maps these fields to the JSON stored in MMKV, so renaming one changes the stored format
     * and old entries stop restoring that field.
     */
    data class CacheParams(
        val scale: Float,
        val angle: Float,
        val translationX: Float,
        val translationY: Float
    ) {
        override fun toString(): String {
            return "scale is $scale \nangle is $angle \noldPointF is $translationX \nnewPointF is $translationY"
        }
    }

    /**
     * 重置时重置所有参数
     *
     */
    fun resetParams() {
        logI("reset params")
        mCurAngle = 0f
        mCurScale = 1f
        mCurTranslationX = 0f
        mCurTranslationY = 0f
    }

    /**
     * 将当前变换参数转为json，保存到MMKV并返回
     *
     */
    fun saveTransformParams(): String {
        // Serializes the cached values rather than reading the effect, so it reflects whatever the
        // last transform, translation or recovery left in the cache.
        var cacheJson =
            GsonUtils.toJson(CacheParams(mCurScale, mCurAngle, mCurTranslationX, mCurTranslationY))

        logI("cache transform params json $cacheJson")
        mCurVideoClip?.let {
            // A null or empty clip id skips storage, but the JSON is still returned and the cache
            // is still reset.
            if (!it.getClipId().isNullOrEmpty()) {
                it.logI(" clipId ${it.getClipId()} save into mmkv")
                MMKV.defaultMMKV()?.putString(it.getClipId(), cacheJson)
            }
        }

        // Clearing the cache after saving keeps the next clip from starting with this clip's
        // values.
        resetParams()
        return cacheJson
    }

    /**
     * 保存传入的参数到缓存中
     *
     */
    fun saveJsonParamsWithUUID(uuid: String, json: String) {
        logI(
            "$uuid saveJson $json"
        )
        MMKV.defaultMMKV()?.putString(uuid, json)
    }

    /**
     * 将prevUUID下缓存的数据移到newUUID下
     *
     */
    fun replaceUUID(prevUUID: String, newUUID: String) {
        // Moves the entry only if prevUUID has one; otherwise neither key changes.
        MMKV.defaultMMKV()?.let {
            val prevJson = it.getString(prevUUID, null)
            if (prevJson != null) {
                it.putString(newUUID, prevJson)
                it.remove(prevUUID)
            }
        }
    }

    /**
     * 编辑页面是如果clip有变换则恢复之前的变换
     *
     * paramsChangedCallback 回调当前是否已经进行过变换
     */
    fun recoverTransformParams(storyboardId: String, paramsChangedCallback: ((Boolean) -> Unit)? = null) {
        MMKV.defaultMMKV()?.let {
            val cacheJson = it.getString(storyboardId, null)
            // Without an entry nothing changes and the callback is not called.
            cacheJson?.run {
                val params = GsonUtils.fromJson(cacheJson, CacheParams::class.java)
                params.logI("recover params is $cacheJson")
                mCurAngle = params.angle
                mCurScale = params.scale
                mCurTranslationX = params.translationX
                mCurTranslationY = params.translationY

                // The callback fires only with true, and only when a value differs from identity;
                // an all-identity entry restores silently.
                if (mCurAngle != .0f || mCurScale != 1f || mCurTranslationX != .0f || mCurTranslationY != .0f) {
                    params.logI("clip params has changed before, recover it ")
                    paramsChangedCallback?.let { change ->
                        change(true)
                    }
                }

                // Recovered values go to the property effect only, not to keyframes.
                mCurVideoClip?.let { clip ->
                    val videoFx = clip.findPropertyVideoFx()
                    videoFx?.let { videoFx ->
                        videoFx.setFloatVal("Scale X", params.scale)
                        videoFx.setFloatVal("Scale Y", params.scale)
                        videoFx.setFloatVal("Rotation", params.angle)
                        videoFx.setFloatVal("Trans X", params.translationX)
                        videoFx.setFloatVal("Trans Y", params.translationY)
                    }
                }
            }
        }
    }

    /**
     * 对视频片段进行变换
     *
     */
    fun transformVideoClip(scale: Float = 1f, angle: Float = 0f, reset: Boolean = false) {
        // scale multiplies the current scale and angle is added to the current rotation; both are
        // raw inputs and are cached before the effective values are known.
        mCurVideoClip?.let { clip ->
            mTimeline?.let {
                mCurScale = scale
                mCurAngle = angle
                //这里涉及到关键帧和非关键帧,首先判断是否有关键帧
                //如果没有则直接获取videoFx,如果有则需要记录当前帧的时间
                var videoFx: MeicamVideoFx? = null
                var keyFrame: MeicamKeyFrame? = null
                var videoFxTime: Long = 0
                // With keyframes, the edit goes to the selected keyframe, or to a new one at the
                // playhead relative to the clip start, e.g. position 5000000 with inPoint 2000000
                // gives time 3000000.
                val keyFrameCount = clip.getKeyFrameCount()!!
                if (keyFrameCount > 0) {
                    logI("keyframe's count > 0 ")
                    keyFrame = clip.getSelectKeyFrame()
                    if (keyFrame == null) {
                        videoFxTime = getCurrentPosition() - clip.inPoint
                        keyFrame = clip.addKeyFrame(videoFxTime)
                        clip.setSelectKeyFrame(keyFrame)
                    } else videoFxTime = keyFrame.getAtTime()
                } else {
                    logI("has no keyframe, create it")
                    // Without keyframes, the property effect is edited directly.
                    videoFx = clip.findPropertyVideoFx()
                }

                val oldScale = keyFrame?.getFloatValue("Scale X", videoFxTime)?.toFloat()
                    ?: videoFx?.getFloatVal("Scale X") ?: 1f

                // A read of -1 is treated as unset and replaced by the identity value, 1 for scale
                // and 0 for angle.
                val finalOldScale = if (oldScale == -1f) 1f else oldScale

                val oldAngle = keyFrame?.getFloatValue("Rotation", videoFxTime)?.toFloat()
                    ?: videoFx?.getFloatVal("Rotation") ?: 0f

                val finalOldAngle = if (oldAngle == -1f) 0f else oldAngle

                // Example: old scale 4 and pinch 3 give 12, which is clamped to 10.
                val finalScale = calculateFinalScale(scale, finalOldScale)

                val finalAngle = calculateFinalAngle(finalOldAngle, angle)

                logI("new angle is $finalAngle")

                recordOriginalParams(finalOldScale, finalOldAngle)

                // The keyframe path writes the absolute value to Scale Y and leaves the cache
                // holding the raw inputs.
                keyFrame?.let {
                    it.setFloatValAtTime(
                        "Scale X",
                        if (reset) mOriginalScale else finalScale,
                        videoFxTime
                    )
                    it.setFloatValAtTime(
                        "Scale Y",
                        Math.abs(if (reset) mOriginalScale else finalScale),
                        videoFxTime
                    )
                    it.setFloatValAtTime(
                        "Rotation",
                        if (reset) mOriginalAngle else finalAngle,
                        videoFxTime
                    )
                }
                // Only this path reads the written values back into the cache, so saved params
                // match the effect.
                videoFx?.let {
                    it.setFloatVal("Scale X", if (reset) mOriginalScale else finalScale)
                    it.setFloatVal("Scale Y", if (reset) mOriginalScale else finalScale)
                    it.setFloatVal("Rotation", if (reset) mOriginalAngle else finalAngle)
                    mCurAngle = it.getFloatVal("Rotation")
                    mCurScale = it.getFloatVal("Scale X")
                }
                // Seeking to the current position redraws the frame with the new transform.
                updateTimelineShowPosition()
                mCurVideoClip?.let { updateCurrentVideoClip(it) }
            }
        }
    }

    /**
     * 对视频进行位移操作
     *
     */
    fun translateVideoClip(oldPointF: PointF, newPointF: PointF, reset: Boolean = false) {
        mCurVideoClip?.let { clip ->
            mTimeline?.let { timeline ->
                var translationX = newPointF.x - oldPointF.x
                var translationY = newPointF.y - oldPointF.y

                if (translationX == 0f && translationY == 0f) {
                    logI("nothing changed ignore it")
                    return
                }

                val size = EditorEngine.getInstance().getLiveWindrowSize(mLiveWindow)

                // If the timeline has no video resolution, the ratio is 0 and the drag adds
                // nothing to the old offsets.
                val timelineSize = timeline.getVideoRes()?.imageHeight?.toFloat() ?: 0f

                //计算出window和timeline之间的比例关系
                val ratio = timelineSize / size.y

                logI("ratio is $ratio")

                translationX *= ratio
                translationY *= ratio

                var videoFx: MeicamVideoFx? = null
                var keyFrame: MeicamKeyFrame? = null
                var videoFxTime: Long = 0
                // Keyframe selection matches transformVideoClip: use the selected keyframe, or add
                // one at the playhead.
                val keyFrameCount = clip.getKeyFrameCount()!!

                if (keyFrameCount > 0) {
                    keyFrame = clip.getSelectKeyFrame()
                    if (keyFrame == null) {
                        videoFxTime = getCurrentPosition() - clip.inPoint
                        keyFrame = clip.addKeyFrame(videoFxTime)
                        clip.setSelectKeyFrame(keyFrame)
                    } else videoFxTime = keyFrame.getAtTime()
                } else {
                    videoFx = clip.findPropertyVideoFx()
                }

                var oldTranslationX =
                    keyFrame?.getFloatValue("Trans X", videoFxTime)?.toFloat() ?: videoFx?.getFloatVal(
                        "Trans X"
                    ) ?: 0f
                oldTranslationX = if (oldTranslationX == -1f) 0f else oldTranslationX

                var oldTranslationY =
                    keyFrame?.getFloatValue("Trans Y", videoFxTime)?.toFloat() ?: videoFx?.getFloatVal(
                        "Trans Y"
                    ) ?: 0f
                oldTranslationY = if (oldTranslationY == -1f) 0f else oldTranslationY

                //第一次记录的坐标之后不再记录
                recordOriginalTranslation(
                    oldPointF,
                    newPointF,
                    oldTranslationX,
                    oldTranslationY
                )


                // With reset = true, these results are computed but the original offsets are
                // written instead.
                val finalPosition = calculateFinalPosition(
                    oldTranslationX, oldTranslationY,
                    translationX, translationY
                )
                keyFrame?.setFloatValAtTime(
                    "Trans X",
                    if (reset) mOriginalTranslateX else finalPosition[0],
                    videoFxTime
                )
                keyFrame?.setFloatValAtTime(
                    "Trans Y",
                    if (reset) mOriginalTranslateY else finalPosition[1],
                    videoFxTime
                )

                // As in transformVideoClip, only the effect path refreshes the cached offsets.
                videoFx?.let {
                    it.setFloatVal("Trans X", if (reset) mOriginalTranslateX else finalPosition[0])
                    it.setFloatVal("Trans Y", if (reset) mOriginalTranslateY else finalPosition[1])
                    mCurTranslationX = it.getFloatVal("Trans X")
                    mCurTranslationY = it.getFloatVal("Trans Y")
                }
                updateTimelineShowPosition()
                mCurVideoClip?.let { updateCurrentVideoClip(it) }
            }
        } ?: logE("clip or timeline is null check pls!!")
    }

    /**
     * Keeps the product within 0.1 to 10, e.g. 0.5 times 0.1 gives 0.05, which becomes 0.1.
     */
    private fun calculateFinalScale(scale: Float, oldScale: Float): Float {
        var finalScale = oldScale * scale
        if (finalScale > 10f) finalScale = 10f
        if (finalScale < 0.1f) finalScale = 0.1f
        return finalScale
    }

    @JvmStatic
    fun calculateFinalAngle(oldAngle: Float, newAngle: Float): Float {
        // The sum is taken modulo 1080 and then wrapped into a single turn once its magnitude
        // reaches 360. For example, 300 + 90 = 390 gives 30, -300 - 90 = -390 gives -30, and
        // 100 + 50 stays 150.
        var finalAngle = (oldAngle + newAngle) % 1080f
        if (Math.abs(finalAngle) >= 360f) {
            finalAngle %= 360f
        }
        return finalAngle
    }

    /**
     * X adds the delta and Y subtracts it; old (10, 20) with delta (5, 8) gives (15, 12).
     */
    private fun calculateFinalPosition(
        oldTranslationX: Float,
        oldTranslationY: Float,
        newTranslationX: Float,
        newTranslationY: Float
    ): FloatArray {
        return floatArrayOf(oldTranslationX + newTranslationX, oldTranslationY - newTranslationY)
    }

    /**
     * 视频操作之后刷新时间轴当前位置的显示
     *
     */
    private fun updateTimelineShowPosition() {
        seekTimeline(getCurrentPosition())
    }

    /**
     * 移动时间轴到指定位置
     *
     */
    fun seekTimeline(position: Long, seekMode: Int = 1, flag: Int = 0) {
        // Uses the stored timeline, so it needs connectTimelineWithLiveWindow to have run first.
        mStreamingContext.seekTimeline(mTimeline, position, seekMode, flag)
    }


    /**
     * 获取时间轴当前位置
     *
     */
    fun getCurrentPosition(): Long {
        return mStreamingContext.getTimelineCurrentPosition(mTimeline)
    }


    /**
     * 检查当前Clip的变换框需不需要显示
     *
     */
    fun checkTransformInfoBoxVisible(): Boolean {
        // Both bounds are inclusive; without a current clip the range is (0, 0), so the box counts
        // as visible only at position 0.
        val result = clipInOutPoint()
        val curPosition = getCurrentPosition()
        return result.first <= curPosition && result.second >= curPosition
    }

    /**
     * 引擎处于编译状态时设置编译回调
     *
     */
    fun compileVideo() {

        // The callback is registered only when the engine state equals 4, and it only logs
        // progress.
        val engineState: Int = mStreamingContext.streamingEngineState
        if (engineState == 4
            || engineState == 4
        ) {
            mStreamingContext.setCompileCallback(object : NvsStreamingContext.CompileCallback {
                override fun onCompileProgress(timeline: NvsTimeline, progress: Int) {
                    Log.i(TAG, "onCompileProgress: ")
                }

                override fun onCompileFinished(timeline: NvsTimeline) {

                }

                override fun onCompileFailed(timeline: NvsTimeline) {

                }
            })
        }
    }

    fun reset() {
        logI("reset video")

        // Replays a transform with reset = true, so the stored originals are written and the scale
        // and angle arguments only reach the cache.
        transformVideoClip(mOriginalScale, mOriginalAngle, true)
        // Translation is replayed only if a drag was recorded; firstTranslate is re-armed only in
        // that case.
        mOriginalOldPointF?.let {
            mOriginalNewPointF?.let {
                translateVideoClip(mOriginalOldPointF!!, mOriginalNewPointF!!, true)
                firstTranslate = true
            }
        }
        // Re-arms original capture so the next edit records identity originals again.
        firstChange = true
    }
}
