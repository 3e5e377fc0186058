/*
 * Makes the toast card visible when its fade starts, undoing the GONE set by the previous fade.
 * The other callbacks do nothing.
 */
package com.pelnedex.business.audio

import android.animation.Animator
import android.view.View

internal class ToastShowListener(
    private val parent: ToastAnimatorProvider
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        parent.activity.mBinding.cardToast.visibility = View.VISIBLE
    }
}
