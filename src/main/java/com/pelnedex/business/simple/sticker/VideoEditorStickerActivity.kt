/*
 * Edits the animated stickers already placed on a timeline: a horizontal list picks the current
 * sticker, the player fragment draws a movable frame around it, and a thumbnail strip with left
 * and right handles sets its in and out points. The view model's sticker list fills the adapter,
 * and every selection goes through itemSelectedDo, which resizes the span shades, scrolls the
 * strip to the sticker and refreshes the frame. Gestures from the player change mCurrentSticker
 * directly, while handle releases turn pixel positions into microseconds by dividing by the
 * strip's pixelPerMicrosecond. mCurrentSticker is the state all these paths share, and the strip's
 * paddings must be set in onWindowFocusChanged before the handle span is sized. After each change
 * the reset button is re-enabled or disabled through the view model.
 */
package com.pelnedex.business.simple.sticker

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.base.BaseSimpleEditActivity
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.simple.TimeLinePlayFragment
import com.pelnedex.business.utils.AftTimeLineUtil
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.utils.Utils
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimelineAnimatedSticker
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleEditStickersBinding
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ex.getDp
import kotlinx.coroutines.flow.collect

class VideoEditorStickerActivity : BaseSimpleEditActivity<ActivitySimpleEditStickersBinding>() {
    private val TAG = "EditStickersActivity"

    /**
     * Touch-down x inside whichever handle is being dragged; both handles share it as their drag
     * anchor.
     */
    private var moveX = 0.0f
    private var isInit = false
    /**
     * Smallest pixel gap kept between the two handles while dragging.
     */
    private val minSpace = getDp(10)
    /**
     * Sticker that drags, handles, delete and reset all act on; null until the view model emits a
     * non-empty list.
     */
    var mCurrentSticker: NvsTimelineAnimatedSticker? = null

    /**
     * Computed once on first read and then cached, so it must not be read before the strip has
     * been laid out with its final paddings; for example, a 3000px child in a 1080px window gives
     * 1920.
     */
    private val mWidth by lazy {
        mBinding.multiThumbnailSequenceView.getChildAt(0).width - window.decorView.width
    }

    private val clickLister by lazy {
        ViewClickLister()
    }

    private var isChangeIn = false
    private var isChangeOut = false

    internal val mAdapter by lazy {
        EditStickerAdapter()
    }

    /**
     * Timeline duration read once, on first use in initView.
     */
    private val mTotalDuration by lazy {
        mTimeline.duration
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VideoEditorStickerActivity::class.java))
        }

        private const val STICKER_GUIDE_KEY = "aft_sticker_guide_key"
    }

    override fun createBinding(): ActivitySimpleEditStickersBinding {
        return ActivitySimpleEditStickersBinding.inflate(layoutInflater)
    }

    override fun initView() {
        mBinding.tvDurationTotal.text = "/" + StringUtil.formatUsToString2(mTotalDuration)
        mBinding.recyclerView.layoutManager = centerLayoutManager
        mBinding.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        // Collection runs only while the activity is resumed, and each emission replaces the whole
        // list.
        lifecycleScope.launchWhenResumed {
            mViewModel.getStickerCover().collect { stickers ->
                mCurrentSticker = stickers.firstOrNull()
                mAdapter.replaceData(stickers)
                // select the first item once the RecyclerView has been laid out
                Handler(mainLooper).postDelayed({
                    if (mAdapter.itemCount > 0) {
                        selectItem(0)
                    }
                }, 300)
            }
        }
    }

    override fun showGuideIfNeed() {
        // Posting waits until layout is done, so getViewLocation returns real positions.
        mBinding.flTimeLinePlay.post {
            val flTimeLinePlayRect: RectF = mBinding.flTimeLinePlay.getViewLocation()
            val flBottomRect: RectF = mBinding.flBottom.getViewLocation()
            val barHeight = ScreenUtils.getStatusBarHeight()
            // highlight the area between the player and the bottom panel
            val locationRect = RectF()
            // Both edges are moved up by the status bar height; left stays 0, so the highlight
            // spans the full width between the player and the bottom panel.
            locationRect.top = flTimeLinePlayRect.bottom - barHeight
            locationRect.bottom = flBottomRect.top - barHeight
            locationRect.right = ScreenUtils.getScreenWidth().toFloat()
            Controller.Builder(this).apply {
                setLabel(STICKER_GUIDE_KEY)
                setSelfControl(true)
                setAlwaysShow(false)
                setShowDelayed(60)
                addGuidePage(
                    GuidePage().apply {
                        layoutId = R.layout.cut_editor_sticker_guide_content_layout
                        cancelable = false
                        layoutInflaterObserver = { guideView, controller ->
                            guideView.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                                // Counts one showing of the guide and then advances or removes it.
                                controller.increaseShowTime()
                                controller.showNextOrRemove()
                            }
                            // place the guide content just above the player's bottom edge
                            val cardContent = guideView.findViewById<View>(R.id.card_content)
                            val lp = cardContent.layoutParams as ViewGroup.MarginLayoutParams
                            lp.topMargin =
                                (flTimeLinePlayRect.bottom - barHeight - Utils.dp2px(15f) - lp.height).toInt()
                            cardContent.layoutParams = lp
                        }
                        backgroundColor = Color.parseColor("#CC000000")
                    }.addHighlight(
                        locationRect
                    )
                )
                show()
            }
        }
    }

    /**
     * Returns every sticker on the timeline as this screen's result data.
     */
    override fun metaData(): Any? {
        return AftTimeLineUtil.getAllStickers(mTimeline)
    }

    /**
     * An index past the end is ignored; otherwise the adapter highlight and the current sticker
     * are updated together before syncing the views.
     */
    internal fun selectItem(index: Int) {
        if (index >= mAdapter.data.size) {
            return
        }
        mAdapter.chooseItem(index)
        mCurrentSticker = mAdapter.data[index] as NvsTimelineAnimatedSticker?
        itemSelectedDo()
    }

    override fun initTimelinePlayView() {
        tlFragment.setTimeLine(mTimeline, false, false, true)
        supportFragmentManager.beginTransaction().apply {
            add(R.id.flTimeLinePlay, tlFragment).commitNow()
            show(tlFragment)
        }
        // zoom the thumbnail sequence 2.5 times
        mBinding.multiThumbnailSequenceView.apply {
            // Every pixel-to-time conversion below reads pixelPerMicrosecond when it runs, so they
            // all use this 2.5x zoomed scale.
            pixelPerMicrosecond = pixelPerMicrosecond * 2.5
        }
        mBinding.multiThumbnailSequenceView.setThumbnailSequenceDescArray(AftTimeLineUtil.getMultiThumbnailSequence(mTimeline))
    }

    override fun initListener() {
        mBinding.btnPlayControl.setOnClickListener(clickLister)
        mBinding.tvConfirm.setOnClickListener(clickLister)
        mBinding.tvReset.setOnClickListener(clickLister)
        // While the video plays, the strip follows the playhead at position times
        // pixelPerMicrosecond, and the frame is shown or hidden for that time.
        tlFragment.playingPosCallBack = {
            mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(it)
            mBinding.multiThumbnailSequenceView.smoothScrollTo((it * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt(), 0)
            setDrawRectVisibilityByTimestamp(it)
        }
        // Switches the button icon between pause and play to match the player state.
        tlFragment.playStatusCallBack = {
            if (it) {
                mBinding.btnPlayControl.setImageResource(R.mipmap.prepause)
            } else {
                mBinding.btnPlayControl.setImageResource(R.mipmap.preplay)
            }
        }

        tlFragment.setIDrawRectOutListener(object : TimeLinePlayFragment.IDrawRectOutListener {
            override fun onTouchDown(curPoint: PointF?) {}
            // The finger's movement since the last event moves the sticker; its new corner points
            // then redraw the frame so it follows the sticker.
            override fun onDrag(prePointF: PointF, nowPointF: PointF) {
                val x = nowPointF!!.x - prePointF!!.x
                val y = nowPointF.y - prePointF.y
                val timeLinePointF = PointF(x, y)
                mCurrentSticker!!.translateAnimatedSticker(timeLinePointF)
                val isHorizontal = mCurrentSticker!!.horizontalFlip
                tlFragment.updateCoordinate(1, mCurrentSticker!!.boundingRectangleVertices, isHorizontal)
                setTvReSetShow(mCurrentSticker)
            }

            override fun onTouchUp() {}
            override fun onAlignClick() {}
            override fun onBeyondDrawRectClick() {}
            override fun onHorizFlipClick() {}
            override fun onScaleAndRotate(scaleFactor: Float, assetAnchor: PointF, rotation: Float) {
                // Scales around the gesture's anchor first, then applies the rotation, then
                // redraws the frame from the updated corners.
                mCurrentSticker!!.scaleAnimatedSticker(scaleFactor, assetAnchor)
                mCurrentSticker!!.rotateAnimatedSticker(rotation)
                val isHorizontal = mCurrentSticker!!.horizontalFlip
                tlFragment.updateCoordinate(1, mCurrentSticker!!.boundingRectangleVertices, isHorizontal)
                setTvReSetShow(mCurrentSticker)
            }

            // Only refreshes the reset button; no scaling is applied to the sticker here.
            override fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF?) {
                setTvReSetShow(mCurrentSticker)
            }

            override fun onDel() {
                //del sticker
                //the sticker is not removed, it is hidden by setting its opacity to 0
                if (mCurrentSticker != null) {
                    mCurrentSticker?.opacity = 0f
                    tlFragment.updateCurrentShow()
                    tlFragment.setDrawRectVisible(false)
                    mAdapter.notifyDataSetChanged()
                }
                setTvReSetShow(mCurrentSticker)
            }
        })

        // Pausing first matters because the scroll listener seeks only when playback is stopped,
        // so the scroll to the sticker's midpoint also moves the player there.
        mAdapter.setOnItemClickListener { _, _, position ->
            tlFragment.videoPlayPause()
            mAdapter.chooseItem(position)
            mCurrentSticker = mAdapter.data[position] as NvsTimelineAnimatedSticker?
            itemSelectedDo()
            centerLayoutManager.smoothScrollToPosition(mBinding.recyclerView, RecyclerView.State(), position)
        }

        // Stops parents from taking the gesture, so horizontal drags stay with the handle.
        mBinding.leftHandle.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    // New position is the handle's x plus the finger's shift from touch-down,
                    // clamped between 0 and rightHandle.x - minSpace - handle width; for example,
                    // the right handle at 800, a 30px gap and a 40px handle give a maximum of 730.
                    // Only shadeLeft's width is set from it.
                    var x = v.x + (event.x - moveX)
                    if (x < 0) {
                        x = 0f
                    } else if (x > mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width) {
                        x = mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width
                    }
                    val lp = mBinding.shadeLeft.layoutParams
                    lp.width = x.toInt()
                    mBinding.shadeLeft.layoutParams = lp
                    tlFragment.updateCurrentShow()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.performClick()
                    mBinding.multiThumbnailSequenceView.smoothScrollTo(
                        (mBinding.leftHandle.x + 1).toInt(),
                        0
                    )
                    // The strip is scrolled to one pixel past the handle, and the in point becomes
                    // x / pixelPerMicrosecond; for example, x 300 at 0.0003 px/µs gives 1,000,000
                    // µs.
                    val pos = (mBinding.leftHandle.x / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    mCurrentSticker?.changeInPoint(pos)
                    isChangeIn = true
                    setTvReSetShow(mCurrentSticker)
                }
            }
            return@setOnTouchListener true
        }
        mBinding.rightHandle.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    moveX = event.x
                }
                MotionEvent.ACTION_MOVE -> {
                    var x = v.x + (event.x - moveX)
                    // Clamped to at most mWidth plus the handle width and at least minSpace right
                    // of the left handle. The shade width is mWidth - x + handle width, so at the
                    // maximum it is 0; for example, mWidth 1920, a 40px handle and x 1500 give
                    // 460.
                    if (x > mWidth + mBinding.rightHandle.width) {
                        x = mWidth + mBinding.rightHandle.width.toFloat()
                    } else if (x < mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace) {
                        x = mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace
                    }
                    val lp = mBinding.shadeRight.layoutParams
                    lp.width = (mWidth - x + mBinding.rightHandle.width).toInt()
                    mBinding.shadeRight.layoutParams = lp
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.performClick()
                    mBinding.multiThumbnailSequenceView.smoothScrollTo(
                        (mBinding.rightHandle.x - mBinding.rightHandle.width - 1).toInt(),
                        0
                    )
                    // The out point is the handle's left edge over pixelPerMicrosecond, and the
                    // strip stops one pixel before it, inside the span.
                    val pos = ((mBinding.rightHandle.x - mBinding.rightHandle.width) / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    mCurrentSticker?.changeOutPoint(pos)
                    isChangeOut = true
                    setTvReSetShow(mCurrentSticker)
                }
            }
            return@setOnTouchListener true
        }
        // Returns false so the strip still handles its own scrolling; during playback, a drag
        // seeks to where the player currently is.
        mBinding.multiThumbnailSequenceView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> {
                    if (tlFragment.isPlaying()) {
                        // while playing, seek to the current playback position
                        val curPos: Long = NvsStreamingContext.getInstance().getTimelineCurrentPosition(mTimeline)
                        tlFragment.seekTimeLine((curPos))
                        setDrawRectVisibilityByTimestamp(curPos)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.performClick()
                }
            }
            return@setOnTouchListener false
        }
        // The handle overlay scrolls with the thumbnails so the span stays aligned. Seeking only
        // happens when paused, since during playback the position callback drives the scrolling;
        // for example, scrollX 600 at 0.0003 px/µs seeks to 2,000,000 µs.
        mBinding.multiThumbnailSequenceView.setOnScrollChangeListenser { _, scrollX, _ ->
            // scrolling the thumbnails seeks the timeline
            mBinding.fl.scrollTo(scrollX, 0)
            if (!tlFragment.isPlaying()) {
                val curPos: Long = (scrollX / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                Log.i(TAG, "initLister: position:$curPos")
                tlFragment.seekTimeLine(curPos)
                setDrawRectVisibilityByTimestamp(curPos)
                mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(curPos)
            }
        }
    }

    /**
     * The fragment decides from the position and the in and out points whether the frame shows; a
     * sticker at opacity 0 is never passed on.
     */
    private fun setDrawRectVisibilityByTimestamp(position: Long) {
        if (mCurrentSticker != null) {
            // a sticker with opacity 0 stays hidden
            Log.i(TAG, "initLister: position:$position")
            val inPoint = mCurrentSticker!!.inPoint
            val outPoint = mCurrentSticker!!.outPoint
            Log.i(TAG, "initLister: inPoint:$inPoint")
            Log.i(TAG, "initLister: outPoint:$outPoint")
            if (mCurrentSticker!!.opacity != 0f) {
                tlFragment.setDrawRectVisibleByTimeStamp(position, inPoint, outPoint)
            }
        }
    }

    /**
     * Shades are resized first, then the strip scrolls to the sticker's midpoint; for example, in
     * 2,000,000 and out 6,000,000 give 4,000,000 µs, which is 1000px at 0.00025 px/µs. A hidden
     * sticker gets no frame.
     */
    private fun itemSelectedDo() {
        updateStickerSpan()
        mCurrentSticker ?: return
        val curPos: Long = mCurrentSticker!!.inPoint + (mCurrentSticker!!.outPoint - mCurrentSticker!!.inPoint) / 2
        mBinding.multiThumbnailSequenceView.smoothScrollTo((curPos * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt(), 0)
        if (mCurrentSticker!!.opacity != 0f) {
            val isHorizontal = mCurrentSticker!!.horizontalFlip
            tlFragment.updateCoordinate(1, mCurrentSticker!!.boundingRectangleVertices, isHorizontal)
        } else {
            tlFragment.setDrawRectVisible(false)
        }
        setTvReSetShow(mCurrentSticker)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Left shade covers the time before the in point and right shade the time after the out point;
     * for example, in 1,000,000 µs at 0.0003 px/µs gives 300px.
     */
    private fun updateStickerSpan() {
        mCurrentSticker ?: return
        val lp = mBinding.shadeLeft.layoutParams as LinearLayout.LayoutParams
        lp.width = (mCurrentSticker!!.inPoint * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
        mBinding.shadeLeft.layoutParams = lp

        val lp1 = mBinding.shadeRight.layoutParams as LinearLayout.LayoutParams
        lp1.width = ((mTimeline.duration - mCurrentSticker!!.outPoint) * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
        mBinding.shadeRight.layoutParams = lp1
    }

    /**
     * Runs only on the first focus change. Half-window paddings let the start and end of the
     * timeline reach the screen centre.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isInit) return
        isInit = true
        mBinding.multiThumbnailSequenceView.setStartPadding(window.decorView.width / 2)
        mBinding.multiThumbnailSequenceView.setEndPadding(window.decorView.width / 2)
        // Waits for the strip to be laid out again with the new paddings before mWidth is read.
        mBinding.multiThumbnailSequenceView.doOnPreDraw {
            val lp: FrameLayout.LayoutParams = mBinding.liSpan.layoutParams as FrameLayout.LayoutParams
            // The span covers the scrollable width plus both handles and starts so that the left
            // handle's right edge sits at the screen centre.
            lp.width = mWidth + mBinding.leftHandle.width + mBinding.rightHandle.width.toInt()
            lp.marginStart = window.decorView.width / 2 - mBinding.leftHandle.width
            mBinding.liSpan.layoutParams = lp
        }
        // Runs right away, before the pre-draw block above, and does nothing while no sticker has
        // been chosen.
        updateStickerSpan()
    }

    //点击返回键时不执行任何操作
    override fun onBackPressed() {

    }

    /**
     * One listener for reset, confirm and play, chosen by the view id.
     */
    inner class ViewClickLister : View.OnClickListener {
        override fun onClick(v: View?) {

            when (v?.id) {
                R.id.tvReset -> {
                    logI("reset sticker value")
                    // After the sticker is reverted, the player is refreshed and itemSelectedDo
                    // re-syncs the shades, the frame and the reset button.
                    mViewModel.revertSticker(mCurrentSticker)
                    tlFragment.updateCurrentShow()
                    itemSelectedDo()
                }

                R.id.tvConfirm -> {
                    val kvMap = HashMap<String, Any>()
                    // Sends the save event with an empty parameter map, then saves and closes the
                    // screen.
                    SimpleOptions.getInstance().aftTrackLister.track("czmk_dpmb_tjtztz_Save", kvMap)
                    saveValueToLocal(5)
                    finish()
                }

                R.id.btn_play_control -> {
                    tlFragment.playOrPause()
                }
            }
        }
    }

    /**
     * Reset is enabled only when the view model reports that this sticker's timeline state has
     * changed.
     */
    private fun setTvReSetShow(sticker: NvsTimelineAnimatedSticker?) {
        mBinding.tvReset.isEnabled = !mViewModel.checkIsTimelineNotChanged(sticker)
    }
}
