/*
 * Shows 3, 2 and 1 in a TextView, each digit scaling from a third to three times its size, then
 * notifies a weakly held listener. The view itself is the Runnable posted to a main-looper
 * handler. Each run shows a digit or finishes, then reposts itself 800 ms later, so the finish
 * callback arrives about 2.4 s after start. cancel stops the chain by clearing the handler and
 * setting a flag.
 */
package lanrorex.fhl_library.camera_cv.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * 三秒倒计时显示，每秒数字带缩放动画
 *
 */
class CVCountdownTimeView : TextView, Runnable {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    companion object {
        private const val DELAY_TIME = 800L
        private const val TOTAL_TIME = 3000L
        private const val MIN_SCALE = 0.33F
        private const val MAX_SCALE = 3F
        private const val ANIMATOR_DURATION = 800L
    }

    var isCounting = false
        private set
    private var timeHandler: Handler? = null
    /**
     * The listener is held weakly, so it must be kept alive elsewhere; if it is collected, the
     * finish callback is skipped.
     */
    private var timerListenerRef: WeakReference<OnTimeChangeListener>? = null
    private var isCancel = false
    private val scaleAnimator: AnimatorSet by lazy {
        val scaleX = ObjectAnimator.ofFloat(this, "scaleX", MIN_SCALE, MAX_SCALE)
        val scaleY = ObjectAnimator.ofFloat(this, "scaleY", MIN_SCALE, MAX_SCALE)
        AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            duration = ANIMATOR_DURATION
        }
    }

    private var currentTime = TOTAL_TIME

    private fun initHandler() {
        if (timeHandler == null) {
            timeHandler = Handler(Looper.getMainLooper())
        }
    }

    fun setTimerListener(listener: OnTimeChangeListener) {
        timerListenerRef = WeakReference(listener)
    }

    fun startCountdown() {
        currentTime = TOTAL_TIME
        isCounting = true
        isCancel = false
        // Clears any pending run from an earlier countdown so that two chains never interleave on
        // restart.
        timeHandler?.removeCallbacksAndMessages(null)
        initHandler()
        timeHandler?.post(this)
    }

    fun cancel() {
        isCounting = false
        scaleAnimator.cancel()
        isCancel = true
        timeHandler?.removeCallbacksAndMessages(null)
    }

    override fun run() {


        if (currentTime <= 0) {
            isCounting = false
            timerListenerRef?.get()?.onTimerFinish()
        } else {
            text = (currentTime / 1000).toString()
            scaleAnimator.cancel()
            scaleAnimator.start()
        }
        // Trace: currentTime 3000, 2000 and 1000 show 3, 2 and 1. At 0 the listener fires, the
        // value drops to -1000, and no further run is posted.
        currentTime -= 1000
        if (!isCancel && currentTime >= 0) {
            timeHandler?.postDelayed(this, 800)
        }
    }

    interface OnTimeChangeListener {

        fun onTimerFinish()

    }


}
