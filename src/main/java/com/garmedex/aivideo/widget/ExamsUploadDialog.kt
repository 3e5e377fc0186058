/*
 * Shows a centered dialog listing videos being uploaded, with retry and cancel actions passed to
 * an OnOptionClickListener. The caller fills the list with setNewData, then pushes progress for
 * each row through updateProgress, and calls isAllComplete to check whether every video has an
 * ossUrl. Back presses are ignored and touches outside do not close it, so closing it is left to
 * code, for example in onCancelClick.
 */
package com.garmedex.aivideo.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.adapter.ExamsUploadAdapter
import com.garmedex.aivideo.bean.ExamsVideoBean

class ExamsUploadDialog : Dialog {
    private var onOptionClickListener: OnOptionClickListener? = null
    private val mAdapter by lazy { ExamsUploadAdapter() }

    /**
     * Defaults to CommonDialogTheme when no theme is given.
     */
    constructor(context: Context) : this(context, R.style.CommonDialogTheme)

    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exams_upload)
        val window: Window? = window
        if (window != null) {

            // Zero decor padding plus WRAP_CONTENT width and height let the layout set the
            // dialog's size, centered on screen.
            window.decorView.setPadding(
                0,
                0,
                0,
                0
            )
            val wl = window.attributes
            wl.width = WindowManager.LayoutParams.WRAP_CONTENT
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT
            wl.gravity = Gravity.CENTER
            window.attributes = wl
        }
        setCanceledOnTouchOutside(false)

        initView()
    }

    private fun initView() {
        val rvUploadList: RecyclerView = findViewById(R.id.rv_upload_list)
        rvUploadList.layoutManager = LinearLayoutManager(context)
        rvUploadList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.tv_progress) {
                val item = adapter.getItem(position) as ExamsVideoBean.VideoBean
                // Only failed uploads (negative progress) can be retried
                if (item.uploadProgress >= 0){
                    return@setOnItemChildClickListener
                }
                onOptionClickListener?.onRetryClick(item, position)
            }
        }
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        tvCancel.setOnClickListener {
            onOptionClickListener?.onCancelClick()
        }
        val tvDot = findViewById<DotAnimationTextView>(R.id.tv_dot)
        tvDot.showAnimator.start()

    }

    fun setNewData(dataList: List<ExamsVideoBean.VideoBean>) {
        mAdapter.setNewData(dataList)
    }

    fun updateProgress(progress: Int, position: Int) {

        mAdapter.getItem(position)?.apply {
            uploadProgress = progress
        }
        // The "progress" payload goes to the adapter so it can rebind only that row;
        // notifyItemChanged runs even when getItem returned null.
        mAdapter.notifyItemChanged(position, "progress")
    }

    /**
     * Any item with a null ossUrl makes this false; an empty list gives true.
     */
    fun isAllComplete(): Boolean {
        var iscomplete = true
        mAdapter.data.forEach {
            if (it.ossUrl == null) {
                iscomplete = false
            }
        }
        return iscomplete
    }

    override fun onBackPressed() {
        // Skips super, so the back key never cancels the dialog.
        return
    }

    fun setOnOptionClickListener(onOptionClickListener: OnOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener
    }

    interface OnOptionClickListener {
        fun onRetryClick(bean: ExamsVideoBean.VideoBean, position: Int)
        fun onCancelClick()
    }
}
