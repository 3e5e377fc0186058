/*
 * Shows a live video window with a transform overlay on which the user can scale, rotate and drag
 * a clip, plus labels for the current time, total time and rotation. Overlay gestures are passed
 * to VideoCutHelper, which holds the clip transform. The overlay is then redrawn from
 * VideoCutHelper.getTransformInfo(). The firstOpt flag makes the reset-button callback fire on the
 * first operation, and reset() sets the flag back. setTotalDuration should run before paused
 * updateCurrent calls, so the end-of-clip check has a real duration.
 */
package com.pelnedex.business.layout

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.pelnedex.business.bean.function.VideoTransformInfo
import com.pelnedex.business.cut_video.VideoCutHelper
import com.pelnedex.business.utils.logI
import com.pelnedex.business.utils.StringUtil
import com.pelnedex.business.view.PlayerVideoTransformView
import com.meicam.sdk.NvsLiveWindowExt
import com.sdk.business.databinding.TransformPlayerLayoutBinding

class TransformPlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
): FrameLayout(context, attrs, def) {

    companion object {
        const val TAG = "TransformPlayerLayout"
    }

    /**
     * Gets the box visibility reported by the transform view, but only after firstOpt has become
     * false.
     */
    var lockBoxVisChangeListener: ((Boolean) ->Unit)? = null
    /**
     * This layout only ever invokes it with true, to ask for the reset button to be shown.
     */
    var resetBtnWatcher: ((Boolean) -> Unit)? = null
    var firstOpt = true
    /**
     * Never set back to true, so only the first lockedScaleZone call records original transforms,
     * even across reset().
     */
    var firstLocked = true

    private val mBinding by lazy { TransformPlayerLayoutBinding.inflate(LayoutInflater.from(context)) }

    val format = "mm:ss"
    /**
     * Uses the same units as the durations passed in. When paused within this distance of the end,
     * the current label snaps to the total.
     */
    val offsetDuration = 80L

    /**
     * Stays -1 until setTotalDuration runs. For any non-negative current value, -1 minus that
     * value is at most 80, so every paused update would call correctDuration.
     */
    var duration = -1L

    init {
        addView(mBinding.root)

        initLiveWindow()
        initTransformView()
    }

    private fun initLiveWindow() {
        logI("initLiveWindow", TAG)
        mBinding.liveWindow.run {
            setFillMode(1)
            setBackgroundColor(0.09f, 0.09f, 0.13f)
        }
    }

    val liveWindow: NvsLiveWindowExt
        get() {
            return mBinding.liveWindow
        }
    fun lockedScaleZone(info: VideoTransformInfo) {
        if (firstLocked) {
            firstLocked = false
            VideoCutHelper.setOriginalTransforms(info)
        }
        mBinding.videoTransformView.run {
            this.visibility = View.VISIBLE
            update(info)
            changeBoxVisibility(true)

            // The reset button and rotation label appear here only if the clip already needs a
            // reset and no operation has run yet.
            if (VideoCutHelper.clipNeedReset() && firstOpt) {
                logI("first option, should show the reset btn")
                firstOpt = false
                resetBtnWatcher?.invoke(true)
                showDegreeView(VideoCutHelper.getClipDegree())
            }
        }
    }

    fun setTotalDuration(total: Long) {
        logI("total duration is $total")
        duration = total
        mBinding.tvTotal.text = StringUtil.getBigDecimalSeconds(total)
    }

    /**
     * Example: duration 5000, paused at 4950 gives 50 <= 80, so the label snaps to the total.
     * Paused at 4000, the label is left unchanged.
     */
    fun updateCurrent(curDuration: Long, playing: Boolean = true) {
        logI("update current $curDuration", TAG)
        if (playing)
            mBinding.tvCurrent.text = StringUtil.getBigDecimalSeconds(curDuration)
        else if (duration - curDuration <= offsetDuration) {
            correctDuration()
        }
    }

    fun clearLockedBox() {
        mBinding.videoTransformView.clearBox()
    }

    /**
     * Compares the formatted label strings, not raw times, and rewrites the current label only
     * when the two strings differ.
     */
    fun correctDuration() {
        val realCur = mBinding.tvCurrent.text.toString()
        val total = mBinding.tvTotal.text.toString()
        if (realCur != total) {
            logI("need correct , current real duration is ${mBinding.tvCurrent.text}")
            mBinding.tvCurrent.text = mBinding.tvTotal.text.toString()
        }
    }

    /**
     * Sets firstOpt back to true, so the next gesture raises the reset button again.
     */
    fun reset() {
        logI("reset", TAG)
        VideoCutHelper.reset()
        showDegreeView(VideoCutHelper.mOriginalAngle)
        firstOpt = true
        clearLockedBox()
    }

    private fun initTransformView() {
        logI("initTransformView", TAG)
        mBinding.videoTransformView.run {
            setOnPipTouchListener(object : PlayerVideoTransformView.OnPipTouchEventListener {
                override fun onTouchDown(curPoint: PointF) {
                    logI("onTouchDown: ", TAG)
                }

                override fun onScaleAndRotate(scale: Float, degree: Float) {
                    logI("onScaleAndRotate: scale $scale degree $degree", TAG)
                    if (firstOpt) {
                        logI("first option, should show the reset btn")
                        firstOpt = false
                        resetBtnWatcher?.invoke(true)
                    }
                    // Float.MAX_VALUE is treated as no rotation
                    val deg = if (degree == Float.MAX_VALUE) 0f else degree
                    VideoCutHelper.transformVideoClip(scale, deg)
                    update(VideoCutHelper.getTransformInfo())

                    changeBoxVisibility(VideoCutHelper.checkTransformInfoBoxVisible())
                    showDegreeView(VideoCutHelper.getClipDegree())
                }

                override fun onDrag(enable: Boolean, prePointF: PointF, nowPointF: PointF) {
                    // Runs before the enable check, so even a disabled drag counts as the first
                    // operation.
                    if (firstOpt) {
                        logI("first option, should show the reset btn")
                        firstOpt = false
                        resetBtnWatcher?.invoke(true)
                    }
                    if (!enable) return
                    VideoCutHelper.translateVideoClip(prePointF, nowPointF)
                    update(VideoCutHelper.getTransformInfo())

                    changeBoxVisibility(VideoCutHelper.checkTransformInfoBoxVisible())
                }

                override fun onTouchUp(curPoint: PointF) {
                    logI("onTouchUp: ", TAG)
                }

            })

            setOnVisibilityChangeListener { if(!firstOpt) lockBoxVisChangeListener?.invoke(it) }
        }
    }

    private fun showDegreeView(deg: Float) {
        val tv = mBinding.tvRotate
        // Only an exact 0 hides the label, so a value such as 0.3 still shows as "0°".
        if (deg != 0f) {
            if (tv.visibility != View.VISIBLE) {
                tv.visibility = View.VISIBLE
            }
            // Math.rint rounds ties to even: 45.5 gives 46 and 44.5 gives 44.
            val rotation = Math.rint(deg.toDouble()).toFloat().toInt()
            tv.text = "$rotation°"
        } else {
            tv.visibility = View.GONE
        }
    }

}
