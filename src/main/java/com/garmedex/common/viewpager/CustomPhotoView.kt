/*
 * Shows one bitmap fitted to the view and lets the user pinch-zoom, double-tap to toggle zoom,
 * drag and fling it. getDrawableSize works out the fitted rectangle and the minimum, double-tap
 * and maximum scales each time the bitmap or view size changes. onDraw scales the canvas about the
 * view centre by currentScale and shifts it by offsetX/offsetY. Gesture callbacks change those
 * values, and fixOffsets clamps the offsets to the range from getMaxOffsetX/getMaxOffsetY.
 * dispatchTouchEvent decides whether the parent may intercept: always blocked while zoomed,
 * otherwise allowed only for a single-finger move pushing against an edge the image already
 * touches.
 */
package com.garmedex.common.viewpager

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.garmedex.common.R

class CustomPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    // 初始状态是否充满宽度
    private var isHorizontal = false
    /**
     * Edges of the fitted bitmap rectangle at scale 1, in view pixels, written by getDrawableSize
     * and copied into drawableDrawRectF.
     */
    var bTop = 0f
    var bLeft = 0f
    var bRight = 0f
    var bBottom = 0f

    /**
     * Source rectangle covering the whole bitmap.
     */
    private val drawableRect by lazy { Rect() }
    /**
     * Destination rectangle at scale 1; it stays empty until getDrawableSize runs, and both the
     * currentScale setter and onDraw check for that.
     */
    private val drawableDrawRectF: RectF by lazy { RectF() }
    /**
     * Scale at which the image fills the view width: 1 for wide images, larger for tall ones; it
     * is the pinch minimum and the double-tap "zoomed out" value.
     */
    private var initToWidthScale = 0f
    /**
     * Double-tap target, set to initToWidthScale + 2; maxScale (initToWidthScale + 4) caps
     * pinching.
     */
    private var bigScale = 0f
    private var maxScale = 0f
    /**
     * Last pointer position seen by dispatchTouchEvent, used to get the direction of each
     * single-finger move.
     */
    val cacheClick by lazy { PointF() }
    private var toLeftEdge = false
    private var toTopEdge = false
    private var toRightEdge = false
    private var toBottomEdge = false
    /**
     * Screen-pixel shift of the image centre from the view centre; positive moves the image right
     * or down.
     */
    var offsetX = 0f
    var offsetY = 0f

    private val myGestureDetector: GestureDetector by lazy {
        GestureDetector(context, MyGestureDetector())
    }

    /**
     * Called with the new zoomed state by changeBigStatus on every double tap and every pinch
     * step.
     */
    var needTouchEventListener: ((Boolean) -> Unit)? = null

    val matrixDraw: Matrix by lazy {
        Matrix()
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, PhotoScaleGestureListener())
    }

    private var mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var mPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)

    var onClickListener: (() -> Unit)? = null

    /**
     * Public so ObjectAnimator can drive it through its setter; each frame rescales and clamps the
     * offsets.
     */
    var currentScale = 1f
        set(changeValue) {
            if (drawableDrawRectF.isEmpty) return

            // Half heights before and after the change; only their ratio is used below.
            val lastHeight =
                ((drawableDrawRectF.bottom - drawableDrawRectF.top) / 2) * field
            val currentHeight =
                ((drawableDrawRectF.bottom - drawableDrawRectF.top) / 2) * changeValue
            field = changeValue

            // Scaling the offsets by new/old scale keeps the same image point under the view
            // centre, e.g. offsetX 100 at scale 2 becomes 150 at scale 3.
            offsetX *= (currentHeight / lastHeight)
            offsetY *= currentHeight / lastHeight
            //改变值
            fixOffsets()
            invalidate()
        }

    private var mObjectAnimatorScale: ValueAnimator? = null

    /**
     * Setting a bitmap recomputes the fitted rectangle and scales, which resets zoom and offsets.
     */
    var drawable: Bitmap? =
        ContextCompat.getDrawable(context, R.mipmap.placeholder_cover_1v1)?.toBitmap()
        set(value) {
            field = value
            value?.let {
                getDrawableSize(it.width, field?.height ?: 0)
            }
            postInvalidateOnAnimation()
        }
    private var rect: Rect? = null
    private var overScroller: OverScroller? = null

    init {
        mObjectAnimatorScale?.duration = 300

        this.toTopEdge = true
        this.toRightEdge = true
        this.toBottomEdge = true
        this.initToWidthScale = 1f
        init()
    }

    private fun init() {
        mPaint.color = Color.RED
        mPaint.strokeWidth = 4.0f

        mPaint1.color = Color.GREEN
        mPaint1.strokeWidth = 4.0f
        mPaint1.style = Paint.Style.FILL
        overScroller = OverScroller(context)
    }


    /**
     * Toggles zoom. When fully zoomed out it animates forward from initToWidthScale to bigScale.
     * Otherwise it sets the range initToWidthScale..currentScale and reverses, so it runs from the
     * current scale back down to the minimum. The zoomed state is reported before the animation
     * starts.
     */
    private fun execuAnitation(): ValueAnimator {

        if (mObjectAnimatorScale == null) mObjectAnimatorScale =
            ObjectAnimator.ofFloat(this, "currentScale", 0f)

        val min = initToWidthScale
        val max = currentScale

        if (min == max) {
            mObjectAnimatorScale?.setFloatValues(min, bigScale)
            changeBigStatus(true)
            mObjectAnimatorScale?.start()
        } else {
            mObjectAnimatorScale?.setFloatValues(min, currentScale)
            changeBigStatus(false)
            mObjectAnimatorScale?.reverse()
        }

        return mObjectAnimatorScale!!
    }

    /**
     * The fitted rectangle depends on the view size, so it is rebuilt here.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        drawable?.let {
            getDrawableSize(it.width, it.height)
        }
    }

    /**
     * Compares aspect ratios to choose the fit. Example: view 1000x2000, bitmap 500x2000 gives 1.0
     * > 0.5, so the image is tall. heightScale is 1, bWidthReal is 500, and the rectangle spans x
     * 250..750. initToWidthScale is 1000/500 = 2 and offsetY is 2*1000 - 1000 = 1000, which equals
     * getMaxOffsetY at that scale, so the top of the image shows first.
     */
    private fun getDrawableSize(bWidth: Int, bHeight: Int) {
        val visiualCenterWidth = width / 2f
        val visiualCenterHeight = height / 2f


        if ((bHeight / height.toFloat()) > (bWidth / width.toFloat())) {// 竖直图片

            isHorizontal = false

            // 竖直都填满
            val heightScale = height / bHeight.toFloat()

            val bWidthReal = bWidth * heightScale
            val halfW = bWidthReal / 2
            bTop = 0f
            bLeft = visiualCenterWidth - halfW
            bRight = visiualCenterWidth + halfW
            bBottom = height.toFloat()
            initToWidthScale = width.toFloat() / bWidthReal
            offsetY = (initToWidthScale * visiualCenterHeight) - visiualCenterHeight
        } else { // 水平图片

            // The image fits to the width and is centred vertically, so no extra scale is needed
            // to fill the width.
            isHorizontal = true

            //水平方向充满
            val widthScale = width / bWidth.toFloat()
            val bHeightReal = bHeight * widthScale
            val bHeightRealHalf = bHeightReal / 2
            bTop = visiualCenterHeight - bHeightRealHalf
            bLeft = 0f
            bRight = width.toFloat()
            bBottom = visiualCenterHeight + bHeightRealHalf

            initToWidthScale = 1f
            offsetY = 0f
        }
        drawableRect.set(0, 0, bWidth, bHeight)
        drawableDrawRectF.set(bLeft, bTop, bRight, bBottom)
        // The currentScale setter rescales and clamps the offsets; saving offsetY and restoring it
        // afterwards keeps the start position computed above, with offsetX centred.
        val baseOffsetY = offsetY
        currentScale = initToWidthScale
        offsetX = 0f
        offsetY = baseOffsetY
        bigScale = initToWidthScale + 2
        maxScale = initToWidthScale + 4
    }

    /**
     * Compares truncated Int values, so offsets within a fraction of a pixel of a limit count as
     * being at that edge.
     */
    private fun calculationEdge(xMaxOffset: Float, yMaxOffset: Float) {
        toLeftEdge = offsetX.toInt() == xMaxOffset.toInt()
        toTopEdge = offsetY.toInt() == yMaxOffset.toInt()
        toRightEdge = offsetX.toInt() == -xMaxOffset.toInt()
        toBottomEdge = offsetY.toInt() == -yMaxOffset.toInt()
    }

    // 是否允许触控事件
    var changeEnable = true

    /**
     * The scale detector sees every event; the gesture detector is skipped during a pinch so two
     * fingers do not also scroll. Returning true keeps the rest of the gesture coming here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!changeEnable) return super.onTouchEvent(event)

        scaleGestureDetector.onTouchEvent(event)
        if (!scaleGestureDetector.isInProgress) {
            myGestureDetector.onTouchEvent(event)
        }
        return true
    }

    /**
     * Runs before onTouchEvent and only sets the parent's permission to intercept; the event is
     * always passed on.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!changeEnable) return super.dispatchTouchEvent(event)

        var isgbd = false

        when (isBig) {
            true -> {
                // A new touch while zoomed stops a running fling, because FlingRunner stops
                // reposting once cancelFling is true.
                if (event?.actionMasked == MotionEvent.ACTION_DOWN) cancelFling = true
                parent.requestDisallowInterceptTouchEvent(true)
                return super.dispatchTouchEvent(event)
            }
            else -> {

                when (event?.actionMasked) {
                    MotionEvent.ACTION_MOVE -> {
                        // Multi-finger moves are kept from the parent so pinches reach this view.
                        if (event.pointerCount != 1) {
                            parent.requestDisallowInterceptTouchEvent(true)
                            return super.dispatchTouchEvent(event)
                        } else {

                            // Previous minus current, so a positive distanceX means the finger
                            // moved left.
                            val distanceX = cacheClick.x - event.x
                            val distanceY = cacheClick.y - event.y
                            // 这里需要判断移动之前的位置和移动之后的位置是否都出于对应的边缘

                            // cacheClick 初始值在同一类型点击first 即down 这里看作第一个点可以减少一次判断的过程
                            cacheClick.set(event.x, event.y)
                            // getEdge: true 移动到边, false 中间移动   这里是手指滑动过程中
                            isgbd = !getEdge(distanceX, distanceY)
                        }
                    }

                    // A new gesture starts blocked; the parent can only take it later, on a move
                    // that hits an edge.
                    MotionEvent.ACTION_DOWN -> {
                        cacheClick.set(event.x, event.y)
                        cancelFling = true
                        isgbd = true
                    }

                    // Actions not listed here, such as cancel, leave isgbd false and let the
                    // parent intercept.
                    MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP -> {
                        isgbd = true
                    }
                }

            }
        }
        Log.e("xx", "是否阻止拦截==" + isgbd)
        parent.requestDisallowInterceptTouchEvent(isgbd)

        return super.dispatchTouchEvent(event)
    }

    /**
     * Uses the dominant axis and returns true when the offset is already at the limit the move
     * pushes toward. Example: a finger moving right (distanceX < 0) would raise offsetX, so it is
     * at the edge once offsetX reaches +xMaxOffset.
     */
    private fun getEdge(distanceX: Float, distanceY: Float): Boolean {
        return if (Math.abs(distanceX) > Math.abs(distanceY)) { // 左右滑动
            val xMaxOffset = getMaxOffsetX()

            when (distanceX < 0) {
                true -> {
                    offsetX.toInt() == xMaxOffset.toInt()
                }
                else -> {
                    offsetX.toInt() == -xMaxOffset.toInt()
                }
            }

        } else { // 上下滑动
            // A positive distanceY (finger moving up) lowers offsetY, so the limit checked is
            // -yMaxOffset.
            when (distanceY > 0) {
                true -> {
                    val yMaxOffset = getMaxOffsetY()
                    offsetY.toInt() == -yMaxOffset.toInt()
                }
                else -> {
                    val yMaxOffset = getMaxOffsetY()
                    offsetY.toInt() == yMaxOffset.toInt()
                }
            }
        }
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {

        /**
         * Returning true is required for GestureDetector to report later scrolls, flings and taps.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        /**
         * Offsets are clamped first so the toggle starts from a valid position.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            e?.let {
                // 这里应该是只有大变为小和小变为大的情况
                fixOffsets()
                execuAnitation()
            }
            return true
        }

        /**
         * Fires only after the double-tap timeout rules out a second tap, so a double tap never
         * triggers the click listener.
         */
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            Log.e("xx", "onSingleTapConfirmed")
            onClickListener?.invoke()
            return true
        }

        override fun onContextClick(e: MotionEvent?): Boolean {
            Log.e("xx", "onContextClick")
            return super.onContextClick(e)
        }

        override fun onLongPress(e: MotionEvent?) {
            Log.e("xx", "onLongPress")
            super.onShowPress(e)
        }

        override fun onShowPress(e: MotionEvent?) {
            Log.e("xx", "onShowPress")
            super.onShowPress(e)
        }

        /**
         * Starts the scroller at the current offsets, bounded by ±max on each axis; FlingRunner
         * then applies it frame by frame. Clearing cancelFling lets the runner keep reposting.
         */
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            cancelFling = false
            overScroller?.setFriction(0.1f)
            overScroller?.fling(
                offsetX.toInt(),
                offsetY.toInt(),
                velocityX.toInt(),
                velocityY.toInt(),
                -getMaxOffsetX().toInt(),
                getMaxOffsetX().toInt(),
                -getMaxOffsetY().toInt(),
                getMaxOffsetY().toInt()
            )
            postOnAnimation(FlingRunner())
            return true
        }

        /**
         * GestureDetector gives previous minus current, so subtracting moves the image with the
         * finger.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {

            e1?.let {
                e2?.let {
                    offsetX -= distanceX
                    offsetY -= distanceY

                    Log.e("xx", "=============================================?>")
                    Log.e("xx", "")
                    Log.e("xx", "")
                    Log.e("xx", "")

                    fixOffsets()
                    postInvalidateOnAnimation()

                }
            }
            return true
        }
    }

    /**
     * cancelFling is set on each down to stop FlingRunner; isBig selects the interception rule in
     * dispatchTouchEvent.
     */
    private var cancelFling = false
    private var isBig = false

    private fun changeBigStatus(isBig: Boolean) {
        this.isBig = isBig
        needTouchEventListener?.invoke(this.isBig)
    }

    /**
     * Clamps both offsets to ±max so no image edge is dragged inside the view when the image is
     * larger than the view.
     */
    private fun fixOffsets() {
        // 偏移范围
        val xMaxOffset = getMaxOffsetX()

        // 偏移范围缩小在这个范围内
        offsetX = offsetX.coerceAtMost(xMaxOffset).coerceAtLeast(-xMaxOffset)

        // y轴
        val yMaxOffset = getMaxOffsetY()
        offsetY =
            offsetY.coerceAtMost(yMaxOffset).coerceAtLeast(-yMaxOffset)
    }

    /**
     * How far the centre may move before an image edge passes a view edge. It is 0 when the scaled
     * image is shorter than the view, which keeps the image centred vertically.
     */
    private fun getMaxOffsetY(): Float {
        val halfBtimapRealHeight = (drawableDrawRectF.bottom - drawableDrawRectF.top) / 2
        val halfHeightVisiableScreenPixes = height / 2f
        val yMaxOffset =
            if ((halfBtimapRealHeight * currentScale) < halfHeightVisiableScreenPixes) 0f else currentScale * halfBtimapRealHeight - halfHeightVisiableScreenPixes
        return yMaxOffset
    }

    /**
     * A wide image at scale 1 has half width equal to width/2, giving 0.
     */
    private fun getMaxOffsetX(): Float {
        val halfBtimapRealWidth = (drawableDrawRectF.right - drawableDrawRectF.left) / 2

        return halfBtimapRealWidth * currentScale - width / 2f
    }

    /**
     * If the bitmap was set before layout, the rectangle is still empty and is built here.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = drawable ?: return

        canvas.save()
        if (drawableDrawRectF.isEmpty) {
            getDrawableSize(bitmap.width, bitmap.height)
        }

        matrixDraw.reset()

        // 以视图中心为基点缩放
        canvas.scale(
            currentScale,
            currentScale,
            width / 2f,
            height / 2f
        )

        // 平移量处于缩放后的坐标系中，需除以缩放比例
        canvas.translate(
            offsetX / currentScale,
            offsetY / currentScale
        )

        canvas.drawBitmap(bitmap, drawableRect, drawableDrawRectF, mPaint)

        canvas.restore()
    }

    /**
     * Returning false from onScale makes the detector keep measuring from the span at the start of
     * the pinch, so initScale * scaleFactor is an absolute scale. Example: a pinch starting at
     * scale 2 whose span grows 1.5 times gives 3.
     */
    inner class PhotoScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {

        var initScale = 0f

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var setValue = initScale * detector.scaleFactor

            // 放大操作缩小到  用与当前竖直方向充满的状态作为当前的最小值
            setValue = setValue.coerceAtLeast(this@CustomPhotoView.initToWidthScale)

            // 放在最大值
            setValue = setValue.coerceAtMost(maxScale)
            // Any scale above the fitted minimum counts as zoomed, which blocks the parent.
            changeBigStatus(setValue > this@CustomPhotoView.initToWidthScale)
            this@CustomPhotoView.currentScale = setValue
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            initScale = currentScale
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {}
    }

    /**
     * Each frame advances the scroller, copies and clamps its position, redraws, and reposts
     * itself until the fling ends or a touch sets cancelFling.
     */
    inner class FlingRunner : Runnable {

        override fun run() {
            overScroller?.let {
                // 返回 true 表示没有动画结束
                if (it.computeScrollOffset()) {
                    offsetX = it.currX.toFloat()
                    offsetY = it.currY.toFloat()
                    fixOffsets()
                    postInvalidateOnAnimation()
                    if (!cancelFling) {
                        postOnAnimation(this)
                    }
                }
            }
        }
    }

}
