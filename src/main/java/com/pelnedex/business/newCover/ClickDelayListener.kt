/*
 * Click handler for the cover save button. It captures the preview, stores the last-used cover and
 * its config, writes the image, and returns the cover path to the caller. The button is disabled
 * during this work and enabled again after the delay.
 */
package com.pelnedex.business.newCover

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View

class ClickDelayListener(
    val view: View, private val delayMillis: Long,
    private val activity: NewVideoCoverEditActivity
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Turning clickability off first stops double taps from saving twice while the work runs.
        view.isClickable = false// 点击后不可点击
        val bitmap = activity.tlFragment.takeScreenshot()
        activity.mViewModel.saveCoverLastUse()
        activity.mViewModel.saveCoverConfig()
        // Only a successful save returns RESULT_OK and closes the screen; on failure the user
        // stays here.
        if (activity.saveBitmap(bitmap)) {
            val intent = Intent()
            intent.putExtra("cover_path", activity.mViewModel.chooseCoverPath)
            Log.i(activity.TAG, "saveBitmap: coverPath:" + activity.mViewModel.chooseCoverPath)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
        // Runs on both paths, so after a failed save the button comes back once delayMillis has
        // passed.
        view.postDelayed(
            { view.isClickable = true },
            this@ClickDelayListener.delayMillis
        )
    }

}
