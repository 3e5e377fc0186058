package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import com.garmedex.aivideo.R

/** Scheduled publish: publish time and delete time, each with its switch, and confirm. The screen looks the views up and drives them. */
class PublishClockDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_publish_clock)
    }
}
