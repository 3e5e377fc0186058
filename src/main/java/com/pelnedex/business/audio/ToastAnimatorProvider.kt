/*
 * Each call creates a new 3-second fade of the toast card from opaque to transparent. Its
 * listeners make the card visible when the fade starts and remove it from layout when the fade
 * ends.
 */
package com.pelnedex.business.audio

import android.animation.ObjectAnimator

internal class ToastAnimatorProvider(
    internal val activity: AudioReplaceActivity
) : () -> ObjectAnimator {

    override fun invoke(): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(activity.mBinding.cardToast, "alpha", 1f, 0f)
        animator.duration = 3000
        animator.addListener(ToastShowListener(this))
        animator.addListener(ToastHideListener(this))
        return animator
    }

}
