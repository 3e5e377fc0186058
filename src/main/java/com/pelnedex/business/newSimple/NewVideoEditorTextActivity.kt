/*
 * Lets the user pick one caption clip from a list and change when it shows on a scrollable
 * thumbnail timeline, then save the change or revert it. Three gestures change the caption's in
 * and out points: dragging the left handle, dragging the right handle, or long-pressing inside the
 * selected span and sliding the whole span. Pixel positions and times convert through
 * multiThumbnailSequenceView.pixelPerMicrosecond, and each edit goes to mViewModel, which holds
 * the current, previous and next caption clips. Thumbnail scrolling drives seeking when playback
 * is stopped, and playback drives scrolling when it runs. selectItem must run before the covers
 * and span are drawn, because updateCovers reads mCurSelectIndex to find the neighbouring clips.
 */
package com.pelnedex.business.newSimple

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.doOnPreDraw
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.newSimple.adapter.TimelineCaptionClipAdapter
import com.pelnedex.business.simple.CompCaptionEditDialog
import com.pelnedex.business.simple.VideoPreviewEditTextDialog
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.utils.logI
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.sdk.business.R
import com.sdk.business.databinding.ActivityAftSimpleCaptionBinding
import com.sdk.common.utils.ex.getActDrawable
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.adapter.TimelineTextObject
import com.sdk.meishesdk.bean.MeicamCaptionClip
import kotlin.math.abs

class NewVideoEditorTextActivity :
    NewBaseSimpleEditActivity<ActivityAftSimpleCaptionBinding>() {

    companion object {
        private const val TAG = "NewVideoEditorTextActivity"

        /**
         * Values for resetCover that pick the cover to clear: the left one, the right one, or
         * both. Any other value also clears both.
         */
        const val RESET_POS_LEFT = 1
        const val RESET_POS_RIGHT = 2
        const val RESET_POS_BOTH = 3

        private const val EDITOR_TEXT_GUIDE_KEY = "aft_editor_text_guide_key"
        /**
         * Both the delayed post in ACTION_DOWN and the elapsed-time check in mLongPressRunnable
         * use this delay.
         */
        const val CLICK_LONG = 500L //长按0.5秒认为已经触发了长按事件
    }
    /**
     * Snapshot of the caption's in and out points, taken when the long press starts. Every slide
     * offset is added to this snapshot, not to the last moved value.
     */
    private var originInPoint: Long = 0
    private var originOutPoint: Long = 0
    /**
     * Latest in and out points from the long-press slide, written to mViewModel again in
     * endLongClickThumbBar.
     */
    private var newInPoint: Long = 0
    private var newOutPoint: Long = 0
    /**
     * True from the moment the long-press runnable fires until the next ACTION_UP or
     * ACTION_CANCEL. While it is true, the scroll listener ignores scrolls and a move slides the
     * span.
     */
    private var isPressLongClick = false

    private lateinit var mVibrator: Vibrator

    var mCompCaptionEditDialog: CompCaptionEditDialog? = null

    override fun createBinding() = ActivityAftSimpleCaptionBinding.inflate(layoutInflater)

    override fun initView() {
        mBinding.recyclerView.apply {
            layoutManager = centerLayoutManager //使用这个管理器，居中显示选中icon
            adapter = mAdapter
        }

        mVibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // Fires only if a press is still pending (mClickStartCountDownTime > 0) and at least
        // CLICK_LONG ms have passed. endLongClickThumbBar sets the time to -1, so a runnable still
        // queued after the finger lifts does nothing.
        mLongPressRunnable = Runnable {
            if (mClickStartCountDownTime > 0) {
                if ((System.currentTimeMillis() - mClickStartCountDownTime) >= CLICK_LONG) {
                    startOnLongClickThumbBar()
                }
            }
        }
    }

    /**
     * Starts long-press mode. It vibrates for 30 ms, snapshots the current in and out points,
     * hides the handle images and both neighbour covers, and gives the selected span a purple
     * border.
     */
    private fun startOnLongClickThumbBar() {
        isPressLongClick = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val vibrationEffect = VibrationEffect.createOneShot(30, -1) //-1指使用手机默认
            mVibrator.vibrate(vibrationEffect);
        } else {
            //  震动30ms
            mVibrator.vibrate(30);
        }
        originInPoint = mViewModel.getTextInPoint()
        originOutPoint = mViewModel.getTextOutPoint()
        newInPoint = originInPoint
        newOutPoint = originOutPoint
        logI("startOnLongClickThumbBar originInPoint $originInPoint  originOutPoint $originOutPoint", TAG)
        mBinding.rightHandle.background = null
        mBinding.leftHandle.background = null
        mBinding.preCover.visibility = View.GONE
        mBinding.nextCover.visibility = View.GONE
        mBinding.flSelect.background = getActDrawable(
            R.drawable.cut_shape_purple_stoke
        )
    }

    /**
     * Runs on every ACTION_UP and ACTION_CANCEL of the thumbnail view, not only after a long
     * press. The in and out points are written only if long-press mode was active, but the visuals
     * are always restored and the playhead is always moved to the current scroll position.
     */
    private fun endLongClickThumbBar() {
        if (isPressLongClick) {
            mViewModel.changeTextInPoint(newInPoint)
            mViewModel.changeTextOutPoint(newOutPoint)
        }
        isPressLongClick = false
        mClickStartCountDownTime = -1
        originInPoint = 0
        originOutPoint = 0
        mBinding.preCover.visibility = View.VISIBLE
        mBinding.nextCover.visibility = View.VISIBLE
        mBinding.leftHandle.background = getActDrawable(
            R.drawable.cut_svg_timeline_left
        )
        mBinding.rightHandle.background = getActDrawable(
            R.drawable.cut_svg_timeline_right
        )
        mBinding.flSelect.background = getActDrawable(
            R.drawable.cut_shape_ff872a_stoke
        )

        val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
        // Slide mode turned scrolling off in moveLongClickThumbBar, so it must be turned back on
        // here.
        multiThumbnailSequenceView.setScrollEnabled(true)
        // Converts the scroll offset back to a time, for example scrollX 400 at 0.0001 pixels per
        // microsecond gives 4,000,000.
        val currentPosition = (multiThumbnailSequenceView.scrollX / multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
        tlFragment.seekTimeLine(currentPosition)

        setDrawRectVisibilityByTimestamp(currentPosition)
        Log.i(
            "NewVideoEditorTextActivity",
            "multiThumbnailSequenceView endLongClickThumbBar.scrollX:${multiThumbnailSequenceView.scrollX}"
        )

        setTvReSetShow()
    }


    /**
     * Moves the whole span by the finger's offset from onDownX and keeps its length when it hits
     * either end. Example with duration 10,000,000 and a span of 1,000,000 to 3,000,000: an offset
     * of -2,000,000 gives -1,000,000 to 1,000,000, and the in < 0 branch shifts it to 0 to
     * 2,000,000. If both ends fall outside, which needs a span longer than the timeline, the span
     * is clamped to the whole timeline.
     */
    private fun moveLongClickThumbBar(eventX: Float) {
        val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
        // Scrolling is turned off so the finger moves the span instead of scrolling the
        // thumbnails.
        multiThumbnailSequenceView.setScrollEnabled(false)
        val offset = eventX - onDownX
        newInPoint =
            originInPoint + (offset / multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
        newOutPoint =
            originOutPoint + (offset / multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
        if (newInPoint < 0 && newOutPoint > mViewModel.getTimelineDuration()) {
            newInPoint = 0
            newOutPoint = mViewModel.getTimelineDuration()
        } else {
            if (newInPoint < 0) {
                newOutPoint -= newInPoint
                newInPoint = 0
            }
            if (newOutPoint > mViewModel.getTimelineDuration()) {
                newInPoint -= newOutPoint - mViewModel.getTimelineDuration()
                newOutPoint = mViewModel.getTimelineDuration()
            }

        }

        logI(
            "moveLongClickThumbBar newInPoint $newInPoint newOutPoint $newOutPoint timeline duration ${mViewModel.getTimelineDuration()} offset ${newOutPoint - newInPoint}",
            TAG
        )
        // The shades, covers, view model and playhead are all updated on each move, so the preview
        // follows the slide live.
        updateCaptionSpan(newInPoint, newOutPoint)
        updateLeftCover(newInPoint)
        updateRightCover(newOutPoint)
        mViewModel.changeTextInPoint(newInPoint)
        mViewModel.changeTextOutPoint(newOutPoint)
        tlFragment.seekTimeLine(newInPoint)
        setDrawRectVisibilityByTimestamp(newInPoint)
    }

    /**
     * Time of the last ACTION_DOWN on the thumbnail view, or -1 when no long press is pending.
     */
    private var mClickStartCountDownTime = -1L


    internal val mAdapter by lazy {
        TimelineCaptionClipAdapter()
    }

    /**
     * 缩略图序列内容宽度与窗口宽度之差
     */
    private val mWidth by lazy {
        // Read lazily on first use, so the first read must come after layout. onWindowFocusChanged
        // defers its first read to a pre-draw callback.
        mBinding.multiThumbnailSequenceView.getChildAt(0).width - window.decorView.width
    }

    /**
     * Smallest pixel gap kept between the two handles while either one is dragged.
     */
    private val minSpace = getDp(10)

    internal val mVideoPreviewEditTextDialog by lazy { VideoPreviewEditTextDialog(this) }
    private lateinit var mLongPressRunnable: Runnable

    /**
     * The first item is selected after 300 ms, and only when tlFragment reports its view as
     * created and there is at least one caption clip.
     */
    override fun initData() {

        mAdapter.setNewData(mViewModel.getEditTextClips())
        if (tlFragment.isOncreateView && mAdapter.itemCount > 0) {
            Handler(mainLooper).postDelayed({
                selectItem(0)
            }, 300L)
        }
    }

    override fun metaData() = mAdapter.data


    override fun showGuideIfNeed() {
        mBinding.fl.apply {
            doOnPreDraw { TextGuideRunnable(this, this@NewVideoEditorTextActivity).run() }
        }
    }


    private var isChangeIn = false
    private var isChangeOut = false


    /**
     * mCurSelectIndex is set before itemSelectedDo because updateCovers reads it to find the
     * previous and next clips.
     */
    internal fun selectItem(position: Int) {
        mCurSelectIndex = position
        mAdapter.chooseItem(position)
        mViewModel.selectSomeCaptionClip(position)
        itemSelectedDo()
    }

    /**
     * The fragment is added with commitNow, so it is attached before show is queued.
     */
    override fun initTimelinePlayView() {
        tlFragment.initCallback = TimelinePlayStartAction(this)
        mViewModel.mEditTimeline?.let { tl ->
            tlFragment.setTimeLine(tl, false, false, true)
        }

        supportFragmentManager.beginTransaction().run {
            add(R.id.flTimeLinePlay, tlFragment).commitNow()
            show(tlFragment)
        }

        mBinding.tvDurationTotal.text =
            "/${StringUtil.formatUsToString2(mViewModel.getTimelineDuration())}"

        mBinding.multiThumbnailSequenceView.apply {
            // Multiplies the current zoom by 2.5. Each later call would multiply it again, and
            // every pixel-to-time conversion in this class depends on this value.
            pixelPerMicrosecond *= 2.5
            mViewModel.mEditTimeline?.apply {
                thumbnailSequenceDescArray = AftTimelineFromNewDraftManager.getMultiThumbnailSequence(this)
            }
        }
    }

    override fun initListener() {

        mBinding.btnPlayControl.setOnClickListener(clickLister)
        mBinding.tvConfirm.setOnClickListener(clickLister)
        mBinding.tvReset.setOnClickListener(clickLister)
        // During playback the thumbnails scroll so the playhead time lines up with the scroll
        // position. The scroll listener then returns before seeking because playback is running.
        tlFragment.playingPosCallBack = { currentTimestamp ->

            mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(currentTimestamp)
            val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
            val scrollX =
                (currentTimestamp * multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            mBinding.multiThumbnailSequenceView.smoothScrollTo(scrollX, 0)

            setDrawRectVisibilityByTimestamp(currentTimestamp)
        }
        tlFragment.playStatusCallBack = { isPlaying ->
            mBinding.btnPlayControl.setImageResource(if (isPlaying) R.mipmap.prepause else R.mipmap.preplay)
        }
        tlFragment.setIDrawRectOutListener(DrawRectOutListener(this))

        // The caption text is committed and playback restarts only when the dialog closed through
        // its finish action and the current clip is still in the list.
        mVideoPreviewEditTextDialog.setOnDismissListener {
            if (mVideoPreviewEditTextDialog.clickFinish) {
                val index = mAdapter.data.indexOf(mViewModel.mCurrentTextClip)
                if (index != -1) {
                    (mViewModel.mCurrentTextClip as MeicamCaptionClip).text = captionText
                    mAdapter.notifyItemChanged(index)
                    var timestamp = mViewModel.getTextInPoint()
                    // Playback restarts one second before the in point when there is room. An in
                    // point of 1,000,000 or less plays from the in point itself.
                    if (timestamp > 1000_000) {
                        timestamp -= 1000_000
                    }
                    tlFragment.play(timestamp)
                }
            }
        }

        // Each edit in the dialog is written straight into the current clip and redrawn, so the
        // preview updates while the user types.
        mVideoPreviewEditTextDialog.textChangedListener = { input ->
            captionText = input
            (mViewModel.mCurrentTextClip as MeicamCaptionClip).text = captionText
            setDrawRectContent()
            tlFragment.updateCurrentShow()
        }

        mAdapter.setOnItemClickListener(CaptionItemClickListener(this))
        mBinding.leftHandle.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {

                // Stops the parent from taking over the drag, so the handle receives every move
                // until the finger lifts.
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onDownX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {

                        var newX = view.x + (event.x - onDownX)

                        // Keeps the left handle between 0 and minSpace plus its own width to the
                        // left of the right handle, so the handles cannot cross.
                        if (newX < 0) {
                            newX = 0F
                        } else {
                            if (newX > mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width) {
                                newX =
                                    mBinding.rightHandle.x - minSpace - mBinding.leftHandle.width
                            }
                        }

                        // The left shade's width sets where the handle sits. The time shown by the
                        // cover is then read back from the handle's x.
                        val params = mBinding.shadeLeft.layoutParams
                        params.width = newX.toInt()
                        mBinding.shadeLeft.layoutParams = params
                        updateLeftCover((mBinding.leftHandle.x / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong())
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.performClick()
                        val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
                        // Scrolls the thumbnails by the handle's x, which brings the new in point
                        // under the half-window start padding, that is, to the centre of the
                        // screen.
                        multiThumbnailSequenceView.smoothScrollTo(mBinding.leftHandle.x.toInt(), 0)
                        val mLeftHandleX =
                            (mBinding.leftHandle.x / multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                        // The in point is committed only on release. isChangeIn later decides
                        // whether tvConfirm sends its tracking event.
                        mViewModel.changeTextInPoint(mLeftHandleX)
                        isChangeIn = true
                        onDownX = 0f
                        setTvReSetShow()
                    }
                }
                return true
            }
        })
        mBinding.rightHandle.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onDownX = event.x
                    }

                    MotionEvent.ACTION_MOVE -> {
                        var newX = view.x + (event.x - onDownX)
                        Log.i("NewVideoEditorTextActivity", "initLister: newX:$newX vx:${view.x}")
                        // Limits the right handle to mWidth plus its width on the right and to
                        // minSpace past the left handle's right edge on the left.
                        if (newX > mWidth + mBinding.rightHandle.width) {
                            newX = (mWidth + mBinding.rightHandle.width).toFloat()
                        } else {
                            if (newX < mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace) {
                                newX =
                                    mBinding.leftHandle.x + mBinding.leftHandle.width + minSpace
                            }
                        }
                        val params = mBinding.shadeRight.layoutParams
                        // The right shade fills the space from the handle to the span's end, so
                        // shade width plus handle offset always adds up to mWidth plus one handle
                        // width.
                        params.width = (mWidth - newX + mBinding.rightHandle.width).toInt()
                        mBinding.shadeRight.layoutParams = params
                        // Subtracting one handle width turns the handle's x inside liSpan into a
                        // content pixel, which is then divided into a time.
                        updateRightCover(((mBinding.rightHandle.x - mBinding.rightHandle.width) / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong())

                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        view.performClick()
                        val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
                        multiThumbnailSequenceView.smoothScrollTo(
                            ((mBinding.rightHandle.x - mBinding.rightHandle.width) - 1).toInt(), 0
                        )

                        val mRightHandleX =
                            ((mBinding.rightHandle.x - mBinding.rightHandle.width) / multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                        mViewModel.changeTextOutPoint(mRightHandleX)
                        // Sets isChangeOut, which tvConfirm checks before sending its tracking
                        // event for the out point.
                        isChangeOut = true
                        onDownX = 0f
                        setTvReSetShow()
                    }
                }
                return true
            }
        })

        mBinding.multiThumbnailSequenceView.setOnTouchListener(object : View.OnTouchListener {
            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                view.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        Log.i(
                            "NewVideoEditorTextActivity",
                            "multiThumbnailSequenceView setOnTouchListener  ACTION_DOWN: "
                        )
                        // Records the press time and clears any queued long-press runnable, so
                        // only the latest press can start long-press mode.
                        mClickStartCountDownTime = System.currentTimeMillis()
                        mBinding.multiThumbnailSequenceView.removeCallbacks(mLongPressRunnable)
                        onDownX = event.x
                        val intArray = IntArray(2)
                        mBinding.flSelect.getLocationOnScreen(intArray)
                        // The long press is armed only when the press falls horizontally inside
                        // the selected span, from flSelect's on-screen x across flSelect's width.
                        if(onDownX > intArray[0] && onDownX < intArray[0] + mBinding.flSelect.width){
                            mBinding.multiThumbnailSequenceView.postDelayed(
                                mLongPressRunnable,
                                CLICK_LONG
                            )
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        logI("setOnTouchListener  ACTION_MOVE x ${event.x} onDownX $onDownX", TAG)
                        // A move of more than 2 pixels cancels a pending long press. While
                        // playing, a non-long-press drag only re-seeks to the engine's position.
                        // In long-press mode the move slides the span instead.
                        if (abs(event.x - onDownX) > 2) { // 当判定用户在长按时滑动了一定长度后，就取消长按事件
                            mBinding.multiThumbnailSequenceView.removeCallbacks(mLongPressRunnable)
                            logI("isPressLong $isPressLongClick", TAG)
                            if (tlFragment.isPlaying()) {
                                val position = EditorEngine.getInstance().currentTimelinePosition
                                if (!isPressLongClick){
                                    tlFragment.seekTimeLine(position)
                                    setDrawRectVisibilityByTimestamp(position)
                                }

                                return false
                            }
                            if (isPressLongClick) {
                                moveLongClickThumbBar(event.x)
                                return false
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP,
                    -> {
                        logI("action ${event.action}", TAG)
                        endLongClickThumbBar()
                        onDownX = 0f
                        view.performClick()
                    }
                }
                // Returning false lets the thumbnail view handle the event itself, so normal drags
                // still scroll it.
                return false
            }
        })


        mBinding.multiThumbnailSequenceView.setOnScrollChangeListenser(
            object : NvsMultiThumbnailSequenceView.OnScrollChangeListener {
                override fun onScrollChanged(
                    timeLine: NvsMultiThumbnailSequenceView, x: Int, y: Int
                ) {
                    Log.i(
                        "MultiThumbnai",
                        "scroll x is $x"
                    )
                    // While sliding, scrolling is turned off and moveLongClickThumbBar drives
                    // everything, so scroll events are ignored.
                    if (isPressLongClick) return
                    // Mirrors the thumbnail scroll into fl so the span overlay moves with the
                    // thumbnails.
                    mBinding.fl.scrollTo(x, 0)
                    // During playback, playingPosCallBack drives the scrolling, so seeking here
                    // would fight it.
                    if (tlFragment.isPlaying()) return
                    val currentPosition =
                        (x / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    tlFragment.seekTimeLine(currentPosition)
                    setDrawRectVisibilityByTimestamp(currentPosition)

                    mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(currentPosition)
                }
            })
    }

    /**
     * Centres the selected caption. Example: in 2,000,000 and out 6,000,000 give mid 4,000,000,
     * which scrolls to 400 px at 0.0001 pixels per microsecond. When paused, the scroll listener
     * seeks once the scroll lands, so only the playing case seeks directly.
     */
    private fun itemSelectedDo() {
        updateCaptionSpan()
        val inPoint: Long = mViewModel.getTextInPoint()
        val outPoint: Long = mViewModel.getTextOutPoint()
        val mid = (outPoint - inPoint) / 2 + inPoint
        //选中播放头需要放在中间
        if (tlFragment.isPlaying()) {
            tlFragment.seekTimeLine(mid)
        }
        val multiThumbnailSequenceView = mBinding.multiThumbnailSequenceView
        val scrollX = (mid * multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
        mBinding.multiThumbnailSequenceView.smoothScrollTo(scrollX, 0)

        updateCovers()
        setDrawRectContent()
        setTvReSetShow()

        mAdapter.notifyDataSetChanged()
    }

    /**
     * The left shade covers time 0 to the in point and the right shade covers the out point to the
     * end of the timeline. Example with duration 10,000,000 at 0.0001: in 2,000,000 gives 200 px
     * and out 6,000,000 gives 400 px.
     */
    private fun updateCaptionSpan(
        intPoint: Long = mViewModel.getTextInPoint(),
        outPoint: Long = mViewModel.getTextOutPoint()
    ) {


        val params = mBinding.shadeLeft.layoutParams as LinearLayout.LayoutParams
        params.width =
            (intPoint * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
        Log.i("NewVideoEditorTextActivity", "moveLongClickThumbBar updateCaptionSpan: leftMargin.width:${params.width}")
        mBinding.shadeLeft.layoutParams = params

        val rightMargin = mBinding.shadeRight.layoutParams as LinearLayout.LayoutParams
        Log.i("NewVideoEditorTextActivity", "moveLongClickThumbBar updateCaptionSpan: rightMargin.width:${rightMargin.width}")
        rightMargin.width =
            ((mViewModel.getTimelineDuration() - outPoint) * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
        mBinding.shadeRight.layoutParams = rightMargin
    }

    /**
     * 界面首次加载完成回调
     * 需要初始化一些viewbing的参数函数都在这里面调用
     * @param hasFocus 窗口是否获取焦点
     */
    private var isInit = false
    /**
     * The isInit guard makes the body run only on the first focus change. Later focus changes do
     * nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (isInit) return
        isInit = true
        mBinding.run {

            // 初始化时间轴的内边距
            multiThumbnailSequenceView.setStartPadding(window.decorView.width / 2)
            // Half-window paddings on both sides let time 0 and the timeline end scroll to the
            // screen centre.
            multiThumbnailSequenceView.setEndPadding(window.decorView.width / 2)

            // Sized at the next pre-draw, after the new paddings are laid out, so mWidth reads
            // the real child width.
            multiThumbnailSequenceView.doOnPreDraw {
                //设置regionSpan长度
                val liFramLayoutParams = liSpan.layoutParams as FrameLayout.LayoutParams
                // The span is mWidth plus both handle widths. Its start margin puts the left
                // handle's right edge at the screen centre, where time 0 sits.
                liFramLayoutParams.width = mWidth + leftHandle.width + rightHandle.width
                val startMarging = window.decorView.width / 2 - leftHandle.width
                liFramLayoutParams.marginStart = startMarging
                mBinding.liSpan.layoutParams = liFramLayoutParams
            }
        }
        // Runs at once with the current points, before the pre-draw callback above has sized
        // liSpan.
        updateCaptionSpan()
    }

    /**
     * The back key does nothing here, so the screen is left through tvConfirm, which saves and
     * finishes.
     */
    override fun onBackPressed() {
      // do nothing
    }


     /**
      * Enables reset only while the view model reports that the selected text clip differs from
      * its original.
      */
     fun setTvReSetShow() {
            mBinding.tvReset.isEnabled = mViewModel.isSelectTextClipChanged()
    }

    private var mCurSelectIndex = -1


    private var onDownX = 0f

    private val clickLister by lazy {
        ViewClickLister()
    }

    inner class ViewClickLister : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.btn_play_control -> tlFragment.playOrPause()
                R.id.tvConfirm -> {
                    // A tracking event is sent for each handle that was moved, and then the edits
                    // are saved to the draft and the screen closes.
                    if (isChangeIn) {
                        AftTimelineFromNewDraftManager.getAftTrackLister()?.track(
                            "czmk_dpmb_xgwzrd_Save",
                            hashMapOf()
                        )
                    }
                    if (isChangeOut) {
                        AftTimelineFromNewDraftManager.getAftTrackLister()?.track(
                            "czmk_dpmb_xgwzcd_Save",
                            hashMapOf()
                        )
                    }
                    mViewModel.saveOperationToDraft()
                    finish()
                }
                R.id.tvReset -> {
                    // After reverting, itemSelectedDo redraws the span, covers and centring from
                    // the restored points.
                    mViewModel.revertTextClip()
                    tlFragment.updateCurrentShow()
                    itemSelectedDo()
                    mAdapter.notifyDataSetChanged()
                }
            }

        }

    }
    private var captionText = ""

    /**
     * In the first callback, an empty caption text hides the draw rect and any other text sends
     * the clip's bounding vertices with index 0. The second callback passes the clip and the
     * optional pos to updateCompoundCaptionCoordinate.
     */
    internal fun setDrawRectContent(pos: Int? = null) {

        mViewModel.updateUIWhenCaptionStyle(
            { clip ->
                if (TextUtils.isEmpty(clip.text)) {
                    tlFragment.setDrawRectVisible(false)
                } else {
                    tlFragment.updateCoordinate(
                        0, clip.boundingRectangleVertices
                    )
                }
            }
        ) { clip ->
            tlFragment.updateCompoundCaptionCoordinate(clip, pos)
        }


    }

    /**
     * Passes the playhead time with the current clip's in and out points to tlFragment, which
     * decides whether the rect is shown. In the first callback, a caption with empty text returns
     * early and its rect is left as it is.
     */
    private fun setDrawRectVisibilityByTimestamp(position: Long) {
        Log.i("NewVideoEditorTextActivity", "initLister: position:$position")

        val inPoint = mViewModel.getTextInPoint()
        val outPoint = mViewModel.getTextOutPoint()
        Log.i("NewVideoEditorTextActivity", "initLister: inPoint: $inPoint  outPoint $outPoint")
        mViewModel.updateUIWhenCaptionStyle({
            if (TextUtils.isEmpty(it.text)) return@updateUIWhenCaptionStyle
            tlFragment.setDrawRectVisibleByTimeStamp(position, inPoint, outPoint)
            //空白区不需要展示删除按钮
            tlFragment.hideDrawRectDeleteButton()
        }) { compAudioClip ->
            tlFragment.setDrawRectVisibleByTimeStamp(
                position,
                inPoint,
                outPoint
            )
            //空白区不需要展示删除按钮
            tlFragment.hideDrawRectDeleteButton()

        }
    }

    /**
     * Finds the neighbours by adapter index. The first item has no previous clip and the last has
     * no next clip, and a null neighbour clears that cover.
     */
    private fun updateCovers() {
        val selectTextClip = mViewModel.mCurrentTextClip ?: return
        mViewModel.mPreTextClip =
            if (mCurSelectIndex > 0) (mAdapter.data[mCurSelectIndex - 1] as TimelineTextObject) else null
        mViewModel.mNextTextClip =
            if (mCurSelectIndex < mAdapter.data.lastIndex) (mAdapter.data[mCurSelectIndex + 1] as TimelineTextObject) else null
        resetCover()
        updateLeftCover(mViewModel.getTextInPoint())
        updateRightCover(mViewModel.getTextOutPoint())
    }

    /**
     * Shows the overlap with the previous clip in pixels. Example at 0.0001 with the previous out
     * at 3,000,000 and the current in at 2,500,000: the width is 300 - 250 = 50 px. With no
     * overlap the cover width is 0.
     */
    private fun updateLeftCover(inPoint: Long) {
        val mPreTextClip = mViewModel.mPreTextClip
        if (mPreTextClip != null &&
            inPoint <= (mViewModel.getTextOutPoint(mPreTextClip)) //数据上不重叠，但是view上展示需要保证
        ) {

            val preOut = if (mPreTextClip == null) 0L else mViewModel.getTextOutPoint(mPreTextClip)
            val curIn = inPoint
            val curInX =
                (curIn * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            val preOutX =
                (preOut * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            val lp = mBinding.preCover.layoutParams
            if (lp != null) {
                lp.width = (preOutX - curInX)
                mBinding.preCover.layoutParams = lp
            }
        } else {
            resetCover(RESET_POS_LEFT)

        }
    }

    /**
     * Right-hand version of updateLeftCover: when the out point reaches the next clip's in point,
     * the cover width is the pixel distance between those two points.
     */
    private fun updateRightCover(outPoint: Long) {
        val mNextTextClip = mViewModel.mNextTextClip
        if (mNextTextClip != null && outPoint >= mViewModel.getTextInPoint(mNextTextClip)) {

            val curOut = outPoint
            val nextIn = mViewModel.getTextInPoint(mNextTextClip)
            val nextInX =
                (nextIn * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            val nextOutX =
                (curOut * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            val lp = mBinding.nextCover.layoutParams
            if (lp != null) {
                lp.width = (nextOutX - nextInX)
                mBinding.nextCover.layoutParams = lp
            }
        } else {
            resetCover(RESET_POS_RIGHT)
        }
    }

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

    /**
     * Setting width 0 hides the left cover but keeps its layout params, which updateLeftCover
     * reuses.
     */
    private fun resetLeftCover() {
        val lp = mBinding.preCover.layoutParams
        lp.width = 0
        mBinding.preCover.layoutParams = lp
    }

    private fun resetRightCover() {
        val lp = mBinding.nextCover.layoutParams
        lp.width = 0
        mBinding.nextCover.layoutParams = lp
    }

    /**
     * Returns true only when the compound caption dialog was showing and has been dismissed, so a
     * caller can tell the event was handled.
     */
    internal fun dismissDialogIfShowing(): Boolean {
        if (mCompCaptionEditDialog?.showing == true) {
            mCompCaptionEditDialog?.dismissAllowingStateLoss()
            return true
        }
        return false
    }

}
