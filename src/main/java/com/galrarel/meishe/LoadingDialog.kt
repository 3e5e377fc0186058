/*
 * Loading indicator dialog that inflates the progress layout, keeps a handle to its progress bar,
 * makes the window background transparent so only the layout shows, and lets a touch outside close
 * it.
 */
package com.galrarel.meishe

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.core.widget.ContentLoadingProgressBar
import com.sdk.business.R

class LoadingDialog(windowContext: Context) : Dialog(windowContext, R.style.loading_dialog) {
    var mProgress : ContentLoadingProgressBar? = null
    init {
        val inflater = LayoutInflater.from(windowContext)
        val contentView = inflater.inflate(
            R.layout.my_dialog_loading, null, false
        )
        mProgress = contentView.findViewById(R.id.progress_bar)
        setContentView(contentView)
        // window can be null, in which case the transparent background is simply not applied.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)
    }
}
