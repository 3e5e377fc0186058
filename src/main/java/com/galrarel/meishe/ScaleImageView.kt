/*
 * An ImageView that can set its height from its width by an integer ratio and can clip its image
 * to a rounded rectangle, leaving chosen corners square. The two-argument constructor reads the
 * settings from XML once, and onMeasure applies the ratio. setImageDrawable and onSizeChanged keep
 * a bitmap scaled to the current view size and a BitmapShader over it. onDraw paints with that
 * shader when any corner is rounded and falls back to normal ImageView drawing when there is no
 * shader. Whichever of setImageDrawable or onSizeChanged runs last decides the bitmap's final
 * size.
 */
package com.galrarel.meishe

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.sdk.business.R

class ScaleImageView : AppCompatImageView {

    // 缩放比例
    private var mScaleX = 0
    /**
     * The ratio is used only when both values are above zero, giving height = width * mScaleY /
     * mScaleX.
     */
    private var mScaleY = 0

    // 是否使用圆角图片，四个角是否需要为圆角
    private var mTopLeftRound = false
    private var mTopRightRound = false
    private var mBottomLeftRound = false
    private var mBottomRightRound = false

    // 圆角尺寸
    private var mRadius = 0f

    /**
     * Reused for every rounded draw; onDraw sets its shader each time.
     */
    private val mPaint: Paint = Paint()
    /**
     * mBitmap is the scaled copy the shader samples, and mShader is null whenever there is no
     * BitmapDrawable to draw.
     */
    private var mBitmap: Bitmap? = null
    private var mShader: BitmapShader? = null
    /**
     * Last size from onSizeChanged. Both are 0 before the first layout, so an earlier
     * setImageDrawable keeps the unscaled bitmap.
     */
    private var viewWidth = 0
    private var viewHeight = 0


    /**
     * Without attributes every setting keeps its default: no ratio and no rounding, so the view
     * acts as a plain AppCompatImageView.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The TypedArray must be recycled (done below) once all values are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleImageView)
        mScaleX = ta.getInt(R.styleable.ScaleImageView_scale_x, 0)
        mScaleY = ta.getInt(R.styleable.ScaleImageView_scale_y, 0)
        mTopLeftRound = ta.getBoolean(R.styleable.ScaleImageView_top_left_round, false)
        mTopRightRound = ta.getBoolean(R.styleable.ScaleImageView_top_right_round, false)
        mBottomLeftRound = ta.getBoolean(R.styleable.ScaleImageView_bottom_left_round, false)
        mBottomRightRound = ta.getBoolean(R.styleable.ScaleImageView_bottom_right_round, false)
        // getDimension turns the XML dimension into pixels, so mRadius is in pixels.
        mRadius = ta.getDimension(R.styleable.ScaleImageView_radius, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: scale_x 16 and scale_y 9 with a width of 1080 gives 9 * 1080 / 16 = 607, since
        // integer division drops the .5.
        if (mScaleX > 0 && mScaleY > 0) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    mScaleY * width / mScaleX, MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onDraw(canvas: Canvas?) {
        // 需要自定义图片
        if (mTopLeftRound || mTopRightRound || mBottomLeftRound || mBottomRightRound) {
            mShader?.let {
                mPaint.shader = it
                // The shader's bitmap is scaled to the view and drawn from the origin, so this one
                // rounded rectangle shows the whole image with all four corners curved.
                canvas?.drawRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), mRadius, mRadius, mPaint)
                // For each corner that should stay square, a radius-by-radius square painted with
                // the same shader fills the cut-away curve from the same image pixels. With radius
                // 20 and width 300, the top-right square spans x 280..300 and y 0..20.
                if (!mTopLeftRound) {
                    canvas?.drawRect(0f, 0f, mRadius, mRadius, mPaint)
                }
                if (!mTopRightRound) {
                    canvas?.drawRect(measuredWidth.toFloat() - mRadius, 0f, measuredWidth.toFloat(), mRadius, mPaint)
                }
                if (!mBottomLeftRound) {
                    canvas?.drawRect(0f, measuredHeight.toFloat() - mRadius, mRadius, measuredHeight.toFloat(), mPaint)
                }
                if (!mBottomRightRound) {
                    canvas?.drawRect(measuredWidth.toFloat() - mRadius, measuredHeight.toFloat() - mRadius, measuredWidth.toFloat(), measuredHeight.toFloat(), mPaint)
                }
            } ?: super.onDraw(canvas)
        } else { // 使用默认图片
            super.onDraw(canvas)
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Only BitmapDrawable feeds the shader. Other drawables clear mShader and draw normally.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            // Scaling to the view size makes the shader line up with the view bounds. Before
            // layout the original bitmap is kept, and onSizeChanged scales it later.
            mBitmap = if (viewWidth > 0 && viewHeight > 0) {
                Bitmap.createScaledBitmap(drawable.bitmap, viewWidth, viewHeight, false)
            } else {
                drawable.bitmap
            }
            // CLAMP stretches the edge pixels if the bitmap is smaller than the area drawn.
            mShader = BitmapShader(mBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        } else {
            mBitmap = null
            mShader = null
        }
    }

    /**
     * Stores the new size and rescales any current bitmap to it. If either side is 0 the bitmap is
     * kept as it is, but the shader is still rebuilt.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        mBitmap?.let {bitmap ->
            if (w > 0 && h > 0) {
                mBitmap = Bitmap.createScaledBitmap(bitmap, w, h, false)
            }
            mShader = BitmapShader(mBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
    }

    private fun drawableToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        val b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(b)
        drawable.draw(canvas)
        return b
    }
}
