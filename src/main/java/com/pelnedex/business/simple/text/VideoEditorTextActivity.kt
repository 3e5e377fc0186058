/*
 * Lets the user change when each text caption on a video timeline starts and ends. Caption effects
 * load into a list adapter, and the selected one is drawn over a scrollable thumbnail strip as a
 * span with shades on both sides, a handle at each end, and covers marking overlap with the
 * neighbouring captions. Dragging a handle moves one end, and a long press inside the span
 * followed by a drag shifts both ends. Every edit goes through changeInOrOutPoint, which also
 * refreshes the reset button. Strip scrolling and playback stay in step through the timeline
 * fragment's callbacks, and initView must run before any touch arrives, because it creates the
 * vibrator and the long-press runnable.
 */
package com.pelnedex.business.simple.text

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.OneShotPreDrawListener
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.simple.CompCaptionEditDialog
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.TimeLinePlayFragment
import com.pelnedex.business.simple.VideoPreviewEditTextDialog
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsFx
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.sdk.business.R
import com.sdk.business.databinding.ActivityAftSimpleCaptionBinding
import com.sdk.common.utils.ex.getActDrawable
import com.sdk.common.utils.ex.getDp
import java.util.HashMap

class VideoEditorTextActivity :
    BaseSimpleEditActivity<ActivityAftSimpleCaptionBinding>() {
    /**
     * Pixel width of the strip's first child minus one window width. For example, a 3000 px child
     * in a 1080 px window gives 1920. It is lazy, so its first read fixes the value for good, and
     * that read must come after the new paddings are laid out, as in the pre-draw listener in
     * onWindowFocusChanged.
     */
    private val mWidth by lazy {
        mBinding.multiThumbnailSequenceView.getChildAt(0).width - window.decorView.width
    }

    // Long press on the selected span: drag the whole caption along the timeline
    private fun startOnLongClickThumbBar() {
        // Called only from mLongPressRunnable. It stores the caption's current ends so
        // moveLongClickThumbBar can offset both from them. Setting the new points equal to the
        // originals means a release without any movement writes back unchanged values.
        isPressLongClick = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // -1 is VibrationEffect.DEFAULT_AMPLITUDE. Below API 26 the older vibrate(long)
            // overload is used.
            val vibrationEffect = VibrationEffect.createOneShot(30, -1)
            mVibrator.vibrate(vibrationEffect)
        } else
            mVibrator.vibrate(30)
        originInPoint = getInOrOutPoint(true, mCurrentCaption)
        originOutPoint = getInOrOutPoint(false, mCurrentCaption)
        newInPoint = originInPoint
        newOutPoint = originOutPoint
        this.logI("startOnLongClickThumbBar originInPoint $originInPoint  originOutPoint $originOutPoint",
            TAG
        )
        // Hiding the handle art and the neighbour covers, and switching the outline drawable,
        // shows that the whole span is being dragged.
        mBinding.rightHandle.background = null
        mBinding.leftHandle.background = null
        mBinding.preCover.visibility = View.GONE
        mBinding.nextCover.visibility = View.GONE
        mBinding.flSelect.background =
            this@VideoEditorTextActivity.getActDrawable(R.drawable.cut_shape_purple_stoke)
    }

    /**
     * Runs on every ACTION_UP or ACTION_CANCEL on the strip, not only after a long press. Only a
     * real long press writes the dragged points back; the visual state is restored and the
     * playhead is re-synced every time.
     */
    private fun endLongClickThumbBar() {
        if (isPressLongClick) {
            changeInOrOutPoint(true, newInPoint, mCurrentCaption!!)
            changeInOrOutPoint(false, newOutPoint, mCurrentCaption!!)
        }
        isPressLongClick = false
        // Setting this to -1 makes a long-press runnable that was posted but not removed do
        // nothing if it fires late, because the runnable requires a value above 0.
        mClickStartCountDownTime = -1
        originInPoint = 0
        originOutPoint = 0
        mBinding.preCover.visibility = View.VISIBLE
        mBinding.nextCover.visibility = View.VISIBLE
        mBinding.leftHandle
            .setBackground(this@VideoEditorTextActivity.getActDrawable(R.drawable.cut_svg_timeline_left))
        mBinding.rightHandle
            .setBackground(this@VideoEditorTextActivity.getActDrawable(R.drawable.cut_svg_timeline_right))
        mBinding.flSelect.background =
            this@VideoEditorTextActivity.getActDrawable(R.drawable.cut_shape_ff872a_stoke)
        mBinding.multiThumbnailSequenceView.setScrollEnabled(true)
        // Converts the strip's scroll offset back to time. For example, scrollX 450 at 0.0009
        // px/µs gives 500000 µs.
        val position =
            (mBinding.multiThumbnailSequenceView.getScrollX()
                .toDouble() / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong()
        tlFragment.seekTimeLine(position)
        setDrawRectVisibilityByTimestamp(position)
        Log.i(TAG, "multiThumbnailSequenceView endLongClickThumbBar.scrollX:" + mBinding.multiThumbnailSequenceView.getScrollX())
    }

    /**
     * The argument is the raw x of the move event. The finger's offset from onDownX is turned into
     * microseconds and added to both original ends, so the span keeps its length. For example,
     * with 0.001 px/µs and a 200 px offset, 1000000–3000000 becomes 1200000–3200000.
     */
    private fun moveLongClickThumbBar(event: Float) {
        // Disabling scrolling makes the finger move the caption rather than the strip.
        mBinding.multiThumbnailSequenceView.setScrollEnabled(false)
        val offset = event - onDownX
        newInPoint =
            originInPoint + (offset / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong()
        newOutPoint =
            originOutPoint + (offset / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong()
        // Keep the moved span inside the timeline
        if (newInPoint < 0 && newOutPoint > mTimeline.duration) {
            // When the span passes both ends of the timeline, it is pinned to the whole timeline.
            newInPoint = 0
            newOutPoint = mTimeline.duration
        } else {
            if (newInPoint < 0) {
                // Shifts the span right and keeps its length. For example, in -300000 and out
                // 1700000 become 0 and 2000000.
                newOutPoint -= newInPoint
                newInPoint = 0
            }
            if (newOutPoint > mTimeline.duration) {
                // Shifts the span left and keeps its length. For example, with a duration of
                // 10000000, in 9000000 and out 11000000 become 8000000 and 10000000.
                newInPoint = mTimeline.duration - (newOutPoint - newInPoint)
                newOutPoint = mTimeline.duration
            }
        }
        this.logI("moveLongClickThumbBar newInPoint $newInPoint newOutPoint $newOutPoint" +
                    " timeline duration ${mTimeline.duration} offset ${newOutPoint - newInPoint}",
            TAG
        )
        // The caption itself is changed on every move, so the preview shows the new timing live,
        // and playback seeks to the new start.
        updateCaptionSpan(newInPoint, newOutPoint)
        updateLeftCover(newInPoint)
        updateRightCover(newOutPoint)
        changeInOrOutPoint(true, newInPoint, mCurrentCaption!!)
        changeInOrOutPoint(false, newOutPoint, mCurrentCaption!!)
        tlFragment.seekTimeLine(newInPoint)
        setDrawRectVisibilityByTimestamp(newInPoint)
    }

    /**
     * Set when the left handle is released and read by tvConfirm to send a tracking event. A
     * long-press drag does not set it.
     */
    private var isChangeIn: Boolean = false
    /**
     * Set when the right handle is released and read by tvConfirm. A long-press drag does not set
     * it either.
     */
    private var isChangeOut: Boolean = false
    /**
     * Finger x at ACTION_DOWN. It is shared by all three touch listeners and set back to 0 on
     * release.
     */
    private var onDownX: Float = 0f
    private var isPressLongClick: Boolean = false
    private var originInPoint: Long = 0
    private var originOutPoint: Long = 0
    private var newInPoint: Long = 0
    private var newOutPoint: Long = 0
    private lateinit var mVibrator: Vibrator
    /**
     * Wall-clock time of the last ACTION_DOWN on the strip. -1 means no press is pending.
     */
    private var mClickStartCountDownTime: Long = -1
    private lateinit var mLongPressRunnable: Runnable
    private val clickLister by lazy { ViewClickLister() }
    internal val mAdapter: EditorCaptionAdapter by lazy { EditorCaptionAdapter() }
    internal val mVideoPreviewEditTextDialog by lazy { VideoPreviewEditTextDialog(this) }
    private var isInit: Boolean = false
    var mCompCaptionEditDialog: CompCaptionEditDialog? = null

    override fun createBinding(): ActivityAftSimpleCaptionBinding {
        return ActivityAftSimpleCaptionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = centerLayoutManager
        mBinding.recyclerView.adapter = mAdapter
        mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Checked again when it fires: the long press starts only if a down is still pending and
        // at least CLICK_LONG ms have passed since it.
        mLongPressRunnable = Runnable {
            if (mClickStartCountDownTime > 0 && System.currentTimeMillis() - mClickStartCountDownTime >= CLICK_LONG) {
                startOnLongClickThumbBar()
            }
        }
    }

    override fun initData() {
        // The callback fills the list. With an empty list nothing is selected and mCurrentCaption
        // stays unset, which is why onWindowFocusChanged and updateCovers check isInitialized.
        AftTimeLineUtil.getAllCaptionFx(
            this,
            mTimeline
        ) { captions ->
            mAdapter.setNewData(captions)
            if (captions.isNotEmpty()) {
                selectItem(0)
            }
        }
    }

    override fun showGuideIfNeed() {
        val view = mBinding.fl
        // Runs the guide once, just before fl's next draw, so the guide sees laid-out view sizes.
        OneShotPreDrawListener.add(view) {
            VideoEditorTextGuideRunnable(view, this).run()
        }
    }

    /**
     * Returns the adapter's current list of caption effects.
     */
    override fun metaData(): Any? = mAdapter.data
    internal lateinit var mCurrentCaption: NvsFx
    private var mPreCaption: NvsFx? = null
    private var mNextCaption: NvsFx? = null
    private var mCurSelectIndex = -1
    /**
     * Last text typed in the edit dialog. The dismiss listener writes it to the caption again when
     * editing finishes.
     */
    private var captionText = ""

    /**
     * The index must be stored before itemSelectedDo, because updateCovers uses mCurSelectIndex to
     * find the neighbours. An index outside the list makes data[index] throw.
     */
    internal fun selectItem(index: Int) {
        mCurSelectIndex = index
        mAdapter.chooseItem(index)
        mCurrentCaption = mAdapter.data[index]
        itemSelectedDo()
    }

    override fun initTimelinePlayView() {
        tlFragment.setTimeLine(mTimeline, false, false, true)
        supportFragmentManager.beginTransaction()
            .apply {
                // commitNow adds the fragment synchronously, so show() acts on a fragment that is
                // already attached.
                add(R.id.flTimeLinePlay, tlFragment).commitNow()
                show(tlFragment)
            }
        mBinding.tvDurationTotal.text = "/" + StringUtil.formatUsToString2(mTimeline.duration)
        // Zooms the strip by 2.5, so 0.0004 px/µs becomes 0.001. Every later pixel/time conversion
        // uses the scaled value.
        mBinding.multiThumbnailSequenceView.pixelPerMicrosecond =
            mBinding.multiThumbnailSequenceView.pixelPerMicrosecond * 2.5
        mBinding.multiThumbnailSequenceView.setThumbnailSequenceDescArray(
            AftTimeLineUtil.getMultiThumbnailSequence(
                mTimeline
            )
        )
        return
    }

    override fun initListener() {
        mBinding.btnPlayControl.setOnClickListener(clickLister)
        mBinding.tvConfirm.setOnClickListener(clickLister)
        mBinding.tvReset.setOnClickListener(clickLister)
        // While playing, the strip follows the playhead at time × px/µs. The scroll listener then
        // skips its own seek, because playback is running.
        tlFragment.playingPosCallBack = { time: Long ->
            mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(time)
            val scrollToX = (time * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond())
            mBinding.multiThumbnailSequenceView.smoothScrollTo(scrollToX.toInt(), 0)
            setDrawRectVisibilityByTimestamp(time)
        }
        tlFragment.playStatusCallBack = {
            mBinding.btnPlayControl.setImageResource(if (it) R.mipmap.prepause else R.mipmap.preplay)
        }
        tlFragment.setIDrawRectOutListener(DrawRectListener(this))

        // Acts only when the dialog ended through its finish action and the caption is still in
        // the list. The text is applied, the row is refreshed, and playback replays the caption.
        mVideoPreviewEditTextDialog.setOnDismissListener {
            if (mVideoPreviewEditTextDialog.clickFinish) {
                var index = mAdapter.data.indexOf(mCurrentCaption)
                if (index != -1) {
                    (mCurrentCaption as NvsTimelineCaption).setText(captionText)
                    mAdapter.notifyItemChanged(index)
                    var inPoint = getInOrOutPoint(true, mCurrentCaption!!)
                    // start playback one second before the caption when possible
                    if (inPoint > 1000000L)
                        inPoint -= 1000000L
                    tlFragment.play(inPoint)
                }
            }
        }
        // Each keystroke updates the caption text and the on-preview rectangle right away, and
        // remembers the text for the dismiss listener.
        mVideoPreviewEditTextDialog.textChangedListener = {
            captionText = it
            (mCurrentCaption as NvsTimelineCaption).setText(captionText)
            setDrawRectContent()
            tlFragment.updateCurrentShow()
        }

        // A tap selects a caption; a tap on the selected one opens its text editor.
        mAdapter.setOnItemClickListener(CaptionItemClickListener(this))
        mBinding.leftHandle.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Stops the parent from intercepting, so the drag stays with this view.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onDownX = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // event.x is relative to the handle, so adding the finger's movement to
                        // the handle's x gives the new position. It is clamped between 0 and
                        // minSpace plus one handle width short of the right handle.
                        var newX = v.x + (event.x - onDownX)
                        if (newX < 0) {
                            newX = 0f
                        } else if (newX > mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width) {
                            newX = mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width
                        }
                        val lp = mBinding.shadeLeft.layoutParams
                        // The width of the left shade is set to the clamped x, and the
                        // previous-caption cover is recomputed from the handle's x in
                        // microseconds.
                        lp.width = newX.toInt()
                        mBinding.shadeLeft.layoutParams = lp
                        updateLeftCover((mBinding.leftHandle.x / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong())
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.performClick()
                        mBinding.multiThumbnailSequenceView.smoothScrollTo(mBinding.leftHandle.x.toInt(),0)
                        // The new in point is written on release. For example, handle x 300 at
                        // 0.001 px/µs gives 300000 µs.
                        changeInOrOutPoint(
                            true,
                            (mBinding.leftHandle.x / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong(),
                            mCurrentCaption!!
                        )
                        isChangeIn = true
                        onDownX = 0f
                    }
                }
                return true
            }
        })
        mBinding.rightHandle.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onDownX = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Clamped between the left handle's right edge plus minSpace and mWidth
                        // plus one handle width.
                        var newX = v.x + (event.x - onDownX)
                        Log.i(TAG, "initLister: newX:" + newX + " vx:" + v.x)
                        if (newX > mWidth + mBinding.rightHandle.width) {
                            newX = (mWidth + mBinding.rightHandle.width).toFloat()
                        } else if (newX < mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace) {
                            newX = mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace
                        }

                        val lp = mBinding.shadeRight.layoutParams
                        // For example, with mWidth 1920, a 40 px handle and newX 1500, the right
                        // shade becomes 460 px wide.
                        lp.width = (mWidth - newX + mBinding.rightHandle.width).toInt()
                        mBinding.shadeRight.layoutParams = lp
                        updateRightCover((((mBinding.rightHandle.x - mBinding.rightHandle.width) / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond())).toLong())
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        v.performClick()
                        mBinding.multiThumbnailSequenceView.smoothScrollTo((mBinding.rightHandle.x - mBinding.rightHandle.width - 1).toInt(), 0)
                        // The out point is the handle's x minus its own width, converted to
                        // microseconds.
                        changeInOrOutPoint(
                            false,
                            ((mBinding.rightHandle.x - mBinding.rightHandle.width) / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong(),
                            mCurrentCaption!!
                        )
                        isChangeOut = true
                        onDownX = 0f
                    }
                }
                return true
            }
        })
        mBinding.multiThumbnailSequenceView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.i(TAG, "multiThumbnailSequenceView setOnTouchListener  ACTION_DOWN: ")
                        mClickStartCountDownTime = System.currentTimeMillis()
                        // Clears any long press left over from an earlier touch before a new one
                        // may be scheduled.
                        mBinding.multiThumbnailSequenceView.removeCallbacks(mLongPressRunnable)
                        onDownX = event.x
                        val location = IntArray(2)
                        mBinding.flSelect.getLocationOnScreen(location)
                        // only a press inside the selected span can become a long press
                        if (onDownX > location[0] && onDownX < location[0] + mBinding.flSelect.width) {
                            mBinding.multiThumbnailSequenceView.postDelayed(
                                mLongPressRunnable,
                                CLICK_LONG
                            )
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        this@VideoEditorTextActivity.logI("setOnTouchListener  ACTION_MOVE x ${event.x} onDownX $onDownX",
                            TAG
                        )
                        // Movement of more than 2 px cancels a long press that has not started
                        // yet.
                        if (Math.abs(event.x - onDownX) > 2) {
                            mBinding.multiThumbnailSequenceView.removeCallbacks(mLongPressRunnable)
                            this@VideoEditorTextActivity.logI("isPressLong $isPressLongClick", TAG)
                            // While playing, a move re-syncs to the real playback position, unless
                            // a caption drag is under way.
                            if (tlFragment.isPlaying()) {
                                val position =
                                    NvsStreamingContext.getInstance()
                                        .getTimelineCurrentPosition(mTimeline)
                                if (!isPressLongClick) {
                                    tlFragment.seekTimeLine(position)
                                    setDrawRectVisibilityByTimestamp(position)
                                }
                                // Returning false leaves the event unconsumed, so the strip's own
                                // touch handling still runs.
                                return false
                            }
                            if (isPressLongClick) {
                                moveLongClickThumbBar(event.x)
                                return false
                            }
                        }

                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        this@VideoEditorTextActivity.logI("action ${event.action}", TAG)
                        // Always ends the gesture. endLongClickThumbBar itself checks whether a
                        // long press happened.
                        endLongClickThumbBar()
                        onDownX = 0f

                        v.performClick()
                    }
                }
                return false
            }
        })
        mBinding.multiThumbnailSequenceView.setOnScrollChangeListenser(object :
            NvsMultiThumbnailSequenceView.OnScrollChangeListener {
            override fun onScrollChanged(view: NvsMultiThumbnailSequenceView, x: Int, y: Int) {
                Log.i("MultiThumbnai", "scroll x is $x")
                // During a caption drag the overlay is not scrolled and no seek happens.
                if (isPressLongClick) {
                    return
                }
                // Scrolls the overlay container by the same x, keeping the span aligned with the
                // thumbnails.
                mBinding.fl.scrollTo(x, 0)
                if (!tlFragment.isPlaying()) {
                    // When paused, scrolling drives the seek. For example, x 1500 at 0.001 px/µs
                    // gives 1500000 µs.
                    val position =
                        (x / mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toLong()
                    tlFragment.seekTimeLine(position)
                    setDrawRectVisibilityByTimestamp(position)
                    mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(position)
                }
            }
        })
    }

    /**
     * Redraws everything for the newly selected caption and centres the strip on its midpoint.
     */
    private fun itemSelectedDo() {
        updateCaptionSpan()
        val l = getInOrOutPoint(true, mCurrentCaption!!)
        val inOrOutPoint = getInOrOutPoint(false, mCurrentCaption!!)
        // Midpoint of the caption. For example, in 2000000 and out 6000000 give 4000000, so the
        // strip scrolls to 4000 px at 0.001 px/µs.
        val curPos = l + (inOrOutPoint - getInOrOutPoint(true, mCurrentCaption!!)) / 2
        // Seeks directly only while playing. When paused, the scroll listener seeks as the smooth
        // scroll moves.
        if (tlFragment.isPlaying())
            tlFragment.seekTimeLine(curPos)
        val scrollToX =
            (curPos.toDouble() * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toInt()
        mBinding.multiThumbnailSequenceView.smoothScrollTo(scrollToX, 0)

        updateCovers()
        setDrawRectContent()

        setTvReSetShow(mCurrentCaption!!)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Smallest gap allowed between the two handles.
     */
    private val minSpace = 10.getDp()

    /**
     * Turns times into shade widths. The left shade is in × px/µs, and the right shade is
     * (duration − out) × px/µs, so a duration of 10000000 and an out of 7000000 at 0.001 give 3000
     * px. The default arguments read mCurrentCaption, so it must already be set.
     */
    private fun updateCaptionSpan(
        intPoint: Long = getInOrOutPoint(true, mCurrentCaption!!),
        outPoint: Long = getInOrOutPoint(false, mCurrentCaption!!)
    ) {
        val lp = mBinding.shadeLeft.layoutParams as LinearLayout.LayoutParams
        lp.width = (intPoint * mBinding.multiThumbnailSequenceView
            .getPixelPerMicrosecond()).toInt()
        Log.i(TAG, "moveLongClickThumbBar updateCaptionSpan: leftMargin.width:" + lp.width)
        mBinding.shadeLeft.layoutParams = lp
        val prop = mBinding.shadeRight.layoutParams as LinearLayout.LayoutParams
        Log.i(
            TAG,
            "moveLongClickThumbBar updateCaptionSpan: rightMargin.width:" + prop.width
        )
        prop.width = ((mTimeline.duration - outPoint) * mBinding.multiThumbnailSequenceView
            .getPixelPerMicrosecond()).toInt()
        mBinding.shadeRight.layoutParams = prop
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs only once, on the first focus change, when the window's width is known.
        if (!isInit) {
            isInit = true
            // Each padding is half the window width, so the two paddings together add up to one
            // window width.
            mBinding.multiThumbnailSequenceView
                .setStartPadding(window.decorView.width / 2)
            mBinding.multiThumbnailSequenceView
                .setEndPadding(window.decorView.width / 2)
            // Waits for the strip to be laid out again with the new paddings before mWidth is read.
            OneShotPreDrawListener.add(mBinding.multiThumbnailSequenceView) {
                val lp =
                    mBinding.liSpan.layoutParams as FrameLayout.LayoutParams
                // The span row covers mWidth plus both handles. Its start margin places the left
                // handle's right edge at the start padding.
                lp.width = mWidth + mBinding.leftHandle.width + mBinding.rightHandle.width
                lp.setMarginStart(window.decorView.width / 2 - mBinding.leftHandle.width)
                mBinding.liSpan.layoutParams = lp
            }
            // If the captions have already loaded, the span is drawn now. Otherwise selectItem
            // draws it later.
            if (::mCurrentCaption.isInitialized) {
                updateCaptionSpan()
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key does nothing here.
        return
    }


    fun setTvReSetShow(curCaption: NvsFx) {
        // The reset button is enabled whenever the view model's check returns false for this
        // caption.
        mBinding.tvReset.isEnabled = !mViewModel.checkIsTimelineNotChanged(curCaption)
    }

    /**
     * preCover's width is the overlap between the previous caption's out point and this in point.
     * For example, 5000000 and 4000000 at 0.001 px/µs give 1000 px. With no previous caption, or
     * an in point after its out point, the cover is set to 0.
     */
    private fun updateLeftCover(inPoint: Long) {
        if (mPreCaption == null || (inPoint > getInOrOutPoint(false, mPreCaption!!))) {
            resetCover(RESET_POS_LEFT)
            return
        }
        val preOutPoint = if (mPreCaption == null) 0 else (getInOrOutPoint(false, mPreCaption!!))
        val inX = (inPoint * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toInt()
        val outX = (preOutPoint * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toInt()
        mBinding.preCover.layoutParams?.apply {
            width = outX - inX
            mBinding.preCover.layoutParams = this
        }
    }

    /**
     * nextCover's width is how far this out point runs past the next caption's in point. For
     * example, 6500000 against 6000000 gives 500 px. With no next caption, or no overlap, the
     * width is 0.
     */
    private fun updateRightCover(outPoint: Long) {
        if (mNextCaption == null || (outPoint < getInOrOutPoint(true, mNextCaption!!))) {
            resetCover(RESET_POS_RIGHT)
            return
        }
        val inPoint = getInOrOutPoint(true, mNextCaption!!)
        val inX = (inPoint * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toInt()
        val outX = (outPoint * mBinding.multiThumbnailSequenceView.getPixelPerMicrosecond()).toInt()
        mBinding.nextCover.layoutParams?.apply {
            width = outX - inX
            mBinding.nextCover.layoutParams = this
        }
    }

    private fun updateCovers() {
        if (::mCurrentCaption.isInitialized) {
            // Neighbours are the adjacent entries in the adapter list, so overlap is checked
            // against list order, not time order.
            mPreCaption = if (mCurSelectIndex > 0) mAdapter.data[mCurSelectIndex - 1] else null
            mNextCaption = if (mCurSelectIndex < mAdapter.data.lastIndex)
                mAdapter.data[mCurSelectIndex + 1] else null
            resetCover()
            updateLeftCover(getInOrOutPoint(true, mCurrentCaption!!))
            updateRightCover(getInOrOutPoint(false, mCurrentCaption!!))
        }
    }

    /**
     * Any value other than RESET_POS_LEFT or RESET_POS_RIGHT clears both covers.
     */
    private fun resetCover(pos: Int = RESET_POS_BOTH) {
        when (pos) {
            RESET_POS_LEFT -> {
                resetLeftCover()
            }
            RESET_POS_RIGHT -> {
                resetRightCover()
            }
            else -> {
                resetLeftCover()
                resetRightCover()
            }
        }
    }

    private fun resetLeftCover() {
        mBinding.preCover.layoutParams.apply {
            width = 0
            mBinding.preCover.layoutParams = this
        }
    }

    private fun resetRightCover() {
        mBinding.nextCover.layoutParams.apply {
            width = 0
            mBinding.nextCover.layoutParams = this
        }
    }

    /**
     * Lets the fragment show the preview rectangle only while the position lies between the
     * caption's in and out points. A plain caption with empty text is skipped. A compound caption
     * is always passed on. The delete button is hidden each time.
     */
    private fun setDrawRectVisibilityByTimestamp(position: Long) {
        Log.i(TAG, "initLister: position:$position")
        val inPoint = getInOrOutPoint(true, mCurrentCaption!!)
        val outPoint = getInOrOutPoint(false, mCurrentCaption!!)
        Log.i(TAG, "initLister: inPoint: $inPoint  outPoint $outPoint")
        doWhenCaptionStyle(captionBlock = {
            if (!TextUtils.isEmpty(it.text)) {
                tlFragment.setDrawRectVisibleByTimeStamp(position, inPoint, outPoint)
                tlFragment.hideDrawRectDeleteButton()
            }
        }, compoundBlock = {
            tlFragment.setDrawRectVisibleByTimeStamp(position, inPoint, outPoint)
            tlFragment.hideDrawRectDeleteButton()
        })
    }

    /**
     * Moves the preview rectangle onto the caption's bounds. A plain caption with empty text hides
     * the rectangle instead. index is passed only to the compound update.
     */
    internal fun setDrawRectContent(index: Int? = null) {
        doWhenCaptionStyle(captionBlock = {
            if (!TextUtils.isEmpty(it.text)) {
                tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
            } else
                tlFragment.setDrawRectVisible(false)
        }, compoundBlock = {
            tlFragment.updateCompoundCaptionCoordinate(it, index)
        })
    }

    /**
     * Dispatches on the runtime type of mCurrentCaption. An effect of any other type runs neither
     * block.
     */
    internal fun doWhenCaptionStyle(
        captionBlock: ((NvsTimelineCaption) -> Unit)? = null,
        compoundBlock: ((NvsTimelineCompoundCaption) -> Unit)? = null
    ) {
        if (mCurrentCaption is NvsTimelineCaption) {
            captionBlock?.invoke(mCurrentCaption as NvsTimelineCaption)
        } else if (mCurrentCaption is NvsTimelineCompoundCaption) {
            compoundBlock?.invoke(mCurrentCaption as NvsTimelineCompoundCaption)
        }
    }

    /**
     * Anything that is not an NvsTimelineCaption is cast to NvsTimelineCompoundCaption, so fx must
     * be one of those two types or the cast throws.
     */
    fun getInOrOutPoint(isInPoint: Boolean, fx: NvsFx): Long {
        return if (fx is NvsTimelineCaption) {
            if (isInPoint) fx.inPoint else fx.outPoint
        } else {
            if (isInPoint) (fx as NvsTimelineCompoundCaption).inPoint else (fx as NvsTimelineCompoundCaption).outPoint
        }
    }

    /**
     * Writes the new point to the caption, then refreshes the reset button to match.
     */
    private fun changeInOrOutPoint(isInPoint: Boolean, changePos: Long, fx: NvsFx) {
        if (fx is NvsTimelineCaption) {
            if (isInPoint) fx.changeInPoint(changePos) else fx.changeOutPoint(changePos)
        } else {
            if (isInPoint)
                (fx as NvsTimelineCompoundCaption).changeInPoint(changePos)
            else
                (fx as NvsTimelineCompoundCaption).changeOutPoint(changePos)
        }
        setTvReSetShow(fx)
    }

    /**
     * Returns true only when it has dismissed the caption dialog, so the caller can treat the
     * event as handled. dismissAllowingStateLoss also works after the state has been saved.
     */
    internal fun dismissDialogIfShowing(): Boolean {
        if (mCompCaptionEditDialog != null && mCompCaptionEditDialog!!.showing) {
            mCompCaptionEditDialog?.dismissAllowingStateLoss()
            return true
        }
        return false
    }

    inner class ViewClickLister : View.OnClickListener {

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tvReset -> {
                    // Replaces the current caption with the one returned by the view model, then
                    // redraws its span, covers and rectangle.
                    mCurrentCaption = mViewModel.backupMultiCaption(mCurrentCaption!!)
                    tlFragment.updateCurrentShow()
                    itemSelectedDo()
                    mAdapter.notifyDataSetChanged()
                }
                R.id.tvConfirm -> {

                    // Tracking events are sent only for edits made with the handles, then the
                    // values are saved and the screen closes.
                    if (isChangeIn) {
                        val kvMap = HashMap<String, Any>()
                        SimpleOptions.getInstance().aftTrackLister.track("czmk_dpmb_xgwzrd_Save", kvMap)
                    }
                    if (isChangeOut) {
                        val kvMap = HashMap<String, Any>()
                        SimpleOptions.getInstance().aftTrackLister.track("czmk_dpmb_xgwzcd_Save", kvMap)
                    }
                    saveValueToLocal(1)
                    finish()
                }
                R.id.btn_play_control -> {
                    tlFragment.playOrPause()
                }
            }

        }


    }

    companion object {
        private const val TAG = "VideoEditorTextActivity"
        private const val EDITOR_TEXT_GUIDE_KEY = "aft_editor_text_guide_key"
        const val RESET_POS_LEFT = 1
        const val RESET_POS_RIGHT = 2
        const val RESET_POS_BOTH = 3

        /**
         * How many milliseconds a press inside the span must be held before it becomes a long
         * press.
         */
        const val CLICK_LONG: Long = 500
    }


}
