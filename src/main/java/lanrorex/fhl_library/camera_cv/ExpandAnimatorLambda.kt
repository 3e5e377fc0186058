/*
 * Builds a new 250 ms animation on each call that fades llExpandContent in and scales it
 * vertically from zero to full size.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.AnimatorSet
import android.animation.ObjectAnimator

class ExpandAnimatorLambda(val activity: CameraCVActivity) : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        val animatorSet = AnimatorSet()
        //透明度由0到1的动画
        val ll_expand_animator = ObjectAnimator.ofFloat(activity.llExpandContent, "alpha", 0.0f, 1.0f)
        //高度由0到原值的动画
        val ll_expand_height_animator = ObjectAnimator.ofFloat(activity.llExpandContent, "scaleY", 0.0f, 1.0f)
        //合并
        animatorSet.playTogether(ll_expand_animator, ll_expand_height_animator)
        animatorSet.duration = 250
        // Both listeners get this factory as their argument, not the animator set.
        animatorSet.addListener(ExpandAnimatorStartListener(this))
        animatorSet.addListener(ExpandAnimatorEndListener(this))
        return animatorSet
    }

}
