/*
 * A progress dialog fragment pinned to the bottom of the screen at full width, which the user
 * cannot cancel with back or an outside touch. Its views are bound in onViewCreated, so a
 * setProgress call made before then does nothing. The close icon does not dismiss the dialog. It
 * reports STATE_DIALOG_CLOSE through mStateWatcher and leaves the owner to act.
 */
package com.lanrorex.aevideo.view

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.lanrorex.aevideo.R

class AEProgressDialog : AppCompatDialogFragment() {
    private var mProgress: TextView? = null
    private var mProgressBar: ProgressBar? = null
    var mStateWatcher: ((Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.progress_dialog)
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists when onCreateView runs, so its window can be made full width
        // and pinned to the bottom here.
        dialog?.apply {
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.attributes = window?.attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        return inflater.inflate(R.layout.ae_progress_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mProgress = view.findViewById(R.id.ae_tv_progress)
        mProgressBar = view.findViewById(R.id.ae_progress_bar)
        view.findViewById<ImageView>(R.id.ae_iv_close).setOnClickListener {
            mStateWatcher?.invoke(STATE_DIALOG_CLOSE)
        }
    }

    fun setProgress(progress: Int) {
        // This shows the percentage label again after onDismiss has set it to GONE. For example,
        // setProgress(40) sets the bar to 40 and the label to "40%".
        if (mProgress == null || mProgress?.visibility != View.VISIBLE) {
            mProgress?.visibility = View.VISIBLE
        }
        mProgressBar?.progress = progress
        mProgress?.text = "$progress%"
    }

    override fun onDismiss(dialog: DialogInterface) {
        mProgress?.visibility = View.GONE
        super.onDismiss(dialog)
    }

    override fun dismissAllowingStateLoss() {
        // When the fragment has no manager, this logs a warning and returns instead of calling the
        // superclass.
        if (fragmentManager == null) {
            Log.w("AEProgressDialog", "dismiss: $this not associated with a fragmentManager")
            return
        }
        super.dismissAllowingStateLoss()
    }

    companion object {
        const val STATE_DIALOG_CLOSE = 0
    }
}
