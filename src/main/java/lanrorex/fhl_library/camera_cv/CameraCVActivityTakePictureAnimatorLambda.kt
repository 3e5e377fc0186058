/*
 * Builds a 300 ms fade-out of the picture action view that, once it finishes, reports the captured
 * photo to the activity.
 */
package lanrorex.fhl_library.camera_cv

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.text.TextUtils

internal class CameraCVActivityTakePictureAnimatorLambda(private val activity: CameraCVActivity) :
    () -> ObjectAnimator {
    override fun invoke(): ObjectAnimator {
        return ObjectAnimator.ofFloat(activity.pictureActionView, "alpha", 1f, 0f).apply {
            duration = 300
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // TextUtils.isEmpty treats null and "" alike, so the fade ends without calling
                    // capturePhotoOk until a photo path has been set.
                    if (!TextUtils.isEmpty(
                            activity.takePicturePath
                        )
                    ) activity.capturePhotoOk()
                }
            })
        }
    }
}
