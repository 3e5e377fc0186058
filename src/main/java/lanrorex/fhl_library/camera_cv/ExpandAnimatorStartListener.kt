/*
 * Prepares the expand animation when it starts by anchoring llExpandContent at pivotY 0 and
 * showing the flash and camera-switch controls before the panel animates in.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.view.View

class ExpandAnimatorStartListener(private val expandAnimator : ExpandAnimatorLambda) : Animator.AnimatorListener{
    override fun onAnimationStart(p0: Animator?) {
        // Setting the pivot here replaces the 1 pixel set by the close animation, so the panel
        // scales from its top edge.
        expandAnimator.activity.llExpandContent.pivotY = 0f
        expandAnimator.activity.flashLi.visibility = View.VISIBLE
        expandAnimator.activity.changeCamera.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(p0: Animator?) {
    }

    override fun onAnimationEnd(p0: Animator?) {
    }

    override fun onAnimationCancel(p0: Animator?) {
    }

}
