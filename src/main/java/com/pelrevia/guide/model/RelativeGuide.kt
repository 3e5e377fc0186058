/*
 * Inflates a layout that is either placed relative to a highlight or laid over a given view.
 * getRelativeLayout asks getMarginInfo for a frame gravity and margins derived from the bound
 * highlight's rectangle, then adds them to the layout's own margins. getCoverView instead sizes
 * and positions the inflated view to match relativeView's bounds. Both cast to
 * FrameLayout.LayoutParams, so the parent must produce those.
 */
package com.pelrevia.guide.model

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelrevia.guide.core.Controller
import com.pelrevia.guide.ext.getLocation
import com.pelrevia.guide.highlight.IHighlight
import kotlin.math.abs

/** 相对高亮布局*/
class RelativeGuide(
    val layoutId: Int,
    /** 与高亮区域相对位置*/
    var gravity: Int = Gravity.START, // 起始方向 Left Top
    /** 与高亮区域间距*/
    var padding: Int = 0,
) {
    /** 高亮View*/
    var highLight: IHighlight? = null
    /** 是否遮罩高亮区域*/
    var needCoverTarget: Boolean = false

    /** 高亮View*/
    var relativeView: View? = null

    /** 获取相对高亮布局*/
    fun getRelativeLayout(viewGroup: ViewGroup, controller: Controller): View {
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)
        val lp = view.layoutParams as FrameLayout.LayoutParams
        val marginInfo = getMarginInfo(gravity, viewGroup)
        lp.gravity = marginInfo.gravity
        // These margins add to those declared in the layout rather than replacing them.
        lp.leftMargin += marginInfo.left
        lp.topMargin += marginInfo.top
        lp.rightMargin += marginInfo.right
        lp.bottomMargin += marginInfo.bottom

        view.layoutParams = lp

        return view
    }

    /** 获取遮罩布局*/
    fun getCoverView(
        viewGroup: ViewGroup,
        relativeView: View,
    ): View {
        val view = LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false)

        val rect = relativeView.getLocation(viewGroup)
        val w = abs(rect.right - rect.left)
        val h = abs(rect.bottom - rect.top)

        val lp = view.layoutParams as FrameLayout.LayoutParams
        lp.width = w
        lp.height = h

        view.layoutParams = lp
        view.x = rect.left.toFloat()
        view.y = rect.top.toFloat()
        return view
    }

    /** 获取相对位置布局信息*/
    private fun getMarginInfo(gravity: Int, viewGroup: ViewGroup): MarginInfo {
        val marginInfo = MarginInfo()
        // highLight must be bound before this runs, because each branch dereferences it with !!.
        val rectF = highLight?.rectF(viewGroup)

        // Only TOP, BOTTOM, START and END are matched. Any other value, including combined flags,
        // leaves zero margins and gravity START.
        when (gravity) {
            Gravity.TOP -> {
                marginInfo.gravity = Gravity.BOTTOM
                // With the layout anchored to the bottom, this margin reaches up to padding above
                // the highlight top. For example, parent height 1000, top 600 and padding 20 give
                // 420, truncated by toInt.
                marginInfo.bottom = (viewGroup.height - rectF!!.top + padding).toInt()
                marginInfo.left = rectF.left.toInt()
            }
            Gravity.BOTTOM -> {
                marginInfo.top = (rectF!!.bottom + padding).toInt()
                marginInfo.left = rectF.left.toInt()
            }
            Gravity.START -> {
                marginInfo.gravity = Gravity.RIGHT
                // Anchored at the right, the right margin reserves the space from the highlight left
                // edge to the parent's right, plus padding.
                marginInfo.right = (viewGroup.width - rectF!!.left + padding).toInt()
                marginInfo.top = rectF.top.toInt()
            }
            Gravity.END -> {
                marginInfo.left = (rectF!!.right + padding).toInt()
                marginInfo.top = rectF.top.toInt()
            }
        }
        return marginInfo
    }

    data class MarginInfo(
        var left: Int = 0,
        var top: Int = 0,
        var right: Int = 0,
        var bottom: Int = 0,
        var gravity: Int = Gravity.START
    )
}
