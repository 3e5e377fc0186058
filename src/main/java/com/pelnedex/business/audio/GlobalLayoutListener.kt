/*
 * Keeps the audio track row as wide as the thumbnail strip after each layout pass. It also sizes
 * the content and end spacer views from the timeline duration.
 */
package com.pelnedex.business.audio

import android.view.ViewTreeObserver
import com.sdk.common.utils.ScreenUtils

internal class GlobalLayoutListener(private val provider: GlobalLayoutListenerProvider) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val contentWidth = provider.activity.mBinding.nvsMultiThumbnailSequenceView.getChildAt(0)?.measuredWidth
        // Widths that already match need no work. A null child width never equals an Int, so that
        // case falls through to the null check below.
        if (contentWidth == provider.activity.mBinding.audioSequenceView.measuredWidth) return
        if (null != contentWidth) {
            provider.activity.mBinding.audioSequenceView.suggestWidth = contentWidth
            provider.activity.mTimeLine?.let { timeline ->
                val lpAudioSequenceView = provider.activity.mBinding.nvsMultiThumbnailSequenceView
                // Width is pixels per microsecond times duration, plus the overscroll. For
                // example, 0.0001 px/µs over a 10,000,000 µs timeline with overScrollX 50 gives
                // 1000 + 50 = 1050 px.
                val width = (lpAudioSequenceView.pixelPerMicrosecond * timeline.duration + provider.activity.mBinding.audioSequenceView.overScrollX).toInt()

                val lpSequenceContent1 = provider.activity.mBinding.sequenceContent1.layoutParams
                lpSequenceContent1.width = width
                val lpSequenceContent2 = provider.activity.mBinding.sequenceContent2.layoutParams
                // The second content view takes the same width without the overscroll.
                lpSequenceContent2.width = (lpAudioSequenceView.pixelPerMicrosecond * timeline.duration).toInt()

                val screenWidth = ScreenUtils.getScreenWidth()
                val lp = provider.activity.mBinding.sequenceEnd2.layoutParams
                // The end spacer is half the screen width plus the overscroll. Its params are
                // assigned back so the view is laid out again.
                lp.width = screenWidth / 2 + provider.activity.mBinding.audioSequenceView.overScrollX
                provider.activity.mBinding.sequenceEnd2.layoutParams = lp
            }
        }
    }
}
