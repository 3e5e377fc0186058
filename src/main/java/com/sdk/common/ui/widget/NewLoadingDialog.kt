/*
 * Caption-free loading dialog that uses the same layout and style as LoadingDialog and leaves the
 * layout's text view as inflated. It exposes the progress bar, uses a transparent window
 * background and cancels on an outside touch.
 */
package com.sdk.common.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.core.widget.ContentLoadingProgressBar

import com.sdk.business.R

class NewLoadingDialog(
    windowContext: Context,
) : Dialog(windowContext, R.style.loading_dialog) {
    var mProgress: ContentLoadingProgressBar? = null

    init {
        //初始化
        val inflater = LayoutInflater.from(windowContext)
        val rootView = inflater.inflate(R.layout.dialog_loading, null, false)
        mProgress = rootView.findViewById(R.id.progress_bar)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }
}
