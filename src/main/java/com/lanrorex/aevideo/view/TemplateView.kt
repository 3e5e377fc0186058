package com.lanrorex.aevideo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.lanrorex.aevideo.model.GroupModel

/**
 * Shows one edit group of the template (its assets as they are now edited), fitted and centred in
 * the view. A single tap is reported to the listener.
 */
class TemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSingleTapClickListener {
        fun onSingleTap()
    }

    private var mGroup: GroupModel? = null
    private var mTapListener: OnSingleTapClickListener? = null
    private val mViewMatrix = Matrix()
    private val mDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            mTapListener?.onSingleTap()
            return true
        }
    })

    fun setAssetGroup(group: GroupModel) {
        mGroup?.assets?.forEach { it.ui?.setRedrawListener(null) }
        mGroup = group
        group.assets.forEach { it.ui?.setRedrawListener { postInvalidate() } }
        invalidate()
    }

    fun setSingleTapClickListener(listener: OnSingleTapClickListener?) {
        mTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mDetector.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val group = mGroup ?: return
        val templateWidth = group.size.width.toFloat()
        val templateHeight = group.size.height.toFloat()
        mViewMatrix.reset()
        if (templateWidth > 0 && templateHeight > 0) {
            val scale = minOf(width / templateWidth, height / templateHeight)
            mViewMatrix.setScale(scale, scale)
            mViewMatrix.postTranslate((width - templateWidth * scale) / 2f, (height - templateHeight * scale) / 2f)
        }
        canvas.save()
        canvas.concat(mViewMatrix)
        group.assets.forEach { it.ui?.draw(canvas) }
        canvas.restore()
    }
}
