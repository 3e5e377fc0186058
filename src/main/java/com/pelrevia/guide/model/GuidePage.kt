/*
 * Holds the settings of one guide page and builds its highlight list. Both addHighlight overloads
 * wrap the target in an IHighlight and append it to highlights in call order. When a RelativeGuide
 * is given, they bind that guide to the new highlight and add it to relativeGuides. addCover adds
 * a guide without binding any highlight to it. Every adder returns the page so calls can be
 * chained, and the internal constructor limits creation to this module.
 */
package com.pelrevia.guide.model

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.Animation
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.highlight.HighlightRectF
import com.pelrevia.guide.highlight.HighlightView
import com.pelrevia.guide.highlight.IHighlight

/** 单页引导封装*/
class GuidePage internal constructor() {
    /** 引导布局Id */
    var layoutId: Int = 0
    /** 引导是否可取消*/
    var cancelable: Boolean = false
    /** 引导背景色*/
    var backgroundColor: Int = 0
    /** 页面进入动画*/
    var enterAnimation: Animation? = null
    /** 页面退出动画 */
    var exitAnimation: Animation? = null
    /** 布局填充监听,主要用于填充页面数据 */
    var layoutInflaterObserver: ((View, Controller) -> Unit)? = null
    /** 点击指定View隐藏引导页*/
    var clickDismissIds: Array<Int> = arrayOf()
    /** 自定义高亮区域绘制回调*/
    var drawHighlightListener: ((Canvas, IHighlight, RectF) -> Unit)? = null

    /** 页面高亮区域*/
    var highlights: MutableList<IHighlight> = ArrayList()
    /** 相对高亮区域布局*/
    var relativeGuides: MutableList<RelativeGuide> = ArrayList()

    /**
     * 添加高亮布局
     *
     * @param view 高亮View
     * @param shape 形状 [IHighlight.Shape]
     * @param round 圆角矩形圆角角度
     * @param padding view 与 高亮区域间距
     * @param relativeGuide 相对高亮布局
     * */
    fun addHighlight(view: View,
                     shape: IHighlight.Shape = IHighlight.Shape.RECTANGLE,
                     round: Int = 0,
                     padding: Int = 0,
                     relativeGuide: RelativeGuide? = null): GuidePage {
        // Only the view and padding are stored here; the region is computed later from the view's
        // position at the time rectF is called.
        val highlight = HighlightView(view, shape, round, padding)
        relativeGuide?.apply {
            // RelativeGuide computes its margins from highLight, so this link is what places the
            // guide beside this region.
            this.highLight = highlight
            relativeGuides.add(this)
        }
        highlights.add(highlight)

        return this
    }
    /** 添加遮罩布局*/
    fun addCover(relativeGuide: RelativeGuide): GuidePage {
        // No highlight is assigned here, so the guide keeps whatever highLight it already had.
        relativeGuides.add(relativeGuide)
        return this
    }
    /**
     * 添加高亮布局
     *
     * @param rectF 高亮区域坐标
     * @param shape 形状 [IHighlight.Shape]
     * @param round 圆角矩形圆角角度
     * @param relativeGuide 相对高亮布局
     * */
    fun addHighlight(rectF: RectF,
                     shape: IHighlight.Shape = IHighlight.Shape.RECTANGLE,
                     round: Int = 0,
                     relativeGuide: RelativeGuide? = null): GuidePage {
        // The rect instance is kept as passed, so later mutation of it moves the highlight.
        val highlight = HighlightRectF(rectF, shape, round)
        relativeGuide?.apply {
            this.highLight = highlight
            relativeGuides.add(this)
        }

        highlights.add(highlight)

        return this
    }
}
