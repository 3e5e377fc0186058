/*
 * Applies gestures on the caption frame in the preview to the current text clip through the view
 * model, then redraws the frame. For one kind of clip it redraws a single rectangle at index 0,
 * and for the other it redraws the compound caption coordinates. Only drag, scale-and-rotate and
 * delete act; every other callback does nothing. Each acting gesture ends by calling
 * setTvReSetShow.
 */
package com.pelnedex.business.newSimple

import android.graphics.PointF

/**
 *
 *    desc   : 字幕框拖拽、缩放、旋转和删除的监听
 */
class DrawRectOutListener(private val activity: NewVideoEditorTextActivity) : NewTimeLinePlayFragment.IDrawRectOutListener {

    override fun onDrag(prePointF: PointF, nowPointF: PointF) {
        // Only the offset between the previous and current touch points moves the clip, so going
        // from (120,80) to (130,75) gives (10,-5).
        val x = nowPointF!!.x - prePointF!!.x
        val y = nowPointF.y - prePointF.y
        val point = PointF(x, y)
        activity.mViewModel.translateTextClip(point)

        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }, {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        })

        activity.setTvReSetShow()
    }

    override fun onScaleAndRotate(scaleFactor: Float, assetAnchor: PointF?, rotation: Float) {
        // Scale and rotation share one anchor, and scale is applied first.
        activity.mViewModel.scaleTextClip(scaleFactor, assetAnchor!!)
        activity.mViewModel.rotateTextClip(rotation, assetAnchor!!)

        activity.mViewModel.updateUIWhenCaptionStyle({
            it.scaleCaption(scaleFactor, assetAnchor)
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }, {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        })

        activity.setTvReSetShow()
    }

    override fun onScaleXandY(xScaleFactor: Float, yScaleFactor: Float, anchor: PointF?) = Unit

    override fun onDelete() {
        // When there is no current clip, a delete does nothing.
        activity.mViewModel.mCurrentTextClip?.let {
            activity.tlFragment.setDrawRectVisible(false)
            activity.tlFragment.updateCurrentShow()
            activity.mAdapter.notifyDataSetChanged()
            activity.setTvReSetShow()
        }
    }

    override fun onTouchDown(curPoint: PointF?) = Unit

    override fun onAlignClick() = Unit

    override fun onHorizFlipClick() = Unit

    override fun onBeyondDrawRectClick() = Unit

    override fun onDoubleClick(captionItemIndex: Int) = Unit

    override fun onTouchUp() = Unit
}
