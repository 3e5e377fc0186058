/*
 * Shows a scrollable thumbnail strip for a timeline and reports the frame at the scrolled spot as
 * a cover image. The host must pass in the timeline, the streaming context, the thumbnail
 * descriptors and a start time before initView runs, and must assign onCoverTrackListener before
 * scroll events are used. Scroll offsets go through a subject that waits 200 ms for scrolling to
 * stop. Each offset is then turned into microseconds, a frame is grabbed on a computation thread,
 * and the bitmap is handed back on the main thread. Pixel and time conversions walk the clips of
 * video track 0.
 */
package com.galrarel.meishe.myvideo.fragment

import android.graphics.Bitmap
import android.view.View

import com.galrarel.meishe.base.model.BaseFragment
import com.galrarel.meishe.base.utils.LogUtils
import com.galrarel.meishe.base.utils.ScreenUtils
import com.galrarel.meishe.engine.view.MultiThumbnailSequenceView
import com.pelnedex.business.utils.PixelPerMicrosecondUtil
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsRational
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsVideoTrack
import com.sdk.business.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class CoverVideoFragment : BaseFragment() {

    /**
     * Start position in microseconds. It is read only once, 200 ms after initView, to scroll the
     * strip to that point.
     */
    private var mCurrentTime: Long = 0
    private var mPixelPerMicrosecond: Double = 0.toDouble()
    lateinit var mSequenceView: MultiThumbnailSequenceView
    lateinit var UUID: String
    private var mStreamingContext: NvsStreamingContext? = null
    private var mTimeline: NvsTimeline? = null
    /**
     * Scroll events are dropped until this is assigned.
     */
    lateinit var onCoverTrackListener: (Bitmap) -> Unit
    /**
     * Only applied to the strip if it was set before initView. Otherwise the strip gets no
     * descriptors.
     */
    private var mThumbnailSequence: ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>? = null
    override fun bindLayout(): Int {
         return R.layout.fragment_cover_video
    }

    override fun onLazyLoad() {
    }

    override fun initView(rootView: View?) {
        initRx()
        mPixelPerMicrosecond = PixelPerMicrosecondUtil.getPixelPerMicrosecond(context)
        rootView?.run {
            mSequenceView =
                findViewById(R.id.editor_multi_thumbnail_sequence_view)
            mThumbnailSequence?.apply {
                // Half the screen width is used as padding at both ends, so scroll offset 0 puts
                // the timeline start at the screen centre. For example, a 1080 px screen gives 540
                // px of padding.
                val padding = ScreenUtils.getScreenWidth() / 2
                mSequenceView.setThumbnailSequenceDescArray(this)
                mSequenceView.pixelPerMicrosecond = mPixelPerMicrosecond
                mSequenceView.setStartPadding(padding)
                mSequenceView.endPadding = padding
                mSequenceView.isClickable = true
            }
            mSequenceView.onScrollChangeListenser = onTimeScrollListener
            mSequenceView.postDelayed({
                mSequenceView.scrollTo(timelinePositionToLength(mCurrentTime), 0)
            }, 200);
        }
    }

    var subject: PublishSubject<Int> = PublishSubject.create()

    private fun initRx() {
        // Debounce means only the last position after 200 ms without scrolling is processed, so a
        // fling leads to one frame grab.
        dispose = subject.debounce(200, TimeUnit.MILLISECONDS)
            ?.map<MutableList<Bitmap>> { tmpPos ->
                var tmpTimestamp: Long = 0
                // Rounds pixels to the nearest microsecond. For example, 300 px at 0.0001 px/µs
                // gives 3,000,000 µs.
                tmpTimestamp = Math.floor(tmpPos / mPixelPerMicrosecond + 0.5).toLong()
                LogUtils.e("tmpTimeStamp=$tmpTimestamp")
                val tmpBitmap =
                    mStreamingContext?.grabImageFromTimeline(
                        mTimeline,
                        tmpTimestamp,
                        NvsRational(1, 1),
                        0
                    )
                // A null grab becomes an empty list, because RxJava 2 does not allow map to emit
                // null.
                tmpBitmap?.let {
                    mutableListOf(it)
                } ?: mutableListOf<Bitmap>()
            }?.subscribeOn(Schedulers.computation())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(Consumer {
                // Only the first bitmap is ever passed to the listener.
                if (it.size > 0) {
                    it[0]?.let {
                        onCoverTrackListener(it)
                    }
                }
            })

    }

    private var dispose: Disposable? = null

    override fun initData() {
    }

    private val onTimeScrollListener: NvsMultiThumbnailSequenceView.OnScrollChangeListener by lazy {
        NvsMultiThumbnailSequenceView.OnScrollChangeListener { _, pos, _ ->
            if (::onCoverTrackListener.isInitialized) {
                subject.onNext(pos)
            }
        }
    }


    /**
     * Needs initView to have run first, since mSequenceView is lateinit. The listener is attached
     * again only if it was cleared.
     */
    fun resetOnScrollListener() {
        if (mSequenceView.onScrollChangeListenser == null) {
            mSequenceView.onScrollChangeListenser = onTimeScrollListener
        }
    }


    fun setTimeLine(timeline: NvsTimeline) {
        mTimeline = timeline
    }

    fun setStreamingContext(streamingContext: NvsStreamingContext) {
        mStreamingContext = streamingContext
    }

    fun initTimelineEditor(thumbnailSequence: ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc>) {
        mThumbnailSequence = thumbnailSequence

    }


    fun setCurrentTime(currentTime: Long) {
        this.mCurrentTime = currentTime
    }

    /**
     * 根据轴的位置转化成实际的投影长度
     *
     * @param timelinePosition0
     */
    private fun timelinePositionToLength(timelinePosition0: Long): Int {

        var timelinePosition = timelinePosition0
        val videoTrack = currentVideoTrack
        if (videoTrack == null) {
            LogUtils.e("videoTrack is null")
            return 0
        }
        // Zero or negative positions map to 0 px.
        if (timelinePosition <= 0) {
            return 0
        }
        var result = 0
        val clipCount = videoTrack.clipCount

        // Adds up the pixel width of each clip and interpolates inside the clip that holds the
        // position. For example, clips of 2 s and 3 s at 0.0001 px/µs are 200 px and 300 px wide.
        // Position 3 s takes 200 px from the first clip, leaving 1 s, then 300 × 1/3 = 100 px from
        // the second, for 300 px in total. Positions past the track end give the full width.
        for (i in 0 until clipCount) {
            val videoClip = videoTrack.getClipByIndex(i)
            val clipDuration =
                if (videoClip == null) 0L else videoClip.trimOut - videoClip.trimIn
            val clipLength = durationToShownLength(clipDuration).toLong()
            if (timelinePosition <= clipDuration) {
                // clipDuration is at least timelinePosition here, which is always above 0, so the
                // division never divides by zero.
                result += (clipLength * timelinePosition / clipDuration).toInt()
                break
            }
            timelinePosition -= clipDuration
            result += clipLength.toInt()
        }

        return result
    }


    val currentTime: Long
        get() = getNowTime()

    /**
     * 获得当前自由读写区的中间的位置的时间点
     */
    private fun getNowTime(): Long {
        // With the start padding, scrollX is the timeline point under the screen centre.
        return lengthToTimelinePosition(mSequenceView.scrollX)
    }

    private fun lengthToTimelinePosition(x: Int): Long {
        val videoTrack = currentVideoTrack
        if (mTimeline == null || videoTrack == null) {
            return 0
        }
        var result: Long = 0
        val clipCount = videoTrack.clipCount
        var currentX = 0
        for (i in 0 until clipCount) {
            val videoClip = videoTrack.getClipByIndex(i)
            val clipDuration = videoClip.trimOut - videoClip.trimIn
            val clipLength = durationToShownLength(clipDuration).toLong()
            // This is the inverse of timelinePositionToLength. An x at or beyond the total width
            // returns the whole track duration.
            if (currentX + clipLength > x) {
                result += ((x - currentX) * clipDuration / clipLength)
                break
            } else {
                currentX += clipLength.toInt()
                result += clipDuration
            }
        }

        return result
    }

    private fun durationToShownLength(duration: Long): Int {
        return durationToLength(duration)
    }

    /**
     * 根据时间进行投影
     */
    fun durationToLength(duration: Long): Int {
        // Rounds to the nearest pixel.
        return Math.floor(duration * mPixelPerMicrosecond + 0.5).toInt()
    }

    private val currentVideoTrack: NvsVideoTrack?
        get() {
            if (mTimeline == null) {
                LogUtils.e("timeline is null")
                return null
            }
            // Only the first video track is used for conversions.
            return mTimeline!!.getVideoTrackByIndex(0)
        }


    override fun onDestroy() {
        super.onDestroy()
        // Ends the debounced pipeline so that no frame grab or callback happens after destroy.
        dispose?.dispose()
    }
}
