package com.pelrevia.guide.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import com.pelrevia.guide.highlight.IHighlight
import com.pelrevia.guide.model.GuidePage

/**
 * 一页引导的蒙层：背景色上挖出高亮区域，加入引导布局和相对高亮布局
 */
class GuideLayout(context: Context) : FrameLayout(context) {

    private var guidePage: GuidePage? = null

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)
        // CLEAR 需要软件绘制
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun init(guidePage: GuidePage, controller: Controller) {
        this.guidePage = guidePage
        if (guidePage.layoutId != 0) {
            val view = LayoutInflater.from(context).inflate(guidePage.layoutId, this, false)
            addView(view)
            guidePage.layoutInflaterObserver?.invoke(view, controller)
            guidePage.clickDismissIds.forEach { id ->
                view.findViewById<View>(id)?.setOnClickListener { controller.showNextOrRemove() }
            }
        }
        if (guidePage.cancelable) {
            setOnClickListener { controller.showNextOrRemove() }
        } else {
            // 拦截点击，不透传到下层页面
            isClickable = true
        }
        // 相对布局依赖高亮区域坐标，布局完成后再加入
        post {
            guidePage.relativeGuides.forEach { relativeGuide ->
                val target = relativeGuide.relativeView
                addView(
                    if (relativeGuide.needCoverTarget && target != null) relativeGuide.getCoverView(this, target)
                    else relativeGuide.getRelativeLayout(this, controller)
                )
            }
        }
        guidePage.enterAnimation?.let { startAnimation(it) }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val page = guidePage ?: return
        canvas.drawColor(if (page.backgroundColor == 0) DEFAULT_BACKGROUND_COLOR else page.backgroundColor)
        page.highlights.forEach { highlight ->
            val rectF = highlight.rectF(this)
            when (highlight.shape()) {
                IHighlight.Shape.CIRCLE -> canvas.drawCircle(rectF.centerX(), rectF.centerY(), highlight.radius(), clearPaint)
                IHighlight.Shape.OVAL -> canvas.drawOval(rectF, clearPaint)
                IHighlight.Shape.ROUND_RECTANGLE -> canvas.drawRoundRect(
                    rectF, highlight.round().toFloat(), highlight.round().toFloat(), clearPaint
                )
                IHighlight.Shape.RECTANGLE -> canvas.drawRect(rectF, clearPaint)
            }
            page.drawHighlightListener?.invoke(canvas, highlight, rectF)
        }
    }

    /** 移除本页蒙层，有退出动画时动画结束后移除 */
    fun remove() {
        val exitAnimation = guidePage?.exitAnimation
        if (exitAnimation == null) {
            (parent as? ViewGroup)?.removeView(this)
            return
        }
        exitAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                (parent as? ViewGroup)?.removeView(this@GuideLayout)
            }
        })
        startAnimation(exitAnimation)
    }

    companion object {
        private const val DEFAULT_BACKGROUND_COLOR = 0xB3000000.toInt()
    }
}
