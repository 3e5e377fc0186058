/*
 * Shows a centered progress dialog for downloading material, built on the
 * dialog_case_source_prepare layout. The dialog shows a progress ring, a percent label, a tip and
 * one option button. initView starts a NetSpeedTimerTask on a timer and subscribes to "net_speed"
 * bus events, and each event rewrites the tip with a speed. Callers drive the dialog through
 * setProgress and downloadState. onStop tears down the task, the timer and the subscription.
 * Unlike the template dialog it has no cancel callback, so the option button only dismisses the
 * dialog.
 */
package com.garmedex.template.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.garmedex.common.rx_bus.RxBean
import com.garmedex.common.rx_bus.RxBus
import com.garmedex.common.utils.NetSpeedTimerTask
import com.garmedex.common.widget.CircularProgressView
import com.garmedex.template.R

import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.Timer

class DownLoadMaterialDialog : Dialog {

    private var netSpeedTimerTask: NetSpeedTimerTask? = null
    private var timer: Timer? = null
    private var rxDispose: Disposable? = null
    private var progressBar: CircularProgressView? = null
    private var tvProgress: TextView? = null
    private var tvTip: TextView? = null
    private var tvOption: TextView? = null
    // Speed ticks change the tip only while downloading, not after a failure or completion.
    private var isDownloading = true

    companion object {
        /**
         * downloadState matches these values as the literals -1 and 0.
         */
        const val SOURCE_DOWNLOADING = 1
        const val SOURCE_DOWNLOAD_SUCCESS = 0
        const val SOURCE_DOWNLOAD_FAILED = -1
    }

    constructor(context: Context) : this(context, R.style.CommonDialogTheme)

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_case_source_prepare)
        window?.decorView?.setPadding(0, 0, 0, 0)

        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window?.attributes = layoutParams
        setCanceledOnTouchOutside(false)
        // initView looks up views from the content view, so it must follow setContentView.
        initView()
    }

    private fun initView() {
        progressBar = findViewById(R.id.progress)
        tvProgress = findViewById(R.id.tv_progress)
        tvOption = findViewById(R.id.tv_option)
        tvTip = findViewById(R.id.tv_tip)
        tvOption?.setOnClickListener {
            // No callback reaches the caller here, so pressing the button under any label only
            // closes the dialog.
            dismiss()
        }

        timer = Timer()
        netSpeedTimerTask = NetSpeedTimerTask()
        // The task runs after a 100 ms delay and then once a second.
        timer?.schedule(netSpeedTimerTask, 100, 1000)
        rxDispose = RxBus.getIntanceBus().doSubscribe(RxBean<Any>()::class.java, {
            if (it.event == "net_speed" && isDownloading) {
                // For example, 3072 shows as "3.00m/s", while 800 is appended unchanged as
                // "800k/s" (or "800.0k/s" if it arrives as a float).
                if ((it.t as Number).toFloat() >= 1024.0f) {
                    val bigDecimal = BigDecimal((it.t as Number).toFloat().div(1024).toDouble())
                    tvTip?.text = "下载中..." + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "m/s"
                } else {
                    tvTip?.text = "下载中..." + it.t + "k/s"
                }
            }
        }, {

        })
    }

    /**
     * Updates the ring and the label with the same value; the value is not clamped here.
     */
    fun setProgress(progress: Int) {
        Log.e("hh", "progress->${progress}")
        progressBar?.setProgress(progress)
        tvProgress?.text = "$progress%"
    }

    /**
     * -1 is failed, 0 is success and any other value is treated as downloading. Later speed events
     * overwrite the tip text set here only in the downloading state.
     */
    fun downloadState(state: Int) {
        // Any state other than -1 or 0 turns speed-driven tip updates back on.
        isDownloading = state != -1 && state != 0
        when (state) {
            -1 -> {
                tvOption?.setTextColor(context.getColor(R.color.white_a0))
                tvOption?.setBackgroundResource(R.drawable.shape_3872ff_8dp)
                tvOption?.text = "重试"
                tvTip?.text = "素材下载失败，点击重试…"
            }
            0 -> {
                tvOption?.setTextColor(context.getColor(R.color.color_BABAC2))
                tvOption?.setBackgroundResource(R.drawable.shape_bg_3e3e48_8dp)
                tvOption?.text = "关闭"
                tvTip?.text = "素材下载完成"
            }
            else -> {
                tvOption?.setTextColor(context.getColor(R.color.color_BABAC2))
                tvOption?.setBackgroundResource(R.drawable.shape_bg_3e3e48_8dp)
                tvOption?.text = "取消"
                tvTip?.text = "下载中…"
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // These three calls undo what initView started.
        netSpeedTimerTask?.cancel()
        timer?.cancel()
        rxDispose?.dispose()
    }

}
