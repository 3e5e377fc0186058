/*
 * Builds a modal loading dialog from an inflated layout and keeps its progress bar in a field for
 * callers to use. The window background is transparent so only the layout shows, and a tap outside
 * the dialog cancels it.
 */
package com.garmedex.base.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.widget.ContentLoadingProgressBar
import com.garmedex.base.R

class LoadingDialog(windowContext: Context) : Dialog(windowContext, R.style.loading_dialog) {
    var mProgress: ContentLoadingProgressBar?
    init {
        val inflater = LayoutInflater.from(windowContext)
        val inflater1 = inflater.inflate(R.layout.dialog_loading, null,false)
        // Stays null if the layout has no view with this id.
        mProgress = inflater1.findViewById(R.id.progress_bar)
        setContentView(inflater1)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }
}
