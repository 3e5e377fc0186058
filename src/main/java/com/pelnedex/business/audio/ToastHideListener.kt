/*
 * Sets the toast card to GONE when its fade finishes; the other callbacks do nothing.
 */
package com.pelnedex.business.audio

import android.animation.Animator
import android.view.View

internal class ToastHideListener(
    private val parent: ToastAnimatorProvider
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Android also calls this after a cancel, so a cancelled fade still removes the card.
     */
    override fun onAnimationEnd(animation: Animator) {
        parent.activity.mBinding.cardToast.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
