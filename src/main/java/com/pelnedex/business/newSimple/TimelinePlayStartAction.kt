/*
 * Runs when timeline playback starts. If the fragment's view exists and the list has items, it
 * selects the first caption after 300 ms.
 */
package com.pelnedex.business.newSimple

import android.os.Handler

/**
 *
 *    desc   : 初始时时间线播放start监听
 */
class TimelinePlayStartAction(private val activity: NewVideoEditorTextActivity) : () -> Unit{
    override fun invoke() {
        if (activity.tlFragment.isOncreateView && activity.mAdapter.itemCount > 0) {
            Handler(activity.mainLooper).postDelayed({
                activity.selectItem(0)
            }, 300)
        }
    }
}
