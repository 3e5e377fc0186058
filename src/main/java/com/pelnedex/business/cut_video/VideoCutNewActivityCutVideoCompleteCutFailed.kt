/*
 * Tears down the shared popup after a failed cut: it calls dismiss, then realse, then clears the
 * reference.
 */
package com.pelnedex.business.cut_video

import kotlin.jvm.internal.Ref

internal class VideoCutNewActivityCutVideoCompleteCutFailed(
    private val topProgressPop: Ref.ObjectRef<TopProgressPop>
) :
    () -> Unit {
    override fun invoke() {
        topProgressPop.element?.dismiss()
        topProgressPop.element?.realse()
        // With the box cleared, a second call finds null and every step above does nothing.
        topProgressPop.element = null
    }
}
