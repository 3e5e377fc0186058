/*
 * Turns touch input on this button into record start and end events along two paths. A press held
 * 200 ms runs animatorRunnable, which grows and fades the button and calls onActionStart when that
 * animation ends. A release within 200 ms enters single-tap mode instead: a 3, 2, 1 countdown
 * runs, then onActionStart is called. recordEnd is the shared exit for release, cancel or outside
 * callers: it undoes whichever mode is active and reports onActionEnd once. The touch handler, the
 * posted runnable and the animator callbacks all read and write the same flags on the main thread.
 */
package com.pelnedex.business.audio

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.sdk.business.R
import java.lang.ref.WeakReference

/**
 * 长按录音view
 */
class AudioActionView : FrameLayout {

    /**
     * Weak, so a collected listener makes every callback a silent no-op; it must be set before
     * touches, since ACTION_DOWN asks it isActionCanStart.
     */
    private var listenerRef: WeakReference<OnActionListener>? = null
    /**
     * When false, ACTION_DOWN and ACTION_UP do nothing and the countdown skips onActionStart, but
     * ACTION_CANCEL still runs recordEnd.
     */
    var isCanRecord: Boolean = true
        set(value) {
            field = value
            alpha = if (value) 1.0f else 0.32f
        }
    /**
     * Set to 0 when the listener refuses a start, so a later ACTION_UP sees a huge elapsed time
     * and takes the recordEnd branch rather than single tap.
     */
    private var actionDownTime: Long = 0L
    /**
     * True means no onActionEnd is owed; a long press or single tap clears it, and recordEnd sets
     * it back, so onActionEnd fires at most once per session.
     */
    private var isEnd: Boolean = true
    private var isLongPressed: Boolean = false
    /**
     * While true, ACTION_DOWN only stamps the time and the next ACTION_UP ends the session.
     */
    private var isSingleTab = false
    /**
     * Animator.cancel() calls onAnimationCancel and then onAnimationEnd, so this flag is what
     * stops a cancelled countdown from starting recording.
     */
    private var isSingleTabCancel: Boolean = false

    private val cardAudio: View by lazy { findViewById<View>(R.id.card_audio) }
    private val viewCircle: View by lazy { findViewById<View>(R.id.view_circle) }
    private val ivAudioIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_audio_icon) }
    private val tvCountDown: TextView by lazy { findViewById<TextView>(R.id.tv_count_down) }
    private val cardRecordStop: View by lazy { findViewById<View>(R.id.card_record) }
    /**
     * Over 400 ms cardAudio fades from 1 to 0 while it and viewCircle grow to 1.3x; endAnimatorSet
     * plays the reverse.
     */
    private val startAnimatorSet: AnimatorSet by lazy {
        val alpha = ObjectAnimator.ofFloat(cardAudio, "alpha", 1f, 0f)
        val cardAudioScaleX = ObjectAnimator.ofFloat(cardAudio, "scaleX", 1f, 1.3f)
        val cardAudioScaleY = ObjectAnimator.ofFloat(cardAudio, "scaleY", 1f, 1.3f)
        val viewCircleScaleX = ObjectAnimator.ofFloat(viewCircle, "scaleX", 1f, 1.3f)
        val viewCircleScaleY = ObjectAnimator.ofFloat(viewCircle, "scaleY", 1f, 1.3f)
        AnimatorSet().apply {
            duration = 400
            playTogether(alpha, cardAudioScaleX, cardAudioScaleY, viewCircleScaleX, viewCircleScaleY)
        }
    }
    /**
     * Only the circle grows here; on start the icon and both cards are hidden and the countdown
     * text takes their place.
     */
    private val singleTapAnimatorSet: AnimatorSet by lazy {
        val viewCircleScaleX = ObjectAnimator.ofFloat(viewCircle, "scaleX", 1f, 1.3f)
        val viewCircleScaleY = ObjectAnimator.ofFloat(viewCircle, "scaleY", 1f, 1.3f)
        AnimatorSet().apply {
            duration = 400
            playTogether(viewCircleScaleX, viewCircleScaleY)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    tvCountDown.visibility = View.VISIBLE
                    ivAudioIcon.visibility = View.GONE
                    cardAudio.visibility = View.GONE
                    cardRecordStop.visibility = View.GONE
                }

            })
        }
    }
    /**
     * repeatCount 2 gives three 1 s fades, 3 s in all; the text reads 3 at start, 2 after the
     * first repeat and 1 after the second.
     */
    private val countDownAnimatorSet: ObjectAnimator by lazy {
        val duration = 1000L
        ObjectAnimator.ofFloat(tvCountDown, "alpha", 1f, 0f).apply {
            repeatCount = 2
            this.duration = duration
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {
                    isSingleTabCancel = true
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Reached only on a natural end, so the stop card appears and recording starts
                    // if still allowed.
                    if (!isSingleTabCancel) {
                        cardRecordStop.visibility = View.VISIBLE
                        if (isCanRecord) {
                            listenerRef?.get()?.onActionStart()
                        }
                    }
                }

                override fun onAnimationCancel(animation: Animator) {


                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {
                    // Reset on every start so an earlier cancel does not block this run and the
                    // digit restarts at 3.
                    isSingleTabCancel = false
                    countDown = 3
                    tvCountDown.text = countDown.toString()

                }

            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    countDown--
                    tvCountDown.text = countDown.toString()
                }

                override fun onAnimationEnd(animation: Animator) {


                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
    }

    /**
     * Written only by the countdown listeners and shown in tvCountDown.
     */
    private var countDown: Int = 3//倒计时
    /**
     * Posted 200 ms after ACTION_DOWN; if it runs before release, the gesture is a long press.
     */
    private val animatorRunnable: Runnable by lazy {
        Runnable {
            isLongPressed = true
            isEnd = false
            // Clearing first keeps a single end listener per long press; adding it after start()
            // still works because the end arrives 400 ms later.
            startAnimatorSet.removeAllListeners()
            startAnimatorSet.start()
            startAnimatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // longPressEnd clears isLongPressed before cancelling, and cancel still fires
                    // onAnimationEnd, so this check stops a late onActionStart.
                    if (isCanRecord && isLongPressed) {
                        listenerRef?.get()?.onActionStart()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
        }
    }
    private val endAnimatorSet: AnimatorSet by lazy {
        val alpha = ObjectAnimator.ofFloat(cardAudio, "alpha", 0f, 1f)
        val cardAudioScaleX = ObjectAnimator.ofFloat(cardAudio, "scaleX", 1.3f, 1f)
        val cardAudioScaleY = ObjectAnimator.ofFloat(cardAudio, "scaleY", 1.3f, 1f)
        val viewCircleScaleX = ObjectAnimator.ofFloat(viewCircle, "scaleX", 1.3f, 1f)
        val viewCircleScaleY = ObjectAnimator.ofFloat(viewCircle, "scaleY", 1.3f, 1f)
        AnimatorSet().apply {
            duration = 400
            playTogether(alpha, cardAudioScaleX, cardAudioScaleY, viewCircleScaleX, viewCircleScaleY)
        }
    }

    /**
     * clipChildren and clipToPadding are off so children scaled to 1.3x can draw past the view
     * bounds; all three constructors do the same setup.
     */
    constructor(context: Context) : super(context) {
        clipToPadding = false
        clipChildren = false
        inflate(getContext(), R.layout.cut_audio_action_view, this)
        alpha = 1f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        clipToPadding = false
        clipChildren = false
        inflate(getContext(), R.layout.cut_audio_action_view, this)
        alpha = 1f
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        clipToPadding = false
        clipChildren = false
        inflate(getContext(), R.layout.cut_audio_action_view, this)
        alpha = 1f
    }

    fun setOnActionListener(listener: OnActionListener) {
        listenerRef = WeakReference(listener)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false lets a disabled view pass touches on to its parent.
        if (!isEnabled) {
            return false
        }
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                if (isCanRecord) {
                    if (isSingleTab) {
                        recordEnd()
                    } else {
                        // a release within the long-press delay counts as a single tap
                        if (System.currentTimeMillis() - actionDownTime < 200) {
                            isSingleTab = true
                            // Removing the pending runnable keeps the long-press path from
                            // starting; both single-tap animators then start together.
                            handler?.removeCallbacks(animatorRunnable)
                            singleTapAnimatorSet.start()
                            countDownAnimatorSet.start()
                            listenerRef?.get()?.onActionSingleTab()
                            isEnd = false
                        } else {
                            // Held past 200 ms, so the runnable has already run and this ends the
                            // long press.
                            recordEnd()
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                recordEnd()
            }
            MotionEvent.ACTION_DOWN -> {
                actionDownTime = System.currentTimeMillis()
                if (isCanRecord && !isSingleTab) {
                    val run = listenerRef?.get()
                    // A missing listener yields null, which is not true, so the press is refused.
                    if (run?.isActionCanStart() == true) {
                        listenerRef?.get()?.onActionDown()
                        // handler is null while the view is detached, in which case nothing is
                        // posted and no long press can begin.
                        handler?.postDelayed(animatorRunnable, 200L)
                    } else {
                        actionDownTime = 0L
                    }
                }
            }
        }
        // Every action is consumed, unhandled ones included, so the view keeps getting the rest of
        // the gesture.
        return true
    }

    /**
     * Cancelling leaves scale and visibility mid-animation, so they are set back to rest values by
     * hand; the cancel also sets isSingleTabCancel.
     */
    fun singleTabEnd() {
        if (isSingleTab) {
            isSingleTab = false
            singleTapAnimatorSet.cancel()
            countDownAnimatorSet.cancel()
            tvCountDown.visibility = View.GONE
            cardAudio.visibility = View.VISIBLE
            ivAudioIcon.visibility = View.VISIBLE
            cardRecordStop.visibility = View.GONE
            viewCircle.scaleX = 1f
            viewCircle.scaleY = 1f
            cardAudio.scaleX = 1f
            cardAudio.scaleY = 1f
        }
    }

    /**
     * Only acts after animatorRunnable has run; the reverse animation always starts from the fixed
     * 1.3x end values.
     */
    fun longPressEnd() {
        if (isLongPressed) {
            isLongPressed = false
            handler?.removeCallbacks(animatorRunnable)
            startAnimatorSet.cancel()
            endAnimatorSet.start()
        }
    }

    /**
     * Both mode exits are guarded by their own flags, so calling this in either mode, or twice, is
     * harmless and reports onActionEnd once.
     */
    fun recordEnd() {
        longPressEnd()
        singleTabEnd()
        if (!isEnd) {
            isEnd = true
            listenerRef?.get()?.onActionEnd()
        }
    }

    /**
     * Drops the start and end listeners so a running animation cannot call back after detach.
     */
    override fun onDetachedFromWindow() {
        endAnimatorSet.removeAllListeners()
        startAnimatorSet.removeAllListeners()
        super.onDetachedFromWindow()
    }

    /**
     * isActionCanStart gates each ACTION_DOWN, and onActionStart can come from either the
     * long-press or the countdown path.
     */
    interface OnActionListener {
        fun onActionDown()

        fun onActionSingleTab()

        fun onActionStart()

        fun onActionEnd()

        fun isActionCanStart(): Boolean
    }


}
