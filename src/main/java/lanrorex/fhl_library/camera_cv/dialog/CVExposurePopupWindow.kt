/*
 * Shows a transparent, focusable popup above an anchor view with a seek bar and a text label,
 * seeded from CVCameraStaticParams.getExposure() each time it is shown. Seek bar changes and the
 * addProgress/reduceProgress steps of 0.1 update the label and pass the value to progressChange.
 * Each show, touch or step restarts a main-thread timer: after one second the content drops to
 * half opacity, and after two seconds a 300 ms fade to transparent runs and then dismisses the
 * window. Dismissing clears pending timers and the fade listener, so a stale fade cannot dismiss
 * the window again.
 */
package lanrorex.fhl_library.camera_cv.dialog

import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.camera.CVCameraStaticParams
import lanrorex.fhl_library.camera_cv.util.Utils
import lanrorex.fhl_library.camera_cv.view.TwoWaySeekBar
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import java.math.RoundingMode
import java.text.DecimalFormat

class CVExposurePopupWindow(private val context: Context, val max: Int, val min: Int) :
    PopupWindow() {
    /**
     * 97 dp in pixels, subtracted from the anchor's screen Y in show() to place the popup above
     * the anchor.
     */
    private val contentHeight: Int by lazy { Utils.dp2px(97f).toInt() }
    private val seekBar by lazy { contentView?.findViewById<TwoWaySeekBar>(R.id.seekBar)  }
    private val tvProgress: TextView? by lazy { contentView?.findViewById<TextView>(R.id.tv_progress) }

    var progressChange: ((Float) -> Unit)? = null

    private val alphaRunnable: Runnable by lazy {
        Runnable {
            contentView.alpha = 0.5f
        }
    }

    private val dismissRunnable by lazy {
        Runnable {
            animatorDismiss()
        }
    }

    /**
     * Fades from 0.5 to 0, picking up where alphaRunnable leaves the content. It is built once and
     * reused, so its listeners are reset before each use.
     */
    private val disMissAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(contentView, "alpha", 0.5f, 0f).apply {
            duration = 300
        }
    }

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    init {
        initPopupWindow()
    }

    private val formate by lazy {
        DecimalFormat("#.#").apply {
            roundingMode = RoundingMode.HALF_UP
        }
    }

    private fun initPopupWindow() {
        this.contentView =
            LayoutInflater.from(context).inflate(R.layout.cv_exposure_popup_window, null, false)
        this.width = FrameLayout.LayoutParams.WRAP_CONTENT
        this.height = FrameLayout.LayoutParams.WRAP_CONTENT
        this.isFocusable = true
        this.isOutsideTouchable = true
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        seekBar?.max = max
        seekBar?.min = min
        seekBar?.twoWaySeekbarListener = (object : TwoWaySeekBar.TwoWaySeekbarListener {
            override fun onProgressChanged(pro: Float) {
                tvProgress?.text = getProgressText(pro)
                progressChange?.invoke(pro)
            }
        })

        // Returning false leaves the event to the seek bar so dragging still works; the touch only
        // restarts the fade timer.
        seekBar?.setOnTouchListener { _, _ ->
            handleDismiss()
            false
        }
    }

    private fun updateProgress() {
        val exposeProgress = CVCameraStaticParams.getExposure()

        seekBar?.progress = exposeProgress
        tvProgress?.text = getProgressText(exposeProgress)
    }

    fun addProgress() {
        seekBar?.let {
            // Steps only while below max; at max the value stays put, but the timer is still
            // restarted.
            if (it.progress < it.max) {
                it.progress = it.progress + 0.1f
                tvProgress?.text = getProgressText(it.progress)
                progressChange?.invoke(it.progress)
            }
            handleDismiss()
        }


    }

    fun reduceProgress() {
        seekBar?.let {
            // Mirrors addProgress: steps down only while above min and restarts the timer either
            // way.
            if (it.progress > it.min) {
                it.progress = it.progress - 0.1f
                tvProgress?.text = (getProgressText(it.progress))
                progressChange?.invoke(it.progress)
            }
            handleDismiss()
        }
    }

    /**
     * Formats with at most one decimal, rounding half up. For example, -0.04 formats as "-0",
     * which is replaced with "0" so the label never shows a signed zero.
     */
    private fun getProgressText(progress: Float): String {
        var text = formate.format(progress)
        if ("-0" == text) {
            text = "0"
        }
        return text
    }

    private fun handleDismiss() {
        // Listeners go first so that cancelling a running fade does not reach dismiss().
        disMissAnimator.removeAllListeners()
        disMissAnimator.cancel()
        // Restores full opacity in case alphaRunnable or the fade had already dimmed the content.
        contentView.alpha = 1f
        // A null token clears every pending runnable on this handler, so only the new pair remains
        // and the countdown starts over from this interaction.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(alphaRunnable, HALF_ALPHA)
        mainHandler.postDelayed(dismissRunnable, DISMISS_TIME)
    }

    fun show(anchor: View?) {
        contentView.alpha = 1f
        updateProgress()

        // Positioning runs in a later main-thread pass through the anchor's post. With a null
        // anchor nothing is shown.
        anchor?.post {
            val xy = IntArray(2)
            anchor.getLocationOnScreen(xy)
            // For example, an anchor at y = 800 with 97 dp = 291 px at 3x density gives an offsetY
            // of 509.
            val offsetY = xy[1] - contentHeight
            showAtLocation(anchor, Gravity.TOP, 0, offsetY)
        }

        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed(alphaRunnable, HALF_ALPHA)
        mainHandler.postDelayed(dismissRunnable, DISMISS_TIME)
    }

    /**
     * PopupWindows dismiss
     */
    internal fun animatorDismiss() {
        // Drops any listener from an earlier run so only one dismiss() is attached.
        disMissAnimator.removeAllListeners()
        val listener = object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Runs only when the fade completes; handleDismiss removes this listener before
                // cancelling, so a cancelled fade never reaches here.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        }
        disMissAnimator.addListener(listener)
        disMissAnimator.start()
    }

    /**
     * Every dismissal, including outside touches handled by PopupWindow, also stops pending timers
     * and detaches the fade listener.
     */
    override fun dismiss() {
        mainHandler.removeCallbacksAndMessages(null)
        disMissAnimator.removeAllListeners()
        super.dismiss()
    }

    companion object {
        /**
         * Both delays are in milliseconds, counted from the latest show or interaction.
         */
        private const val DISMISS_TIME=2000L
        private const val HALF_ALPHA=1000L

    }
}
