/*
 * Shows a bottom-sheet dialog whose seek bar sets the camera's exposure compensation. The bar runs
 * from 0 to max - min, and a position p stands for exposure min + p. On construction the dialog
 * reads the current exposure from the shared NvsStreamingContext, places the thumb and label
 * there, and wires the close button. Each user drag writes the new value back to the streaming
 * context, tells the optional listener and moves the label over the thumb.
 */
package com.pelnedex.business.camera

import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meicam.sdk.NvsStreamingContext
import com.sdk.business.R
import com.sdk.common.utils.ex.fdp
import kotlin.math.absoluteValue

//曝光
class BaoGuangHelper(val activity: Context, val max: Int, val min: Int) {

    private val dialog = BottomSheetDialog(activity, R.style.cut_BottomSheetDialog)

    private val tvProgress by lazy { dialog.findViewById<TextView>(R.id.tv_progress) }
    private val seekBar by lazy { dialog.findViewById<SeekBar>(R.id.seekBar) }

    //设置监听
    private var mListener: BeautyListener? = null

    fun show() {
        dialog.show()
    }

    fun setListener(listener: BeautyListener) {
        mListener = listener
    }

    init {
        //底部的view
        dialog.behavior.isDraggable = false
        dialog.setContentView(R.layout.cut_dialog_record_bao_guang)

        dialog.findViewById<View>(R.id.close)?.setOnClickListener {
            dialog.dismiss()
            dialog.cancel()
        }

        // The thumb and label start from the engine's current exposure, not from a stored value,
        // so reopening the dialog shows whatever was last applied.
        val value = NvsStreamingContext.getInstance().exposureCompensation

        seekBar?.max = max - min
        // The thumb starts at the current exposure. With min = -4 and max = 4 the bar runs 0..8
        // and position 4 is exposure 0.
        seekBar?.progress = (value - min).toInt()
        tvProgress?.text = value.toString()

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Changes made in code are ignored, so only a user drag alters the exposure or
                // notifies the listener.
                if (fromUser) {
                    moveText(progress)
                    tvProgress?.text = (min + progress).toString()
                    NvsStreamingContext.getInstance().setExposureCompensation(min + progress)
                    mListener?.changeProgress(min + progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })


    }

    //seekbar的文字移动
    private fun moveText(progress: Int) {
        // Before the label has been laid out its width is 0, so it is not yet centered over the
        // thumb.
        var textWidth = tvProgress?.width ?: 0
        val left = seekBar!!.left
        val max = seekBar!!.max.absoluteValue
        val sbPadding = 15.fdp
        // This is the whole pixels per step, and integer division drops the remainder: a 330 px
        // bar with 15 px padding and max 8 gives (330 - 30) / 8 = 37. At progress 4 the label's
        // left edge is then left - textWidth/2 + 15 + 148.
        val average = (seekBar!!.width - 2 * sbPadding) / max
        //总长度-font的长度=0-max
        //总长度
        var pox = left - textWidth / 2 + sbPadding + progress * average
        tvProgress?.x = pox.toFloat()
    }

    interface BeautyListener {
        //值发生改变的时候
        fun changeProgress(progress: Int)
    }


}
