/*
 * Callback that restores text captions through the view model, then seeks the timeline to 2 and
 * refreshes the caption coordinates in the video fragment.
 */
package com.pelnedex.business.cover

import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.EffectBean

internal class RecoverCoverConfigLambda4(private val activity: VideoCoverEditActivity) : (MutableList<EffectBean>) -> Unit {
    override fun invoke(textCaptions: MutableList<EffectBean>) {
        activity.mViewModel.recoverCaptions {
            EditorEngine.getInstance().seekTimeline(2)
            activity.mVideoFragment?.updateCaptionCoordinate()
        }
    }
}
