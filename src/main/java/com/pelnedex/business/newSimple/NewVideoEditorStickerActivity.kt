/*
 * Screen for editing the stickers of the current timeline, covering the selected sticker's
 * placement in the preview and its in and out points on a thumbnail strip. The list adapter, the
 * view model (mViewModel) and the player fragment (tlFragment) stay in step. Picking a list item
 * selects a clip in the view model, and updateStickerItem then syncs the strip shades, scroll and
 * preview bounding box. Strip scrolling, handle drags and preview gestures write back through the
 * view model and re-enable the reset button when the clip differs. Times are in microseconds and
 * become pixels through the strip's pixelPerMicrosecond.
 */
package com.pelnedex.business.newSimple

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
import androidx.recyclerview.widget.RecyclerView
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.model.GuidePage
import com.pelnedex.business.newBase.NewBaseSimpleEditActivity
import com.pelnedex.business.newBase.NewSimpleEditVM
import com.pelnedex.business.newSimple.adapter.TimelineStickerClipAdapter
import com.pelnedex.business.utils.AftTimelineFromNewDraftManager
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.utils.Utils
import com.pelnedex.business.utils.getViewLocation
import com.pelnedex.business.utils.logI
import com.pelnedex.business.view.NoDrawSequenceView
import com.meicam.sdk.NvsMultiThumbnailSequenceView
import com.sdk.business.R
import com.sdk.business.databinding.ActivitySimpleEditStickersBinding
import com.sdk.common.adapter.BaseQuickAdapter
import com.sdk.common.utils.BaseViewHolder
import com.sdk.common.utils.ScreenUtils
import com.sdk.common.utils.ex.getDp
import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.MeicamStickerClip
import com.sdk.meishesdk.bean.MeicamTimeline
import java.util.HashMap

/**
 * 贴纸
 */
class NewVideoEditorStickerActivity : NewBaseSimpleEditActivity<ActivitySimpleEditStickersBinding>() {
    private val TAG = "EditStickersActivity"
    /**
     * Smallest pixel gap kept between the left and right handles while dragging, so the selected
     * range never shrinks to zero width.
     */
    private val minSpace = getDp(10)

    /**
     * Lazy, so it is computed once on first read. The strip's first child width minus the window
     * width is used as the pixel length the right handle may travel, so it must not be read before
     * the strip has been laid out with its paddings.
     */
    private val mWidth by lazy {
        mBinding.multiThumbnailSequenceView.getChildAt(0).width -
                window.decorView.getWidth()
    }

    /**
     * One listener instance is shared by the play, confirm and reset views and dispatches on view
     * id.
     */
    private val clickLister: ViewClickLister by lazy { ViewClickLister() }

    /**
     * Focus can change many times, so this flag limits the padding and span setup in
     * onWindowFocusChanged to the first call.
     */
    private var isInit = false

    // 拖动条按下时的触摸点 X 坐标，左右拖动条共用
    private var moveX = 0f

    /**
     * Holds the view model's sticker clip list; its chosen item is kept equal to the view model's
     * selection by updateStickerItem(index).
     */
    val mAdapter by lazy { TimelineStickerClipAdapter() }

    /**
     * Posted so both views are laid out before their screen rectangles are read for the highlight
     * and the card position.
     */
    override fun showGuideIfNeed() {
        mBinding.flTimeLinePlay.post {
            val flTimeLinePlayRect = mBinding.flTimeLinePlay.getViewLocation()
            val flBottomRect = mBinding.flBottom.getViewLocation()
            val barHeight = ScreenUtils.getStatusBarHeight()
            // Highlight runs from the bottom of the player to the top of the bottom panel across
            // the full screen width, with the status bar height subtracted so the rect is in the
            // guide layer's coordinates; left stays 0.
            val locationRect = RectF().apply {
                top = flTimeLinePlayRect.bottom - barHeight
                bottom = flBottomRect.top - barHeight
                right = ScreenUtils.getScreenWidth().toFloat()
            }
            Controller.Builder(this@NewVideoEditorStickerActivity).apply { //绑定Activity
                setLabel(STICKER_GUIDE_KEY) //给当前引导层设一个标签，唯一标识
                setSelfControl(true)//需要自己控制显示和隐藏
                setAlwaysShow(false)//设置为false标识第一次打开显示，以后再打开不显示
                setShowDelayed(60L)//延迟60毫秒显示
                addGuidePage(
                    GuidePage().apply {
                        layoutId = R.layout.cut_editor_sticker_guide_content_layout
                        cancelable = false
                        layoutInflaterObserver = { guideView, controller ->
                            guideView.findViewById<CardView>(R.id.card_guide_ok).setOnClickListener {
                                controller.increaseShowTime()
                                controller.showNextOrRemove()
                            }
                            val cardContent = guideView.findViewById<View>(R.id.card_content)
                            (cardContent.layoutParams as ViewGroup.MarginLayoutParams).let {
                                // Puts the guide card 15dp above the player's bottom edge,
                                // measured to the card's bottom, so it sits over the player rather
                                // than the highlighted area.
                                it.topMargin = (flTimeLinePlayRect.bottom - barHeight - Utils.dp2px(
                                    15F
                                ) - it.height).toInt()
                                cardContent.layoutParams = it
                            }
                        }
                        backgroundColor = Color.parseColor("#CC000000")
                    }.addHighlight(locationRect)
                )
                show()
            }
        }
    }


    companion object {
        private const val STICKER_GUIDE_KEY = "aft_sticker_guide_key"

        /**
         * Needs no extras, because the screen reads all its state from the shared view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, NewVideoEditorStickerActivity::class.java))
        }
    }

    override fun createBinding() = ActivitySimpleEditStickersBinding.inflate(layoutInflater)

    /**
     * Shows the total duration once; the current position label is filled later by the play
     * position and scroll callbacks.
     */
    override fun initView() {
        mBinding.tvDurationTotal.text =
            "/" + StringUtil.formatUsToString2(mViewModel.getTimelineDuration())
        mBinding.recyclerView.layoutManager = centerLayoutManager
        mBinding.recyclerView.adapter = mAdapter

    }

    override fun initData() {
        mAdapter.setNewData(mViewModel.mEditStickerClips)
        // Auto-selects the first sticker only when the player fragment's view already exists and
        // the list has items. The 300 ms delay gives the preview time to render before bounding
        // box coordinates are pushed to it.
        if (tlFragment.isOncreateView && mAdapter.itemCount > 0) {
            Handler(mainLooper).postDelayed({
                updateStickerItem(0)
            }, 300L)
        }
    }

    override fun metaData(): Any? = null

    /**
     * Out-of-range indexes are ignored. The view model selection is changed first, so the
     * no-argument updateStickerItem reads the new clip as mCurrentStickerClip.
     */
    internal fun updateStickerItem(index: Int) {
        if (index >= mAdapter.data.size)
            return
        mViewModel.selectSomeStickerClip(index)
        mAdapter.chooseItem(index)
        updateStickerItem()
    }

    override fun initTimelinePlayView() {
        // Handles the case where the player fragment finishes initializing after initData ran,
        // selecting the first sticker with the same 300 ms delay.
        tlFragment.initCallback = {
            if (mAdapter.itemCount > 0) {
                Handler(mainLooper).postDelayed({
                    updateStickerItem(0)
                }, 300L)
            }
        }
        // Without an edit timeline the fragment is added with no timeline set.
        mViewModel.mEditTimeline?.also {
            tlFragment.setTimeLine(it, false, false, true)
        }


        supportFragmentManager.beginTransaction().apply {
            add(R.id.flTimeLinePlay, tlFragment).commitNow()
            show(tlFragment)
        }
        mBinding.multiThumbnailSequenceView.apply {
            // Zooms the strip 2.5 times from its current scale. Every time-to-pixel conversion in
            // this class reads pixelPerMicrosecond back from the view, so they all stay on the
            // same scale.
            pixelPerMicrosecond *= 2.5
            thumbnailSequenceDescArray = mViewModel.mEditTimeline?.let {
                AftTimelineFromNewDraftManager.getMultiThumbnailSequence(it)
            }
        }
    }

    override fun initListener() {

        mBinding.btnPlayControl.setOnClickListener(clickLister)
        mBinding.tvConfirm.setOnClickListener(clickLister)
        mBinding.tvReset.setOnClickListener(clickLister)
        // During playback this scrolls the strip to position × pixelPerMicrosecond. The resulting
        // onScrollChanged call skips seeking while playing, so the scroll does not feed back into
        // a seek.
        tlFragment.playingPosCallBack = {
            mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(it)

            mBinding.multiThumbnailSequenceView.smoothScrollTo(
                (it * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt(),
                0
            )
            // 根据进度，设置时间线上对应的拖动条可见性，保证拖动条符合其当前的 InPoint 与 OutPoint 的区间；
            setDrawRectVisibilityByTimestamp(it)
        }

        // Switches the play button icon between the pause and play images to match the player
        // state.
        tlFragment.playStatusCallBack = {
            if (it) {
                mBinding.btnPlayControl.setImageResource(R.mipmap.prepause)
            } else {
                mBinding.btnPlayControl.setImageResource(R.mipmap.preplay)
            }
        }

        //--------------   监听Preview操作DrawRect，和时间线底部TimeRang上侧索引的回调 -----------------
        tlFragment.setIDrawRectOutListener(object : NewTimeLinePlayFragment.IDrawRectOutListener {
            override fun onTouchDown(curPoint: PointF?) {

            }

            override fun onTouchUp() {

            }

            override fun onDoubleClick(captionItemIndex: Int) {

            }

            override fun onAlignClick() {
            }

            override fun onHorizFlipClick() {

            }

            // Deletes the selected clip, refreshes the preview, hides the bounding box, redraws
            // the list and recomputes whether reset is enabled.
            override fun onDelete() {
                mViewModel.deleteStickerClip()
                tlFragment.updateCurrentShow()
                tlFragment.setDrawRectVisible(false)
                mAdapter.notifyDataSetChanged()
                setTvReSetShow()
            }

            override fun onBeyondDrawRectClick() {

            }

            // Only the difference between the previous and current touch points is passed to the
            // view model. For example, moving from (100,200) to (130,190) translates the sticker
            // by (30,-10). The fragment's bounding box is then redrawn from the updated vertices.
            override fun onDrag(prePointF: PointF, nowPointF: PointF) {
                val timeLinePointF = PointF(
                    nowPointF!!.x - prePointF!!.x,
                    nowPointF.y - prePointF.y
                )
                mViewModel.translateSticker(timeLinePointF)
                val isHorizontal = mViewModel.getStickerHorizontalFlip()
                tlFragment.updateCoordinate(
                    1,
                    mViewModel.getStickerBoundingRectangleVertices(), isHorizontal
                )
                setTvReSetShow()
            }

            // Scaling is applied around the given anchor before the rotation, then the box is
            // refreshed from the view model's vertices.
            override fun onScaleAndRotate(
                scaleFactor: Float,
                assetAnchor: PointF?,
                rotation: Float
            ) {
                mViewModel.scaleStickerClip(scaleFactor, assetAnchor!!)
                mViewModel.rotateStickerClip(rotation)
                val isHorizontal = mViewModel.getStickerHorizontalFlip()
                tlFragment.updateCoordinate(
                    1,
                    mViewModel.getStickerBoundingRectangleVertices(), isHorizontal
                )
                setTvReSetShow()
            }

            // Only refreshes the reset button; the x and y factors and the anchor are not applied
            // to the clip here.
            override fun onScaleXandY(
                xScaleFactor: Float,
                yScaleFactor: Float,
                anchor: PointF?
            ) {
                setTvReSetShow()
            }

        })

        // Pauses playback before changing selection so the player does not move the strip away
        // from the newly selected clip.
        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, i: Int) {
                tlFragment.videoPlayPause()
                updateStickerItem(i)
                // 手动滚动 RecyclerView 到指定的位置
                centerLayoutManager.smoothScrollToPosition(mBinding.recyclerView, RecyclerView.State(), i)
            }
        })
        mBinding.leftHandle.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Keeps the parent from taking the gesture, so the handle receives every move
                // until release.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        moveX = event.x
                    }

                    // Left handle bounds run from 0 up to the right handle's x minus minSpace
                    // minus the left handle's width. For example, with the right handle at 600,
                    // minSpace 30 and a 40 px handle, newX stays within 0..530.
                    MotionEvent.ACTION_MOVE -> {
                        var newX = v.x + (event.x - moveX)
                        if (newX < 0) {
                            newX = 0F
                        } else if (newX > mBinding.rightHandle.x - minSpace - mBinding.leftHandle.getWidth()) {
                            newX = mBinding.rightHandle.x - minSpace - mBinding.leftHandle.getWidth()
                        }
                        // Only the left shade's width is changed here; the handle view's x is not
                        // set directly.
                        val lp = mBinding.shadeLeft.layoutParams
                        lp.width = newX.toInt()
                        mBinding.shadeLeft.setLayoutParams(lp)
                        tlFragment.updateCurrentShow()
                    }

                    // The in point is set only on release, not on every move.
                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        v.performClick()
                        //handle logic
                        mBinding.multiThumbnailSequenceView.smoothScrollTo(
                            (mBinding.leftHandle.x + 1).toInt(),
                            0
                        )
                        // Converts the handle offset back to microseconds, the inverse of
                        // updateStickerSpan's inPoint × pixelPerMicrosecond. For example, x = 500
                        // at 0.0005 px/µs gives 1,000,000 µs. The scroll just before this targets
                        // one pixel past the handle, so onScrollChanged seeks there when not
                        // playing.
                        val inPos =
                            (mBinding.leftHandle.x / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()

                        mViewModel.setStickerInPoint(inPos)
                        isChangeIn = true
                        setTvReSetShow()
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
                        moveX = event.x
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The right handle moves between the left handle's right edge plus
                        // minSpace and mWidth plus its own width. At that upper bound the right
                        // shade width computed below is 0.
                        var newX = v.x + (event.x - moveX)
                        //限制拖动条的滑动边界
                        if (newX > mWidth + mBinding.rightHandle.width) {
                            newX = ((mWidth + mBinding.rightHandle.width).toFloat())
                        } else if (newX < mBinding.leftHandle.getX() + mBinding.leftHandle.width + minSpace) {
                            newX =
                                (mBinding.leftHandle.getX() + mBinding.leftHandle.getWidth() + minSpace)
                        }
                        val lp = mBinding.shadeRight.layoutParams
                        // Right shade width shrinks as the handle moves right: mWidth − newX +
                        // handle width. For example, with mWidth 1000, a 40 px handle and newX
                        // 900, the shade is 140 px.
                        val i = (mWidth - newX + mBinding.rightHandle.width).toInt()
                        lp.width = i
                        mBinding.shadeRight.setLayoutParams(lp)
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        v.performClick()
                        //handle logic
                        mBinding.multiThumbnailSequenceView.smoothScrollTo(
                            (mBinding.rightHandle.x - mBinding.rightHandle.width - 1).toInt(),
                            0
                        )
                        // Subtracts the handle width from its x before converting to microseconds.
                        // The scroll above targets one pixel before that offset, so a non-playing
                        // seek lands just inside the range.
                        val outPos =
                            ((mBinding.rightHandle.x - mBinding.rightHandle.width) / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                        mViewModel.setStickerOutPoint(outPos)
                        isChangeOut = true
                        setTvReSetShow()
                    }
                    else -> {}
                }
                return true
            }

        })

        //---------------  多缩略图控件  响应用户的滚动(timeLine 跟着联动) -----------------
        mBinding.multiThumbnailSequenceView.setOnTouchListener(object : View.OnTouchListener {
            // Returns false so the strip still handles the scroll itself; this listener only
            // reacts alongside it.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {//处于播放状态时，触摸进度，再滑动
                        // While playing, a drag re-seeks the preview to the engine's current
                        // timeline position and updates the bounding box visibility for that time.
                        if (tlFragment.isPlaying()) {
                            //返回预览窗口中当前播放的时间，以微秒为单位
                            val curtns = EditorEngine.getInstance().currentTimelinePosition
                            tlFragment.seekTimeLine(curtns)
                            //根据当前时间设置贴纸拖动框的可见性
                            setDrawRectVisibilityByTimestamp(curtns)
                        }
                    }

                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {//悬浮在进度上，抬起后
                        v.performClick()
                    }
                }
                return false
            }
        })
        //缩略图的滚动，触发时间线跳转
        mBinding.multiThumbnailSequenceView.setOnScrollChangeListenser(object :
            NvsMultiThumbnailSequenceView.OnScrollChangeListener {
            // Called for scrolls from the user, from playback and from code alike.
            override fun onScrollChanged(
                sequenceView: NvsMultiThumbnailSequenceView?,
                nowScrollX: Int,
                nowScrollY: Int
            ) {
                // Scrolls the container fl by the same amount, so the shades and handles inside it
                // stay aligned with the thumbnails.
                mBinding.fl.scrollTo(nowScrollX, 0)
                // Seeks only when not playing. For example, scrollX 2000 at 0.0005 px/µs gives
                // position 4,000,000 µs, which also updates the current time label.
                if (!tlFragment.isPlaying()) {
                    //nowScrollX 当前滚动值
                    //pixelPerMicrosecond 每微秒对应像素
                    val position =
                        (nowScrollX / mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toLong()
                    Log.i(TAG, "initLister: position:$position")
                    //时间线跳转
                    tlFragment.seekTimeLine(position)
                    //      根据进度，设置时间线上对应的可见性
                    setDrawRectVisibilityByTimestamp(position)
                    //缩略图滚动   视频进度条联动
                    mBinding.tvDurationCurrent.text = StringUtil.formatUsToString2(position)
                }
            }
        })
    }

    /**
     * Does nothing when no clip is selected or the clip's opacity is 0. Otherwise the fragment
     * compares the position with the clip's in and out points to show or hide the box.
     */
    private fun setDrawRectVisibilityByTimestamp(position: Long) {
        mViewModel.mCurrentStickerClip?.let { stickerInfo ->
            Log.i(TAG, "initLister: position:$position")
            val inPoint = stickerInfo.inPoint
            val outPoint = stickerInfo.outPoint
            Log.i(TAG, "initLister: inPoint:$inPoint")
            Log.i(TAG, "initLister: outPoint:$outPoint")
            // 滚动的时候只负责根据当前的点与 startPotin 和 endPoint 取比较，然后设置DrawRect 是否可见
            if (stickerInfo.opacity != 0f) {
                tlFragment.setDrawRectVisibleByTimeStamp(position, inPoint, outPoint)
            }
        }
    }

    private fun updateStickerItem() {
        // Centers the strip on the clip's midpoint. For example, in 2,000,000 and out 6,000,000
        // gives 4,000,000 µs, scrolled to 4,000,000 × pixelPerMicrosecond. Opacity 0 is treated as
        // no sticker, and the preview box is hidden. Reset state and the list are refreshed even
        // when no clip is selected.
        mViewModel.mCurrentStickerClip?.let { clip ->
            updateStickerSpan()

            //计算切中的那个
            val curPos = clip.inPoint + (clip.outPoint - clip.inPoint) / 2

            //移动缩略图
            mBinding.multiThumbnailSequenceView.smoothScrollTo(
                (curPos * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt(), 0
            )
            //设置拖动条
            if (clip.opacity != 0F) {
                val isHorizontal = mViewModel.getStickerHorizontalFlip()
                tlFragment.updateCoordinate(
                    1,
                    mViewModel.getStickerBoundingRectangleVertices(), isHorizontal
                )
            } else {
                //没添加贴纸
                tlFragment.setDrawRectVisible(false)
            }
        }
        setTvReSetShow()
        mAdapter.notifyDataSetChanged()
    }

    //更新选择区域
    private fun updateStickerSpan() {
        // Left shade width is inPoint × pixelPerMicrosecond, and right shade width is (duration −
        // outPoint) × pixelPerMicrosecond. For example, a 10 s timeline with outPoint 6 s at
        // 0.0001 px/µs gives a 400 px right shade.
        mViewModel.mCurrentStickerClip?.let { clip ->
            //调整span
            var lp = mBinding.shadeLeft.layoutParams as LinearLayout.LayoutParams
            lp.width =
                (clip.inPoint * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            mBinding.shadeLeft.layoutParams = lp
            lp = mBinding.shadeRight.layoutParams as LinearLayout.LayoutParams
            lp.width =
                ((mViewModel.getTimelineDuration() - clip.outPoint) * mBinding.multiThumbnailSequenceView.pixelPerMicrosecond).toInt()
            mBinding.shadeRight.layoutParams = lp
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!isInit) {
            isInit = true

            //拖拽 UI
            mBinding.multiThumbnailSequenceView.startPadding = window.decorView.width / 2
            mBinding.multiThumbnailSequenceView.endPadding = window.decorView.width / 2
            // Waits for the strip to be laid out again with the new paddings before mWidth is read.
            mBinding.multiThumbnailSequenceView.doOnPreDraw {
                // The span is sized to mWidth plus both handle widths. Its start margin, half the
                // window minus the left handle width, puts the left handle's right edge at the
                // window center.
                val p = mBinding.liSpan.layoutParams as FrameLayout.LayoutParams
                p.width =
                    (mWidth + mBinding.leftHandle.width + mBinding.rightHandle.width).toInt()
                p.marginStart =
                    (window.decorView.width / 2 - mBinding.leftHandle.width).toInt()
                mBinding.liSpan.layoutParams = p

                // Runs here so the shades use the final pixelPerMicrosecond and the laid-out span.
                updateStickerSpan()
            }
        }
    }

    /**
     * super is not called, so the system back action does not finish this screen; confirm calls
     * finish().
     */
    override fun onBackPressed() {
    }

    private var isChangeIn = false
    private var isChangeOut = false

    /**
     * 设置是否能点击撤销
     */
    private fun setTvReSetShow() {
        // Reset is enabled only while the view model reports the selected clip as changed. Every
        // edit path calls this after changing the clip.
        mBinding.tvReset.isEnabled = mViewModel.isSelectStickerClipChanged()
    }

    inner class ViewClickLister : View.OnClickListener {
        override fun onClick(v: View?) {
            when (v?.id) {
                // Restores the selected clip in the view model, then refreshes the preview and
                // re-syncs the shades, strip position, box and list from the restored values.
                R.id.tvReset -> {
                    logI("reset sticker value")
                    mViewModel.revertSelectStickerClip()
                    tlFragment.updateCurrentShow()
                    updateStickerItem()
                }

                // Sends the tracking event with an empty map, saves the edits to the draft and
                // then closes the screen.
                R.id.tvConfirm -> {
                    HashMap<String,Any>().also {
                        AftTimelineFromNewDraftManager.getAftTrackLister()?.track("czmk_dpmb_tjtztz_Save",it)
                    }
                    mViewModel.saveOperationToDraft()
                    finish()
                }

                R.id.btn_play_control -> {
                    tlFragment.playOrPause()
                }
                else -> {}
            }
        }
    }
}
