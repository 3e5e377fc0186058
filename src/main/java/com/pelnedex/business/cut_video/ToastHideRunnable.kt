/*
 * Runnable that hides the activity's toast card, reaching the activity through its provider.
 */
package com.pelnedex.business.cut_video

import android.view.View

internal class ToastHideRunnable( private val provider: ToastRunnableProvider ) : Runnable {
    override fun run() {
        provider.activity.mBinding.cardToast.visibility = View.GONE
    }

}
