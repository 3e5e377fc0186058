package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import com.garmedex.aivideo.R

/** Date and time wheels (year, month, day, hour, minute) with cancel and sure. The screen looks the views up and drives them. */
class PublishDatePickerDialog(context: Context) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_publish_date_picker)
    }
}
