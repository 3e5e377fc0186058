/*
 * Draws one horizontal dashed line across the full width at the vertical centre, with a 1-pixel
 * stroke in 15-on, 5-off dashes. Every constructor sets up the same paint, so the line looks alike
 * however the view is created.
 */
package com.garmedex.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class DashLineView : View {
	private val mPath: Path
	/**
	 * Lazy, so the first constructor access creates it before the style is applied.
	 */
	private val mPaint: Paint by lazy {
		Paint(Paint.ANTI_ALIAS_FLAG)
	}

	constructor(context: Context) : super(context){
		mPaint.color = Color.parseColor("#0cFFFFFF")
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeWidth = 1F
		mPaint.pathEffect = DashPathEffect(floatArrayOf(15F, 5F), 0F)
		mPath = Path()
	}

	constructor(context: Context, attrs: AttributeSet?) : super(
			context,
			attrs
	) {
		mPaint.color = Color.parseColor("#0cFFFFFF")
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeWidth = 1F
		mPaint.pathEffect = DashPathEffect(floatArrayOf(15F, 5F), 0F)
		mPath = Path()
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
			context,
			attrs,
			defStyleAttr
	) {
		mPaint.color = Color.parseColor("#0cFFFFFF")
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeWidth = 1F
		mPaint.pathEffect = DashPathEffect(floatArrayOf(15F, 5F), 0F)
		mPath = Path()
	}

	constructor(
			context: Context,
			attrs: AttributeSet?,
			defStyleAttr: Int,
			defStyleRes: Int
	) : super(context, attrs, defStyleAttr, defStyleRes) {
		mPaint.color = Color.parseColor("#0cFFFFFF")
		mPaint.style = Paint.Style.STROKE
		mPaint.strokeWidth = 1F
		mPaint.pathEffect = DashPathEffect(floatArrayOf(15F, 5F), 0F)
		mPath = Path()
	}

	override fun onDraw(canvas: Canvas) {
		//画虚线
		//画line
		val centre = height.div(2)
		// The path is cleared on each draw, so segments from earlier frames do not pile up.
		mPath.reset()
		mPath.moveTo(0F, centre.toFloat())
		mPath.lineTo(
				width.toFloat(),
				centre.toFloat()
		)
		canvas.drawPath(mPath, mPaint)
	}

}
