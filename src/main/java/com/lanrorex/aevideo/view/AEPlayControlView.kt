package com.lanrorex.aevideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import com.lanrorex.aevideo.databinding.AePlayerSeekbarBinding

/**
 * Seek bar of the preview with the played time on the left and the total time on the right.
 * Progress and max are frame indexes.
 */
class AEPlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSeekBarListener : SeekBar.OnSeekBarChangeListener

    private val binding = AePlayerSeekbarBinding.inflate(LayoutInflater.from(context), this, true)

    fun setListener(listener: OnSeekBarListener?) {
        binding.aeSeekBar.setOnSeekBarChangeListener(listener)
    }

    fun setMax(max: Int) {
        binding.aeSeekBar.max = max
    }

    fun setProgress(progress: Int) {
        binding.aeSeekBar.progress = progress
    }

    fun setStartText(text: String) {
        binding.aeTvStartText.text = text
    }

    fun setCurrentText(text: String) {
        binding.aeTvCurrentText.text = text
    }
}
