/*
 * Whatever Boolean it receives, this shows the reset button and attaches a listener that opens the
 * reset dialog; each call replaces the earlier listener.
 */
package com.pelnedex.business.cut_video

import android.view.View

internal class VideoCutNewActivityResetBtnWatcher(val activity: VideoCutNewActivity) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        activity.mBinding.tvReset.visibility = View.VISIBLE
        activity.mBinding.tvReset.setOnClickListener(VideoCutNewActivityResetBtnWatcherResetClick(this))
    }
}
