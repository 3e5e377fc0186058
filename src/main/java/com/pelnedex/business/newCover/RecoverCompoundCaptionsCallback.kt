/*
 * Effect-list callback that passes the effects to compound caption recovery and redraws the
 * timeline preview when it finishes.
 */
package com.pelnedex.business.newCover

import com.sdk.meishesdk.bean.EffectBean

class RecoverCompoundCaptionsCallback(val activity: NewVideoCoverEditActivity) :
    (List<EffectBean>) -> Unit {

    override fun invoke(effects: List<EffectBean>) {
        activity.mViewModel.recoverCompoundCaption(effects) {
            activity.tlFragment.updateCurrentShow()
        }
    }
}
