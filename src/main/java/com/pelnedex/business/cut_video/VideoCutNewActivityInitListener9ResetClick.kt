package com.pelnedex.business.cut_video

import android.view.View

internal class VideoCutNewActivityInitListener9ResetClick(private val listener : VideoCutNewActivityInitListener9) : View.OnClickListener{
    /**
     * Every tap on the reset label opens the reset dialog.
     */
    override fun onClick(it: View) {
        listener.activity.showResetDialog()
    }

}
