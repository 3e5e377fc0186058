package com.pelnedex.business.cover

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.galrarel.meishe.player.view.DrawRect
import com.meicam.sdk.NvsLiveWindow
import com.meicam.sdk.NvsLiveWindowExt
import com.meicam.sdk.NvsStreamingContext
import com.meicam.sdk.NvsTimeline
import com.meicam.sdk.NvsTimelineCaption
import com.meicam.sdk.NvsTimelineCompoundCaption
import com.meicam.sdk.NvsVideoClip

/**
 * The cover editor's preview: the timeline in a live window and, over it, the frame of the caption
 * (edit mode 0) or compound caption (edit mode 5) being edited. Drags, pinches and taps on the frame
 * move the engine caption and are reported to the page through AssetEditListener.
 */
class VideoFragment1 : Fragment() {

    interface VideoCaptionTextEditListener {
        fun onCaptionTextEdit()
    }

    interface OnCompoundCaptionListener {
        fun onCaptionIndex(captionIndex: Int)
    }

    interface AssetEditListener {
        fun onAssetDelete(editMode: Int)
        fun onAssetSelected(curPoint: PointF?)
        fun onAssetTranstion(editMode: Int)
        fun onAssetScale(editMode: Int)
        fun onScaleXandY()
        fun onAssetAlign(alignVal: Int)
        fun onAssetHorizFlip(isHorizFlip: Boolean)
        fun onBeyondDrawRectClick()
        fun onTouchUp(editMode: Int)
    }

    companion object {
        private const val KEY_POSITION = "position"
        const val EDIT_MODE_CAPTION = 0
        const val EDIT_MODE_COMPOUND_CAPTION = 5

        fun newInstance(position: Long): VideoFragment1 =
            VideoFragment1().apply { arguments = Bundle().apply { putLong(KEY_POSITION, position) } }
    }

    private lateinit var liveWindow: NvsLiveWindowExt
    private lateinit var drawRect: DrawRect
    private var timeline: NvsTimeline? = null
    private var editMode = EDIT_MODE_CAPTION
    private var alignVal = 0
    private var captionTextEditListener: VideoCaptionTextEditListener? = null
    private var compoundCaptionListener: OnCompoundCaptionListener? = null
    private var assetEditListener: AssetEditListener? = null
    private var videoClip: NvsVideoClip? = null
    private var compoundCaptionIndex = -1

    var curCaption: NvsTimelineCaption? = null
    var currCompoundCaption: NvsTimelineCompoundCaption? = null
        private set

    private val streamingContext: NvsStreamingContext get() = NvsStreamingContext.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        // the preview fills its container (a RelativeLayout would give a view without params wrap_content, 0 here)
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        liveWindow = NvsLiveWindowExt(requireContext()).apply { fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT }
        drawRect = DrawRect(requireContext())
        root.addView(liveWindow, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(drawRect, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        drawRect.setDrawRectVisible(false)
        initDrawRectListener()
        return root
    }

    fun getLiveWindow(): NvsLiveWindowExt? = if (::liveWindow.isInitialized) liveWindow else null

    fun setTimeLine(timeline: NvsTimeline) {
        this.timeline = timeline
    }

    fun connectTimelineToLive() {
        val tl = timeline ?: return
        if (!::liveWindow.isInitialized) return
        streamingContext.connectTimelineWithLiveWindowExt(tl, liveWindow)
        streamingContext.seekTimeline(tl, arguments?.getLong(KEY_POSITION) ?: 0L, 1, 2)
    }

    fun setCaptionTextEditListener(listener: VideoCaptionTextEditListener) {
        captionTextEditListener = listener
    }

    fun setCompoundCaptionListener(listener: OnCompoundCaptionListener) {
        compoundCaptionListener = listener
    }

    fun setAssetEditListener(listener: AssetEditListener) {
        assetEditListener = listener
    }

    fun setEditMode(mode: Int) {
        editMode = mode
    }

    fun setCurCompoundCaption(caption: NvsTimelineCompoundCaption?) {
        currCompoundCaption = caption
        compoundCaptionIndex = -1
    }

    fun setVideoClipInfo(clip: NvsVideoClip?, mode: Int) {
        videoClip = clip
    }

    fun setDrawRectVisible(show: Boolean) {
        if (!::drawRect.isInitialized) return
        drawRect.bringToFront()
        drawRect.setDrawRectVisible(show)
    }

    /**
     * Hides the frame when the caption being edited is not on screen at position.
     */
    fun setDrawRectOutOfTime(position: Long) {
        val inPoint: Long
        val outPoint: Long
        if (editMode == EDIT_MODE_COMPOUND_CAPTION) {
            val caption = currCompoundCaption ?: return
            inPoint = caption.inPoint
            outPoint = caption.outPoint
        } else {
            val caption = curCaption ?: return
            inPoint = caption.inPoint
            outPoint = caption.outPoint
        }
        setDrawRectVisible(position in inPoint until outPoint)
    }

    fun updateCaptionCoordinate(caption: NvsTimelineCaption? = curCaption) {
        if (caption == null || !::drawRect.isInitialized) return
        val vertices = caption.boundingRectangleVertices ?: return
        drawRect.setDrawRect(toView(vertices), EDIT_MODE_CAPTION)
    }

    fun updateCompoundCaptionCoordinate(caption: NvsTimelineCompoundCaption?) {
        if (caption == null || !::drawRect.isInitialized) return
        val vertices = caption.getCompoundBoundingVertices(1) ?: return
        val subs = ArrayList<List<PointF>>()
        for (i in 0 until caption.captionCount) {
            caption.getCaptionBoundingVertices(i, 0)?.takeIf { it.size >= 4 }?.let { subs.add(toView(it)) }
        }
        drawRect.setCompoundDrawRect(toView(vertices), subs, EDIT_MODE_COMPOUND_CAPTION)
    }

    /**
     * Remembers which sub-caption of the current compound caption the view point falls in.
     */
    fun selectCompoundCaptionByHandClick(curPoint: PointF) {
        val caption = currCompoundCaption ?: return
        compoundCaptionIndex = -1
        for (i in 0 until caption.captionCount) {
            val sub = caption.getCaptionBoundingVertices(i, 0) ?: continue
            if (sub.size >= 4 && clickPointIsInnerDrawRect(sub, curPoint.x.toInt(), curPoint.y.toInt())) {
                compoundCaptionIndex = i
                break
            }
        }
    }

    /**
     * Re-shows the current frame and the caption's frame after the caption changed.
     */
    fun movePosition() {
        val tl = timeline ?: return
        streamingContext.seekTimeline(tl, streamingContext.getTimelineCurrentPosition(tl), 1, 2)
        if (editMode == EDIT_MODE_COMPOUND_CAPTION) updateCompoundCaptionCoordinate(currCompoundCaption)
        else updateCaptionCoordinate(curCaption)
    }

    /**
     * True when the view point (x, y) lies in the polygon of the canonical vertices.
     */
    fun clickPointIsInnerDrawRect(vertices: List<PointF>?, x: Int, y: Int): Boolean {
        if (vertices == null || vertices.size < 4 || !::liveWindow.isInitialized) return false
        val points = toView(vertices)
        val path = Path().apply {
            moveTo(points[0].x, points[0].y)
            for (i in 1 until points.size) lineTo(points[i].x, points[i].y)
            close()
        }
        val bounds = RectF()
        path.computeBounds(bounds, true)
        val region = Region()
        region.setPath(path, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
        return region.contains(x, y)
    }

    private fun toView(vertices: List<PointF>): List<PointF> = vertices.map { liveWindow.mapCanonicalToView(it) }

    private fun toCanonical(point: PointF): PointF = liveWindow.mapViewToCanonical(point)

    private fun initDrawRectListener() {
        drawRect.setDrawRectClickListener(object : DrawRect.onDrawRectClickListener {
            override fun onDrawRectClick(captionIndex: Int) {}

            override fun onDrawRectDoubleClick(captionIndex: Int) {
                if (editMode == EDIT_MODE_COMPOUND_CAPTION) {
                    compoundCaptionListener?.onCaptionIndex(if (compoundCaptionIndex >= 0) compoundCaptionIndex else captionIndex)
                } else {
                    captionTextEditListener?.onCaptionTextEdit()
                }
            }
        })
        drawRect.setOnTouchListener(object : DrawRect.OnTouchListener {
            override fun onDrag(prePointF: PointF, nowPointF: PointF) {
                val pre = toCanonical(prePointF)
                val now = toCanonical(nowPointF)
                val offset = PointF(now.x - pre.x, now.y - pre.y)
                if (editMode == EDIT_MODE_COMPOUND_CAPTION) {
                    currCompoundCaption?.translateCaption(offset)
                    updateCompoundCaptionCoordinate(currCompoundCaption)
                } else {
                    curCaption?.translateCaption(offset)
                    updateCaptionCoordinate(curCaption)
                }
                movePosition()
                assetEditListener?.onAssetTranstion(editMode)
            }

            override fun onScaleAndRotate(scaleFactor: Float, anchor: PointF, rotation: Float) {
                val center = toCanonical(anchor)
                if (editMode == EDIT_MODE_COMPOUND_CAPTION) {
                    currCompoundCaption?.scaleCaption(scaleFactor, center)
                    currCompoundCaption?.rotateCaption(rotation, center)
                } else {
                    curCaption?.scaleCaption(scaleFactor, center)
                    curCaption?.rotateCaption(rotation, center)
                }
                movePosition()
                assetEditListener?.onAssetScale(editMode)
            }

            override fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF) {
                assetEditListener?.onScaleXandY()
            }

            override fun onDel() {
                assetEditListener?.onAssetDelete(editMode)
            }

            override fun onTouchDown(curPoint: PointF) {
                assetEditListener?.onAssetSelected(curPoint)
            }

            override fun onAlignClick() {
                // Left, centre, right, then left again.
                alignVal = (alignVal + 1) % 3
                assetEditListener?.onAssetAlign(alignVal)
            }

            override fun onHorizFlipClick() {
                drawRect.setFlipHorizontal(!drawRect.isFlipHorizontal)
                assetEditListener?.onAssetHorizFlip(drawRect.isFlipHorizontal)
            }

            override fun onBeyondDrawRectClick() {
                assetEditListener?.onBeyondDrawRectClick()
            }

            override fun onTouchUp() {
                assetEditListener?.onTouchUp(editMode)
            }
        })
    }
}
