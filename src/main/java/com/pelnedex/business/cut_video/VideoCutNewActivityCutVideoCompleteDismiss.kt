/*
 * Completion callback given to startVideoCut; when run, it dismisses the popup held in the
 * StartCut object's shared reference, calls realse on it and clears it.
 */
package com.pelnedex.business.cut_video

internal class VideoCutNewActivityCutVideoCompleteDismiss(private val outer: VideoCutNewActivityCutVideoCompleteStartCut) :
    () -> Unit {
    override fun invoke() {
        dismissTopProgressPop()
    }
    private fun dismissTopProgressPop() {
        outer.topProgressPop.element?.dismiss()
        outer.topProgressPop.element?.realse()
        outer.topProgressPop.element = null
    }
}
