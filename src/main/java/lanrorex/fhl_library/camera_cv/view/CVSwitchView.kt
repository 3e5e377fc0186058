/*
 * Draws a toggle switch: a rounded track filled in one of two colors, with a white knob at one end
 * or the other. onSizeChanged builds the track rectangle from the size and padding, computes the
 * knob centers for both ends, and moves the knob to the end that matches isOpen. setOpen either
 * slides the knob's x between those two centers or jumps it there. onDraw reads the shared
 * rectangle and knob point on every frame. Until the first onSizeChanged call, both end points are
 * still zero.
 */
package lanrorex.fhl_library.camera_cv.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import lanrorex.fhl_library.camera_cv.util.Utils

class CVSwitchView : View {
    companion object {
        private const val ANIMATION_DURATION = 200L
    }

    private var animator: ValueAnimator? = null

    var isOpen: Boolean = false
        private set

    private val mPaint by lazy {
        Paint().apply { isAntiAlias = true }
    }
    private val openColor by lazy {
        Color.parseColor("#FED01B")
    }
    private val closeColor by lazy {
        Color.parseColor("#29293D")
    }

    private val bgRect by lazy {
        RectF()
    }
    private val circlePoint by lazy {
        PointF()
    }
    private val circlePadding by lazy {
        Utils.dp2px(2f)
    }

    private val openedCirclePoint by lazy {
        PointF()
    }
    private val closedCirclePoint by lazy {
        PointF()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    /**
     * isOpen is set before anything else, so the track color changes right away. Only the knob's x
     * is animated; its y stays at the value set by the last jump or by onSizeChanged.
     */
    fun setOpen(opened: Boolean, needAnimation: Boolean) {
        this.isOpen = opened
        if (needAnimation) {
            // Stopping the previous animator and removing its listener keeps two animators from
            // writing circlePoint.x at the same time.
            animator?.cancel()
            animator?.removeAllUpdateListeners()
            animator = ValueAnimator(
            ).apply {
                if (isOpen) {
                    setFloatValues(
                        closedCirclePoint.x,
                        openedCirclePoint.x
                    )
                } else {
                    setFloatValues(
                        openedCirclePoint.x,
                        closedCirclePoint.x
                    )
                }
                addUpdateListener {
                    // The cast holds because the values came from setFloatValues.
                    circlePoint.x = it.animatedValue as Float
                    invalidate()
                }
            }

            animator?.duration = ANIMATION_DURATION
            animator?.start()
        } else {
            animator?.cancel()
            if (opened) {
                circlePoint.set(openedCirclePoint.x, openedCirclePoint.y)
            } else {
                circlePoint.set(closedCirclePoint.x, closedCirclePoint.y)
            }
            invalidate()
        }
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (this.isOpen) {
            mPaint.color = openColor
        } else {
            mPaint.color = closeColor
        }
        // A corner radius of half the height gives the track round ends; a track 30px tall gets a
        // 15px radius.
        canvas?.drawRoundRect(
            bgRect,
            bgRect.height() / 2,
            bgRect.height() / 2,
            mPaint
        )
        mPaint.color = Color.WHITE
        // The knob radius is half the track height minus circlePadding, so the gap above and below
        // the knob equals circlePadding.
        canvas?.drawCircle(
            circlePoint.x,
            circlePoint.y,
            bgRect.height() / 2 - circlePadding,
            mPaint
        )

    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The end points are about to change, so a running slide is stopped and the knob is placed
        // at the end that matches isOpen.
        animator?.cancel()
        bgRect.top = paddingTop.toFloat()
        bgRect.bottom = h - paddingBottom.toFloat()
        bgRect.left = paddingStart.toFloat()
        bgRect.right = width - paddingEnd.toFloat()

        // With paddingStart 0, a track height of 30 and a circlePadding of 4, the center x is 19
        // and the radius is 11. The knob's edge then sits 8 from the track start, which is twice
        // the top and bottom gap.
        closedCirclePoint.set(
            paddingStart + bgRect.height() / 2 + circlePadding,
            (bgRect.bottom + bgRect.top) / 2
        )

        // The mirror of the closed position, measured in from the end using w.
        openedCirclePoint.set(
            w - paddingEnd - bgRect.height() / 2 - circlePadding,
            (bgRect.bottom + bgRect.top) / 2
        )

        if (this.isOpen) {
            circlePoint.set(openedCirclePoint.x, openedCirclePoint.y)
        } else {
            circlePoint.set(closedCirclePoint.x, closedCirclePoint.y)
        }
        invalidate()
    }




}
