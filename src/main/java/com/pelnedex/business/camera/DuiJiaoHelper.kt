/*
 * Shows a bottom sheet with a slider that sets the zoom of the shared NvsStreamingContext instance
 * and passes each new value to an optional listener. The slider range comes from max, and on every
 * change a label shows "X" plus progress+1 and is moved so it sits over the thumb. The listener is
 * read on each change, so setListener may be called after construction, before or after show().
 */
package com.pelnedex.business.camera

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meicam.sdk.NvsStreamingContext
import com.sdk.business.R
import com.sdk.common.utils.ex.getFdp

class DuiJiaoHelper(
    private val activity : Context ,
    private val max : Int
) {
    private val dialog :BottomSheetDialog = BottomSheetDialog(activity, R.style.cut_BottomSheetDialog)

    private val tvProgress: TextView? by lazy {
        dialog.findViewById(R.id.tv_progress)
    }
    private val seekBar: SeekBar? by lazy {
        dialog.findViewById(R.id.seekBar)
    }

    init {

        val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
        // Dragging is turned off so a swipe on the slider cannot move or close the sheet.
        behavior.isDraggable = false
        dialog.setContentView(R.layout.cut_dialog_record_dui_jiao)
        dialog.findViewById<View>(R.id.close)?.setOnClickListener{
            dialog.dismiss()
            dialog.cancel()
        }
        // max must be non-zero, because moveText divides by it.
        seekBar?.max = max
        seekBar?.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                moveText(progress)
                // The label counts from one, so progress 0 reads "X1".
                tvProgress?.text = "X${progress+1}"
                val nvsStreamingContext :NvsStreamingContext = NvsStreamingContext.getInstance()
                nvsStreamingContext.zoom = progress
                mListener?.changeProgress(progress)

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }


        })
        // Posting defers the first placement until after layout; before that, the widths moveText
        // reads are still zero.
        tvProgress?.post {
            moveText(0)
        }

    }

    fun getActivity() = activity
    fun getMax() = max
    fun show(){
        dialog.show()
    }
    private var mListener: BeautyListener? = null
    interface BeautyListener {
        fun changeProgress(progress: Int)
    }
    fun setListener(listener: BeautyListener) {
        this.mListener = listener
    }
    private fun moveText(progress: Int){
        val textWidth: Int = tvProgress?.width?:0

        // Throws if the layout has no seekBar view.
        val left = seekBar!!.left

        val all = Math.abs(seekBar!!.max)
        val bitmapDw = getFdp(15)
        // Integer step per unit. With width 330, inset 15 and max 10: (330-30)/10 = 30, so at
        // progress 4 with left 20 and label width 40, x = 20-20+15+120 = 135.
        val jiange = (seekBar!!.width - (2*bitmapDw)) / all

        val pox = left-(textWidth/2)+bitmapDw + progress * jiange
        tvProgress?.x = pox.toFloat()
    }
}
