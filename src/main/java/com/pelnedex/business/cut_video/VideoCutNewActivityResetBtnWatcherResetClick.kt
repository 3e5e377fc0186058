/*
 * Click listener on the reset button; through the watcher that installed it, it asks the activity
 * to show the reset dialog.
 */
package com.pelnedex.business.cut_video

import android.view.View

internal class VideoCutNewActivityResetBtnWatcherResetClick(private val listener : VideoCutNewActivityResetBtnWatcher) : View.OnClickListener{
    override fun onClick(it: View) {
        listener.activity.showResetDialog()
    }

}
