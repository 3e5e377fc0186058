/*
 * Applies gestures from the preview's drawing rectangle to the current caption. Each transform is
 * routed through doWhenCaptionStyle, with separate blocks for plain and compound captions. After
 * every change the on-screen bounds and the reset button state are refreshed. Touch, align, flip
 * and outside-click events are ignored.
 */
package com.pelnedex.business.simple.text

import android.graphics.PointF
import com.pelnedex.business.simple.TimeLinePlayFragment
import com.meicam.sdk.NvsFx

class DrawRectListener(private val activity: VideoEditorTextActivity) :
    TimeLinePlayFragment.IDrawRectOutListener {
    override fun onTouchDown(curPoint: PointF?) {}
    override fun onAlignClick() {}
    override fun onHorizFlipClick() {}
    override fun onBeyondDrawRectClick() {}
    override fun onTouchUp() {}
    override fun onDrag(prePointF: PointF, nowPointF: PointF) {
        // The drag is applied as a delta between the two points. For example, pre (100,50) and now
        // (130,40) give a translation of (30,-10).
        val timeLinePointF = PointF(nowPointF!!.x - prePointF!!.x, nowPointF.y - prePointF.y)
        activity.doWhenCaptionStyle(
            captionBlock = { logicCaption ->
                logicCaption.translateCaption(timeLinePointF)
                //更新显示范围
                activity.tlFragment.updateCoordinate(0,logicCaption.boundingRectangleVertices)
                activity.setTvReSetShow(logicCaption as NvsFx)
            }, compoundBlock = {
                it.translateCaption(timeLinePointF)
                activity.tlFragment.updateCompoundCaptionCoordinate(it)
                activity.setTvReSetShow(it as NvsFx)
            })
    }

    /**
     * Scaling runs before rotation so both use the same anchor state. A plain caption rotates
     * without an anchor, while a compound caption rotates about assetAnchor.
     */
    override fun onScaleAndRotate(scaleFactor: Float, assetAnchor: PointF, rotation: Float) {
        activity.doWhenCaptionStyle(
            captionBlock = {
                //1.缩放
                it.scaleCaption(scaleFactor, assetAnchor)
                //2.旋转
                it.rotateCaption(rotation)
                //3.更新显示范围
                activity.tlFragment.updateCoordinate(0,it.boundingRectangleVertices)
                activity.setTvReSetShow(it as NvsFx)
            },
            compoundBlock = { it ->
                //1.缩放
                it.scaleCaption(scaleFactor, assetAnchor)
                //2.旋转
                it.rotateCaption(rotation, assetAnchor)
                //3.更新显示范围
                activity.tlFragment.updateCompoundCaptionCoordinate(it)
                activity.setTvReSetShow(it as NvsFx)
            }
        )
    }

    override fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF?) {
        //目前特效字幕不做单个轴的缩放
    }

    /**
     * Only hides the rectangle and refreshes the preview, the list and the reset button. Nothing
     * happens when no caption is current.
     */
    override fun onDel() {
        if (activity.mCurrentCaption != null) {
            activity.tlFragment.setDrawRectVisible(false)
            activity.tlFragment.updateCurrentShow()
            activity.mAdapter.notifyDataSetChanged()
            activity.setTvReSetShow(activity.mCurrentCaption)
        }
    }
}
