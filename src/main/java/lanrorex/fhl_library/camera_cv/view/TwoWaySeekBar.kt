/*
 * Implements a horizontal slider whose filled bar grows left or right from the middle of the view,
 * with a thumb image at the bar's moving end. The value is held in progress within min and max,
 * and setting any of these three calls invalidate. onDraw maps the value to pixels relative to the
 * midpoint of the range. A touch does not jump the value to the finger: ACTION_DOWN records a
 * starting point, and each later move or release goes through handleEventProgress, which shifts
 * the value by the drag distance, clamps it, snaps it on release and notifies the listener.
 */
package lanrorex.fhl_library.camera_cv.view

import lanrorex.fhl_library.camera_cv.R
import lanrorex.fhl_library.camera_cv.util.Utils
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 *
 * @Description: 双向SeekBar
 */
class TwoWaySeekBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    private val paint: Paint by lazy {
        Paint().apply { isAntiAlias = true }
    }
    private val bgColor: Int by lazy {
        Color.parseColor("#52FFFFFF")
    }
    private val progressColor: Int by lazy {
        Color.parseColor("#FED01B")
    }
    /**
     * Both rects start as full-width bars of PROGRESS_HEIGHT centred vertically. onSizeChanged
     * refreshes their vertical bounds, and onDraw rewrites their horizontal ones.
     */
    private val bgRect: RectF by lazy {
        RectF(0f, (height - PROGRESS_HEIGHT) / 2f, width.toFloat(), (height + PROGRESS_HEIGHT) / 2f)
    }
    private val bitmapRect: RectF by lazy {
        RectF()
    }
    private val progressBitmap: Bitmap by lazy {
        val option = BitmapFactory.Options()
        // Turns off density scaling so the bitmap keeps the resource's pixel size. Its width both
        // centres the thumb and sets the size of the square it is drawn in.
        option.inScaled = false
        BitmapFactory.decodeResource(resources, R.drawable.cv_progress_exposure, option)
    }
    private val progressRect: RectF by lazy {
        RectF(0f, (height - PROGRESS_HEIGHT) / 2f, width.toFloat(), (height + PROGRESS_HEIGHT) / 2f)
    }
    /**
     * Finger x and value at ACTION_DOWN. Each later move computes the new value from these, not
     * from the previous move.
     */
    private var actionDownX = 0f
    private var actionDownProgress = 0f

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }
    var min: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The setter does not clamp; only touch input is held within min and max.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }
    var twoWaySeekbarListener: TwoWaySeekbarListener? = null

    override fun onDraw(canvas: Canvas?) {
        paint.color = bgColor
        val round = PROGRESS_HEIGHT / 2
        if (bgRect.left < EDGE_SIZE) {
            bgRect.left = EDGE_SIZE
        } else if (bgRect.right > width - EDGE_SIZE) {
            bgRect.right = width - EDGE_SIZE
        }
        canvas?.drawRoundRect(bgRect, round, round, paint)

        paint.color = progressColor
        // This is integer division. Min -50 and max 50 give 0, while 0 and 101 give 50.
        val centerX = (this.max + this.min) / 2
        // This is float division. Width 300 over a range of 100 gives 3 px per unit, and width
        // 350 gives 3.5.
        val pixelProgress = this.width.toFloat() / (this.max - this.min)
        // Example: width 300, range -50..50 and progress 20 give a bar from 150 to 150 + 20 * 3 =
        // 210, with the thumb centred on 210.
        if (progress >= centerX) {
            progressRect.left = (width / 2).toFloat()
            progressRect.right = progressRect.left + (progress - centerX) * pixelProgress
            bitmapRect.left = progressRect.right - progressBitmap.width / 2f
        } else {
            progressRect.right = (width / 2).toFloat()
            progressRect.left = progressRect.right - (centerX - progress) * pixelProgress
            bitmapRect.left = progressRect.left - progressBitmap.width / 2f
        }
        // Keeps the whole thumb inside the view even when the bar end reaches an edge.
        if (bitmapRect.left < 0) {
            bitmapRect.left = 0f
        } else if (bitmapRect.left > (width - progressBitmap.width)) {
            bitmapRect.left = (width - progressBitmap.width).toFloat()
        }
        bitmapRect.right = bitmapRect.left + progressBitmap.width

        if (progressRect.left < EDGE_SIZE) {
            progressRect.left = EDGE_SIZE
        } else if (progressRect.right > width - EDGE_SIZE) {
            progressRect.right = width - EDGE_SIZE
        }
        canvas?.drawRect(progressRect, paint)

        // The vertical extent uses the bitmap's width, so the thumb is drawn as a square of that
        // side centred on the track.
        bitmapRect.top = (height - progressBitmap.width) / 2f
        bitmapRect.bottom = (this.height + progressBitmap.width) / 2f
        canvas?.drawBitmap(progressBitmap, null, bitmapRect, null)
    }

    /**
     * Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture coming
     * to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                actionDownX = event.x
                actionDownProgress = progress
            }
            MotionEvent.ACTION_MOVE -> {
                handleEventProgress(false, event)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                handleEventProgress(true, event)
            }
        }
        return true
    }

    private fun handleEventProgress(isEnd: Boolean, event: MotionEvent?) {
        if (event != null) {
            // Drag distance in value units: dragging 60 px on a 300 px view with range 100 adds
            // 20.
            val tmp = ((event.x - actionDownX) * ((this.max - this.min).toFloat() / this.width))
            val moveProgress: Float = tmp
            var nextProgress = actionDownProgress + moveProgress
            if (nextProgress > max) {
                nextProgress = max.toFloat()
            } else if (nextProgress < min) {
                nextProgress = min.toFloat()
            }

            // On release the value snaps to a whole number. toInt truncates toward zero, so 3.6
            // becomes 4 and, when the new value is not positive, -3.6 becomes -4.
            if (isEnd) {
                if (nextProgress > 0) {
                    this.progress = (nextProgress + 0.5f).toInt().toFloat()
                } else {
                    this.progress = (nextProgress - 0.5f).toInt().toFloat()
                }
            } else if (nextProgress != progress) {
                this.progress = nextProgress
            }
            // Called on every move, release and cancel, even when the value did not change.
            twoWaySeekbarListener?.onProgressChanged(progress)
        }
    }

    /**
     * Keeps the track vertically centred after a resize and stretches the background to the new
     * width. The bar's horizontal bounds are recomputed in onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bgRect.apply {
            top = (h - PROGRESS_HEIGHT) / 2f
            right = w.toFloat()
            bottom = (h + PROGRESS_HEIGHT) / 2f
        }
        progressRect.apply {
            top = (h - PROGRESS_HEIGHT) / 2f
            bottom = (h + PROGRESS_HEIGHT) / 2f
        }
    }

    interface TwoWaySeekbarListener {
        fun onProgressChanged(pro: Float)
    }

    companion object {
        /**
         * Track thickness of 4 dp converted to pixels. Half of it is the corner radius of the
         * background.
         */
        private val PROGRESS_HEIGHT = Utils.dp2px(4f).toFloat()
        /**
         * Horizontal inset in raw pixels, applied to both bars but not to the thumb.
         */
        private const val EDGE_SIZE = 14f
    }
}
