/*
 * Loading indicator dialog with an optional caption. The constructor inflates the layout, keeps
 * handles to the progress bar and text view, and shows the caption only when one is given.
 * Touching outside the dialog cancels it.
 */
package com.sdk.common.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.sdk.business.R

class LoadingDialog(windowContext: Context, text: String) : Dialog(windowContext, R.style.loading_dialog) {
    var mProgress: ContentLoadingProgressBar? = null
    var mTextView: TextView? = null

    init {
        //初始化
        val inflater = LayoutInflater.from(windowContext)
        val rootView = inflater.inflate(R.layout.dialog_loading, null, false)
        mProgress = rootView.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)
        mTextView = rootView.findViewById<TextView>(R.id.textview)
        setContentView(rootView)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(true)

        // An empty string counts as no caption; GONE also removes the space the text view takes.
        if (TextUtils.isEmpty(text)) {
            mTextView?.visibility = View.GONE
        } else {
            mTextView?.visibility = View.VISIBLE
            mTextView?.text = text
        }
    }

}
