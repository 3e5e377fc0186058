package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import com.garmedex.aivideo.R

/** Publish / upload progress: cover, percent, network speed, close and retry. The screen looks the views up and drives them. */
class PublishProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_publish_progress)
    }
}
