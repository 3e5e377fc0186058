/*
 * Turns gestures on the caption draw rectangle into edits of the selected text object through the
 * activity's view model, then refreshes the timeline fragment. Each editing path changes the
 * object first, then hands updateUIWhenCaptionStyle two callbacks: one pushes
 * boundingRectangleVertices as coordinate set 0, the other passes its argument to the compound
 * caption coordinate update. updateCurrentShow comes last.
 */
package com.pelnedex.business.newCover

import android.graphics.PointF
import android.util.Log
import com.pelnedex.business.newSimple.NewTimeLinePlayFragment

class CaptionDrawRectListener(private val activity: NewVideoCoverEditActivity): NewTimeLinePlayFragment.IDrawRectOutListener {
    override fun onDrag(preScreenPoint: PointF, curScreenPoint: PointF) {
        if (preScreenPoint == null || curScreenPoint == null) return
        // Movement is a delta, not a position: a drag from (100,200) to (110,195) translates the
        // object by (10,-5).
        val timeLinePointF = PointF(curScreenPoint.x - preScreenPoint.x, curScreenPoint.y - preScreenPoint.y)
        activity.mViewModel.translateTextObject(timeLinePointF)
        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }) {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        }
        activity.tlFragment.updateCurrentShow()
    }

    override fun onScaleAndRotate(scale: Float, anchor: PointF?, angle: Float) {
        // Scale is applied before rotation, both about the same anchor, which may be null.
        activity.mViewModel.scaleTextClip(scale, anchor)
        activity.mViewModel.rotateTextClip(angle, anchor)
        activity.mViewModel.updateUIWhenCaptionStyle({
            // Unlike the drag path, the callback's argument is also given scaleCaption here before
            // its vertices are read.
            it.scaleCaption(scale, anchor)
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }) {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        }
        activity.tlFragment.updateCurrentShow()
    }

    override fun onScaleXandY(xscale: Float, yscale: Float, anchor: PointF?) {

    }

    override fun onDelete() {
        activity.removeSelectTextObject()
        activity.cancelSelect()
    }

    override fun onAlignClick() {

    }

    override fun onTouchDown(curScreenPoint: PointF?) {
        // With something already selected, a touch outside its rect deselects it; otherwise the
        // touch tries to select the object under the point.
        if (activity.mViewModel.hasSelectSomeTimelineObject()){
            if (!activity.mViewModel.isInsideRect(curScreenPoint)){
                activity.cancelSelect()
            }
        }else{
            if (activity.mViewModel.selectTextObject(curScreenPoint)) {
                activity.mViewModel.updateUIWhenCaptionStyle({
                    activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
                }) {
                    activity.tlFragment.updateCompoundCaptionCoordinate(it)
                }
                activity.tlFragment.setDrawRectVisible(true)
                activity.tlFragment.updateCurrentShow()
            }
        }
    }

    override fun onTouchUp() {

    }

    override fun onHorizFlipClick() {
    }

    override fun onBeyondDrawRectClick() {
        Log.i(activity.TAG, "onBeyondDrawRectClick: ")
    }

    /**
     * When a compound caption is selected, the compound caption style editor opens for the tapped
     * item; otherwise the plain editor opens at index 0.
     */
    override fun onDoubleClick(captionItemIndex: Int) {
        if (activity.mViewModel.hasSelectSomeCompoundCaption()){
            activity.showCompoundCaptionStyleEditView(captionItemIndex)
        }else{
            activity.showEditView(0)
        }
    }
}
