/*
 * Shows one bitmap fitted inside the view and lets the user pinch-zoom, double-tap zoom, drag and
 * fling it, while deciding on each touch whether the parent may intercept the gesture.
 * getDrawableSize fits the bitmap into a base rectangle along its tighter dimension and derives
 * the start, double-tap and maximum scales. onDraw then scales the canvas around the view centre
 * and shifts it by offsetX/offsetY. Scale changes, drags, flings and double taps all end in
 * fixOffsets, which clamps the offsets to plus or minus the distance the scaled image overhangs
 * the view. Touches pass through dispatchTouchEvent for parent interception, then the scale
 * detector, then the gesture detector. Flings run on an OverScroller that FlingRunner steps each
 * animation frame.
 */
package com.garmedex.view_dialog.widget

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
import com.garmedex.view_dialog.R
import kotlin.math.abs

class CustomPhotoView : View {

    /**
     * Created on the first double tap in execuAnitation and reused for every later one, animating
     * currentScale through its setter.
     */
    private var mObjectAnimatorScale: ValueAnimator? = null

    /**
     * True while the image is zoomed past its start scale; dispatchTouchEvent then forbids the
     * parent from intercepting any touch.
     */
    private var isBig: Boolean = false

    /**
     * When false, touches are not handled and onDraw paints the bitmap in its base rectangle,
     * ignoring scale and offsets.
     */
    var changeEnable: Boolean = true
    
    var onClickListener: (() -> Unit)? = null

    /**
     * Invoked by changeBigStatus with the zoomed state, which happens on every pinch step, not
     * only when the state flips.
     */
    var needTouchEventListener: ((Boolean) -> Unit)? = null

    /**
     * 缩放值  用于控制bitmap的缩放  缩放系数
     */
    var currentScale: Float = 1F
        set(value) {
            // Before getDrawableSize has run the base rectangle is empty, so the new value is
            // dropped and the field keeps its old value.
            if (drawableDrawRectF.isEmpty) {
                return
            }

            //原来高度
            val lastHeight: Float =
                ((drawableDrawRectF.bottom - drawableDrawRectF.top) / 2) * field
            //当前缩放后高度
            val currentHeight: Float =
                ((drawableDrawRectF.bottom - drawableDrawRectF.top) / 2) * value


            field = value

            //偏移量按高度的变化比例同步缩放：new x = x*(yiNew/yi);    new y = y*(yiNew/yi);
            offsetX *= (currentHeight / lastHeight)
            offsetY *= (currentHeight / lastHeight)
            // The new scale changes how far the image overhangs the view, so the scaled offsets
            // are clamped again.
            fixOffsets()
            invalidate()
        }

    //缩放手势
    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, PhotoScaleGestureListener())
    }
    private val myGestureDetector: GestureDetector by lazy {
        GestureDetector(context, MyGestureDetector())
    }

    private var mPaint: Paint
    private var mPaint1: Paint

    //绘制图形的变换矩阵
    val matrixDraw: Matrix by lazy {
        Matrix()
    }

    //初始化宽充满size时缩放系数
    private var initToWidthScale: Float = 1F
    //图片放大的缩放系数
    private var bigScale: Float = 0F
    //图片可以放大的最大缩放系数
    private var maxScale: Float = 0F

    //是不是横向全屏充满
    private var isHorizontal: Boolean = false
    //控制图片位置的水平偏移和竖直偏移
    var offsetX: Float = 0F

    var offsetY: Float = 0F
    //图片在视图中被缩放后原始bitmap的left，top，right，bottom
    var bLeft: Float = 0F
    var bTop: Float = 0F
    var bRight: Float = 0F
    var bBottom: Float = 0F
    private var rect: Rect? = null
    //是否已到达左边缘
    private var toLeftEdge: Boolean = false

    /**
     * 是否已到达上边缘
     */
    private var toTopEdge: Boolean = false

    /**
     * 是否已到达右边缘
     */
    private var toRightEdge: Boolean = false

    /**
     * 是否已到达下边缘
     */
    private var toBottomEdge: Boolean = false


    /**
     * Set on each ACTION_DOWN so FlingRunner stops reposting itself; onFling clears it.
     */
    private var cancelFling = false

    private var overScroller: OverScroller? = null


    /**
     * Starts as the placeholder resource; assigning a bitmap recomputes the fit geometry and
     * redraws.
     */
    var drawable: Bitmap? = ContextCompat.getDrawable(context, R.mipmap.placeholder_cover_1v1)?.toBitmap()
        set(value) {
            field = value
            value?.let { getDrawableSize(it.width, it.height) }
            postInvalidateOnAnimation()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    init {
        mObjectAnimatorScale?.duration = 300L
        toTopEdge = true
        toRightEdge = true
        toBottomEdge = true

        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)

        initToWidthScale = 1F

        this.init()
    }


    private fun init() {

        mPaint.color = Color.RED
        mPaint.strokeWidth = 4F

        mPaint1.color = Color.GREEN
        mPaint1.strokeWidth = 4F
        mPaint1.style = Paint.Style.FILL

        overScroller = OverScroller(context)
    }

    /**
     * At the start scale this zooms in to bigScale. Otherwise it loads the pair (start scale,
     * current scale) and reverses it, so the animation runs from the current scale back down to
     * the start scale.
     */
    private fun execuAnitation(): ValueAnimator {
        if (null == mObjectAnimatorScale) {
            mObjectAnimatorScale = ObjectAnimator.ofFloat(this, "currentScale", 0F)
        }

        if (initToWidthScale == currentScale) {
            mObjectAnimatorScale?.setFloatValues(initToWidthScale, bigScale)
            changeBigStatus(true)

            mObjectAnimatorScale?.start()
        } else {
            mObjectAnimatorScale?.setFloatValues(initToWidthScale, currentScale)
            changeBigStatus(false)
            mObjectAnimatorScale?.reverse()
        }
        return mObjectAnimatorScale!!
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The view size is known only from here on, so the fit is recomputed for the new size.
        drawable?.let {
            getDrawableSize(it.width, it.height)
        }
    }

    private val drawableRect: Rect by lazy {
        Rect()
    }

    private val drawableDrawRectF: RectF by lazy {
        RectF()
    }

    /**
     * Work is posted so that width and height hold laid-out values. The test compares fill ratios:
     * for a 1000x2000 view and a 500x2000 bitmap, 2000/2000 is greater than 500/1000, so the
     * bitmap is fitted by height.
     */
    private fun getDrawableSize(bWidth: Int, bHeight: Int) {
        post {
            val halfWidth = width / 2F
            val halfHeight = height / 2F
            if (bHeight.toFloat() / height > bWidth.toFloat() / width) {
                isHorizontal = false

                //说明bitmap以高度充满view
                val initScale = height.toFloat() / bHeight
                //实际的宽度
                val realWidth = bWidth * initScale
                val halfBWidth = realWidth / 2
                //实际上的left，top，right，bottom值
                bTop = 0F
                bLeft = halfWidth - halfBWidth
                bRight = halfWidth + halfBWidth
                bBottom = height.toFloat()

                // Continuing the example: realWidth is 500, so the start scale is 1000/500 = 2 and
                // offsetY = 1000*2 - 1000 = 1000. This places the top of the image at the top of
                // the view.
                initToWidthScale = width / realWidth
                //高度充满时，就需要赋值offsetY
                offsetY = halfHeight * initToWidthScale - halfHeight
            } else {
                isHorizontal = true

                //横向充满
                val initScale = width.toFloat() / bWidth
                //实际的高度
                val realHeight = bHeight * initScale
                val halfBHeight = realHeight / 2

                bTop = halfHeight - halfBHeight
                bLeft = 0F
                bRight = width.toFloat()
                bBottom = halfHeight + halfBHeight

                initToWidthScale = 1F

                offsetY = 0F
            }

            drawableRect.set(0, 0, bWidth, bHeight)

            drawableDrawRectF.set(bLeft, bTop, bRight, bBottom)

            // Assigning currentScale rescales and clamps the offsets in its setter, so the
            // computed offsetY is restored afterwards and offsetX is reset to the centre.
            val baseOffsetY = offsetY
            currentScale = initToWidthScale
            offsetX = 0F
            offsetY = baseOffsetY
            bigScale = initToWidthScale + 2F

            //最大缩放系数为初始比例加4
            maxScale = initToWidthScale + 4F
        }
    }

    /**
     * 根据x轴和y轴的偏移 判断是否到达左、上、右、下边缘
     */
    private fun calculationEdge(
        xMaxOffset: Float,
        yMaxOffset: Float
    ) {
        // Values are truncated to whole pixels so that sub-pixel differences still count as being
        // at an edge.
        toLeftEdge = offsetX.toInt() == xMaxOffset.toInt()
        toTopEdge = offsetY.toInt() == yMaxOffset.toInt()
        toRightEdge = offsetX.toInt() == -xMaxOffset.toInt()
        toBottomEdge = offsetY.toInt() == -yMaxOffset.toInt()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (!changeEnable) {
            return false
        }

        // Pinch handling comes first; while a pinch is in progress the gesture detector is not
        // fed, so scrolling and taps do not compete with it.
        scaleGestureDetector.onTouchEvent(event)
        if (scaleGestureDetector.isInProgress) {
            return true
        }

        myGestureDetector.onTouchEvent(event)
        return true
    }

    val cacheClick: PointF by lazy {
        PointF()
    }

    /**
     * Decides on each event whether the parent may intercept. Down, pointer-down, up and
     * multi-finger moves keep the parent out. A single-finger move lets it in only when the image
     * already sits at the edge it is being dragged toward.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (!changeEnable) {
            return super.dispatchTouchEvent(event)
        }

        if (isBig) {
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                cancelFling = true
            }
            parent.requestDisallowInterceptTouchEvent(true)
            return super.dispatchTouchEvent(event)
        }

        val disallowIntercept = when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                cacheClick.set(event.getX(), event.getY())
                cancelFling = true
                true
            }
            MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_UP -> {
                true
            }
            MotionEvent.ACTION_MOVE -> {

                if (event.pointerCount != 1) {
                    parent.requestDisallowInterceptTouchEvent(true)
                    return super.dispatchTouchEvent(event)
                }

                // The delta is the previous position minus the current one, so a finger moving
                // right gives a negative distanceX.
                val distanceX = cacheClick.x - event.x
                val distanceY = cacheClick.y - event.y
                cacheClick.set(event.x, event.y)

                // At start scale in width-fit mode both max offsets are 0, so any drag reports an
                // edge and the parent may take the swipe.
                val enable = getEdge(distanceX, distanceY)
                !enable
            }
            else -> false
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.dispatchTouchEvent(event)
    }

    private fun getEdge(distanceX: Float, distanceY: Float): Boolean {

        var enable = false
        // Only the dominant axis is tested. A rightward drag checks the left edge (offsetX at
        // +max), a leftward drag the right edge, an upward drag the bottom (offsetY at -max) and a
        // downward drag the top.
        if (abs(distanceX) > abs(distanceY)) {
            val xMaxOffset = getMaxOffsetX()

            if (distanceX < 0) {
                //向右滑动 左边边缘
                enable = offsetX.toInt() == xMaxOffset.toInt()
            } else {
                //向左滑动  右边边缘
                enable = offsetX.toInt() == -xMaxOffset.toInt()
            }
        } else {

            if (distanceY > 0) {
                val yMaxOffset = getMaxOffsetY()
                //向上滑动 到底部  底部边缘
                enable = offsetY.toInt() == -yMaxOffset.toInt()
            } else {
                val yMaxOffset = getMaxOffsetY()
                //向下滑动 到头部  顶部部边缘
                enable = offsetY.toInt() == yMaxOffset.toInt()
            }
        }

        return enable
    }

    private fun changeBigStatus(isBig: Boolean) {
        this.isBig = isBig
        needTouchEventListener?.invoke(isBig)
    }

    private fun fixOffsets() {
        val xMaxOffset = getMaxOffsetX()
        //限制在 -xMaxOffset～xMaxOffset
        offsetX = offsetX.coerceAtMost(xMaxOffset)
        offsetX = offsetX.coerceAtLeast(-xMaxOffset)

        val yMaxOffset = getMaxOffsetY()
        //限制在 -yMaxOffset～yMaxOffset
        offsetY = offsetY.coerceAtMost(yMaxOffset)
        offsetY = offsetY.coerceAtLeast(-yMaxOffset)
    }

    /**
     * When the scaled image is shorter than the view it returns 0, so the image stays vertically
     * centred.
     */
    private fun getMaxOffsetY(): Float {
        val halfBitmapRealHeight =
            (drawableDrawRectF.bottom - drawableDrawRectF.top) / 2
        val halfHeight = height / 2F
        return if ((halfBitmapRealHeight * currentScale) < halfHeight) {
            0F
        } else {
            //最大偏移量：就是放大后超出屏幕的距离
            halfBitmapRealHeight * currentScale - halfHeight
        }
    }

    private fun getMaxOffsetX(): Float {
        val halfBitmapRealWidth =
            (drawableDrawRectF.right - drawableDrawRectF.left) / 2
        val halfWidth = width / 2F
        // There is no floor at 0 here; at the start scale the scaled width equals the view width
        // in both fit modes, giving 0.
        return halfBitmapRealWidth * currentScale - halfWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val drawable = drawable ?: return

        if (!changeEnable) {
            canvas.drawBitmap(drawable, null, drawableDrawRectF, mPaint)
            return
        }

        canvas.save()

        // The fit is computed on a posted task, so the image appears from a later frame.
        if (drawableDrawRectF.isEmpty) {
            getDrawableSize(drawable.width, drawable.height)
        }

        if (currentScale != 1F) {
            canvas.scale(currentScale, currentScale, width / 2F, height / 2F)
        }

        var translateX = offsetX
        var translateY = offsetY

        if (currentScale != 1F) {
            // The translation is applied inside the scaled canvas, so it is divided by the scale:
            // with scale 2 and offset 100, translating by 50 moves the image 100 pixels on screen.
            translateY /= currentScale
            translateX /= currentScale
        }
        if (translateX != 0F || translateY != 0F) {
            canvas.translate(translateX, translateY)
        }
        canvas.drawBitmap(drawable, null, drawableDrawRectF, mPaint)
        canvas.restore()
    }

    inner class PhotoScaleGestureListener : ScaleGestureDetector.OnScaleGestureListener {

        var initScale = 0F

        /**
         * Returning false makes the detector keep accumulating, so scaleFactor stays relative to
         * the span at the start of the pinch and multiplies the scale captured in onScaleBegin.
         * The result is clamped between the start scale and maxScale.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var setValue = initScale * detector.scaleFactor
            setValue = setValue.coerceAtLeast(initToWidthScale)
            setValue = setValue.coerceAtMost(maxScale)

            changeBigStatus(setValue > initToWidthScale)

            currentScale = setValue
            return false
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            initScale = currentScale
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }
    }

    inner class MyGestureDetector : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        /**
         * The offsets are clamped before the zoom animation toggles between the start scale and
         * bigScale.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            e?.let {
                fixOffsets()
                execuAnitation()
            }
            return true
        }

        /**
         * This fires only once the double-tap timeout has ruled out a second tap, so a double tap
         * never also triggers onClickListener.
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
         * The fling starts from the current offsets and is bounded by plus or minus the current
         * max offsets. FlingRunner then applies the scroller positions on each animation frame.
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
         * distanceX and distanceY are previous minus current, so subtracting them moves the image
         * with the finger.
         */
        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent?,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            e1 ?: return true
            e2 ?: return true

            offsetX -= distanceX
            offsetY -= distanceY

            fixOffsets()
            postInvalidateOnAnimation()
            return true
        }
    }

    inner class FlingRunner : Runnable {
        override fun run() {
            val overScroller = overScroller ?: return

            if (overScroller.computeScrollOffset()) {
                offsetX = overScroller.currX.toFloat()
                offsetY = overScroller.currY.toFloat()
                //矫正坐标
                fixOffsets()
                //重绘
                postInvalidateOnAnimation()

                // Reposting stops when the scroller finishes or when a new ACTION_DOWN has set
                // cancelFling.
                if (!cancelFling) {
                    postOnAnimation(this)
                }
            }
        }
    }
}
