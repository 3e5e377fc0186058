/*
 * Function that returns a new toast-hiding runnable on each call, bound to this activity.
 */
package com.pelnedex.business.cut_video

internal class ToastRunnableProvider( val activity: VideoCutNewActivity ) : () -> Runnable {
    override fun invoke(): Runnable {
        return ToastHideRunnable(this)
    }
}
