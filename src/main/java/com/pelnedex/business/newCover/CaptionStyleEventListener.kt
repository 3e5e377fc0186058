/*
 * Connects the caption style panel to the cover editor by forwarding each style value to the
 * activity's view model and reading current values back from it. Each setter writes to the view
 * model before calling updateCurrentShow on the timeline fragment, so the redraw uses the new
 * value. Setters that can change the caption's size or position (word spacing, line spacing,
 * placement) also pass two callbacks to updateUIWhenCaptionStyle, which push new coordinates to
 * the fragment for plain or compound captions. The listener keeps no state of its own.
 */
package com.pelnedex.business.newCover

import android.util.Log

import com.pelnedex.business.view.material.CaptionBaseFragment

/**
 * Holds the editor activity, and every call reaches mViewModel and tlFragment through it, so both
 * must be ready before the panel fires an event.
 */
class CaptionStyleEventListener(val activity: NewVideoCoverEditActivity) : CaptionBaseFragment.CaptionBaseEventListener() {
    override fun onStopTrackingTouch() {

    }

    /**
     * Each getter hands back the view model's current value unchanged, so the panel opens showing
     * the saved style.
     */
    override fun getCaptionOpacity() = activity.mViewModel.getCaptionOpacity()

    override fun setCaptionOpacity(progress: Int) {
        activity.mViewModel.setCaptionOpacity(progress)
        activity.tlFragment.updateCurrentShow()
    }
    override fun setCaptionColor(info: String) {
        activity.mViewModel.setCaptionTextColor(info)
        activity.tlFragment.updateCurrentShow()
    }
    override fun getCaptionTextColor() = activity.mViewModel.getCaptionTextColor()

    override fun getCaptionOutLineOpacity() = activity.mViewModel.getCaptionOutLineOpacity()
    override fun getCaptionOutLineWidth() = activity.mViewModel.getCaptionOutLineWidth()
    override fun getCaptionOutlineColor() = activity.mViewModel.getCaptionOutlineColor()

    override fun setCaptionOutLineColor(info: String) {
        activity.mViewModel.setCaptionOutLineColor(info)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionOutLineWidth(progress: Int) {
        activity.mViewModel.setCaptionOutLineWidth(progress)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionOutLineOpacity(progress: Int) {
        activity.mViewModel.setCaptionOutLineOpacity(progress)
        activity.tlFragment.updateCurrentShow()
    }

    /**
     * An empty color string is what this listener writes to clear the outline; width and opacity
     * are left as they were.
     */
    override fun clearCaptionOutLine() {
        activity.mViewModel.setCaptionOutLineColor("")
        activity.tlFragment.updateCurrentShow()
    }

    /**
     * Color and opacity are written together, then redrawn once, so the preview never shows the
     * new color with the old opacity.
     */
    override fun setCaptionBackgroundColor(commonInfo: String, progress: Int) {
        activity.mViewModel.setCaptionBackgroundColor(commonInfo)
        activity.mViewModel.setCaptionBackgroundOpacity(progress)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionBackgroundOpacity(progress: Int) {
        activity.mViewModel.setCaptionBackgroundOpacity(progress)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionBackgroundCorner(progress: Int) {
        activity.mViewModel.setCaptionBackgroundCorner(progress)
        activity.tlFragment.updateCurrentShow()
    }

    /**
     * Clearing the background writes an empty color only; opacity and corner values stay in the
     * view model.
     */
    override fun clearCaptionBackground() {
        activity.mViewModel.setCaptionBackgroundColor("")
        activity.tlFragment.updateCurrentShow()
    }

    override fun getCaptionBackgroundOpacity() = activity.mViewModel.getCaptionBackgroundOpacity()
    override fun getCaptionBackgroundCorner() = activity.mViewModel.getCaptionBackgroundCorner()
    override fun getCaptionBackgroundColor() = activity.mViewModel.getCaptionBackgroundColor()

    override fun getCaptionWordSpace() = activity.mViewModel.getCaptionWordSpace()
    override fun getCaptionLineSpace() =activity.mViewModel.getCaptionLineSpace()

    /**
     * Spacing can change the caption's bounds, so coordinates are refreshed before the redraw.
     */
    override fun setCaptionWordSpace(value: Float) {
        activity.mViewModel.setCaptionWordSpace(value)
        // The first callback gets an object whose boundingRectangleVertices go to updateCoordinate
        // at index 0; the second passes its argument whole to updateCompoundCaptionCoordinate.
        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0,it.boundingRectangleVertices)
        },{
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        })
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionLineSpace(value: Float) {
        activity.mViewModel.setCaptionLineSpace(value)
        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }, {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        })
        activity.tlFragment.updateCurrentShow()
    }

    override fun onCaptionLocalChanged() {

    }

    /**
     * Placement moves the caption, so it uses the same coordinate refresh as the spacing setters
     * before redrawing.
     */
    override fun setCaptionLocal(position: Int) {
        activity.mViewModel.setCaptionLocal(position)
        activity.mViewModel.updateUIWhenCaptionStyle({
            activity.tlFragment.updateCoordinate(0, it.boundingRectangleVertices)
        }, {
            activity.tlFragment.updateCompoundCaptionCoordinate(it)
        })
        activity.tlFragment.updateCurrentShow()
    }

    override fun getCaptionLocal() = activity.mViewModel.getCaptionLocal()

    override fun setCaptionBold(isSelected: Boolean) {
        activity.mViewModel.setCaptionBold(isSelected)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionItalics(isSelected: Boolean) {
        activity.mViewModel.setCaptionItalics(isSelected)
        activity.tlFragment.updateCurrentShow()
    }

    override fun setCaptionShadow(isSelected: Boolean) {
        activity.mViewModel.setCaptionShadow(isSelected)
        activity.tlFragment.updateCurrentShow()
    }

    /**
     * The font path is logged under the activity's tag before it is stored, which makes a failed
     * font load traceable.
     */
    override fun setFont(fontPath: String) {
        Log.i(activity.TAG, "setFont: fontPath:" + fontPath)
        activity.mViewModel.setCaptionFont(fontPath)
        activity.tlFragment.updateCurrentShow()
    }
    override fun getFont() = activity.mViewModel.getCaptionFont()

    override fun isBold() = activity.mViewModel.isCaptionBold()

    override fun isItalic() = activity.mViewModel.isCaptionItalics()

    override fun isShadow() = activity.mViewModel.isCaptionShadow()
    override fun onApplyStyleToAllCaption() {
    }

    override fun onApplyStyleToAllAICaption() {
    }

    override fun onApplyLocalToAllCaption() {
    }
}
