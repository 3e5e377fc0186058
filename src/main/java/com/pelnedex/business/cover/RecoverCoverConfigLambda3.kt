/*
 * Callback that restores compound captions from a recovered effect list, then seeks the timeline
 * to 2 and repositions the current compound caption in the video fragment.
 */
package com.pelnedex.business.cover

import com.sdk.meishesdk.EditorEngine
import com.sdk.meishesdk.bean.EffectBean

internal class RecoverCoverConfigLambda3(private val activity: VideoCoverEditActivity) : (MutableList<EffectBean>) -> Unit {
    override fun invoke(ret: MutableList<EffectBean>) {
        activity.mViewModel.recoverCompoundCaption(ret) {
            EditorEngine.getInstance().seekTimeline(2)
            activity.mVideoFragment?.updateCompoundCaptionCoordinate(activity.mViewModel.mCurrCompoundCaption?.getObject())
        }
    }
}
