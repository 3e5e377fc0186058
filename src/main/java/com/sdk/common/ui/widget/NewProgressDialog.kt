/*
 * Progress dialog for downloads. onCreate inflates the layout, fills in the message and hint, and
 * makes the window full width and centered, with no cancel on an outside touch. Callers report
 * progress in one of three ways: addProgress counts one step out of max, updateProgress sets the
 * step count, and setProgress sets a percentage directly. Each of them can fire completeCallback.
 * The step-based methods divide by max, so max must be non-zero first. Views are only found once
 * show() triggers onCreate, so progress reported before that reaches no view.
 */
package com.sdk.common.ui.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import com.sdk.business.R

/**
 * @desc progressBar
 **/
class NewProgressDialog(
    windowContext: Context,
    private var message: String = "下载中", //提示信息
    private var hints: String = "", //提示说明
    private val completeCallback: ((dialog: Dialog) -> Unit)

) :
    Dialog(windowContext, R.style.MyDialogStyleBottom) {
    private var tvMessage: TextView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Total step count; steps become a percentage as number * 100 / max.
     */
    var max = 0
    var number = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_download)
        val tvHints = findViewById<TextView>(R.id.tv_hints)
        tvMessage = findViewById<TextView>(R.id.tv_download)
        progressBar = findViewById<ProgressBar>(R.id.progress_bar)
        tvHints.text = hints
        tvMessage?.text = message
        val window = window
        val decorView = window?.decorView
        // Removing the decor padding lets the MATCH_PARENT width reach the window edges.
        decorView?.setPadding(0, 0, 0, 0)
        val layoutParams = window?.attributes
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
    }

    /**
     * Storing the title means onCreate shows it when this is called before show(), and the view
     * updates at once when it already exists.
     */
    fun setContent(title: String) {
        this.message = title
        tvMessage?.text = title
    }

    /**
     * Integer division truncates: with max 3, the first step gives 1*100/3 = 33 and the third
     * gives 100. The callback fires only when number equals max exactly, so calls past max do not
     * fire it again.
     */
    fun addProgress() {
        number++

        val progress = number * 100 / max
        Log.i("TAG", "addProgress: progress:$progress")
        progressBar?.progress = progress
        if (number == max) {
            completeCallback.invoke(this)
        }
    }

    /**
     * Takes a percentage directly and leaves number and max untouched; completion is signalled
     * only by finish.
     */
    fun setProgress(progress: Int, finish: Boolean = false) {
        Log.i("TAG", "addProgress: progress:$progress")
        progressBar?.progress = progress
        if (finish) {
            completeCallback.invoke(this)
        }
    }

    /**
     * Sets the step count absolutely, e.g. 5 with max 20 shows 25. The callback fires only when
     * canCompleteCallback is true and number equals max.
     */
    fun updateProgress(number: Int, canCompleteCallback: Boolean = false) {
        Log.i("TAG", "addProgress: number:$number")
        this.number = number
        progressBar?.progress = number * 100 / max
        if (canCompleteCallback) {
            if (number == max) {
                completeCallback.invoke(this)
            }
        }
    }


}
