/*
 * Effect-list callback that asks the view model to recover captions, then redraws the timeline
 * preview when recovery finishes.
 */
package com.pelnedex.business.newCover

import com.sdk.meishesdk.bean.EffectBean

class RecoverCaptionsCallback(val activity: NewVideoCoverEditActivity) :
    (List<EffectBean>) -> Unit {

    override fun invoke(effects: List<EffectBean>) {
        activity.mViewModel.recoverCaptions {
            activity.tlFragment.updateCurrentShow()
        }
    }
}
