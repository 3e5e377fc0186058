/*
 * Shows LogBean entries in a RecyclerView inside a full-width dialog anchored to the bottom of the
 * screen. setLogData hands the list to an adapter that is created lazily, and onCreate attaches
 * that adapter to the view.
 */
package com.galrarel.meishe.logdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.business.R

class LogDialog @JvmOverloads constructor(context: Context, themeResId: Int = R.style.MyDialogStyleBottom) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_debug_log)
        window?.run {

            // Removing the decor padding lets the content reach the screen edges at MATCH_PARENT
            // width.
            decorView.setPadding(0, 0, 0, 0)

            val lp = attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.BOTTOM
            // Assigning attributes back is what applies the edited width, height and gravity to
            // the window.
            attributes = lp
        }
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { dismiss() }

        mRvLog = findViewById(R.id.rv_log)
        mRvLog.layoutManager = LinearLayoutManager(context)
        mRvLog.adapter = mAdapter
    }

    /**
     * The adapter is lazy, so setLogData can run before onCreate, and the data appears once
     * onCreate attaches the adapter.
     */
    private val mAdapter: LogDialogAdapter by lazy { LogDialogAdapter() }
    private lateinit var mRvLog: RecyclerView

    /**
     * Must not touch mRvLog, because mRvLog is only set in onCreate.
     */
    fun setLogData(data: List<LogBean>) {
        mAdapter.setNewData(data)
    }
}
