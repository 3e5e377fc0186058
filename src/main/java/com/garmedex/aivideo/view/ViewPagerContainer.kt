/*
 * Wraps a ViewPager and decides, gesture by gesture, whether the parent view may take the touch
 * stream away from it. After inflation it keeps the first direct ViewPager child.
 * onInterceptTouchEvent records the down point, compares horizontal and vertical distance from it
 * on each move, and asks the parent to stop or resume intercepting. It drops that request on up or
 * cancel. It never intercepts anything itself, since every path returns the RelativeLayout
 * default.
 */
package com.garmedex.aivideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

class ViewPagerContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr) {

    //用户控制down事件的传递
    private var disallowParentInterceptDownEvent: Boolean = true

    private var mViewPager2: ViewPager? = null

    /**
     * Down position in view pixels, truncated to Int; move distances are measured from here.
     */
    private var startX: Int = 0
    private var startY: Int = 0


    override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView: View = this.getChildAt(i)
                if (childView is ViewPager) {
                    mViewPager2 = childView
                    break
                }
            }
        }
        // check throws IllegalStateException at inflation when no direct child is a ViewPager.
        check(mViewPager2 != null) { "The root child of ViewPager2Container must contains a ViewPager2" }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val adapter: PagerAdapter? = mViewPager2?.adapter

        // With one page or none there is nothing to swipe, so the parent keeps its default
        // handling; a missing adapter does not skip tracking here.
        val doNotNeedIntercept = adapter != null && adapter.count <= 1
        if (doNotNeedIntercept) {
            return super.onInterceptTouchEvent(ev)
        }

        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // With the flag at its initial true this passes false, so the parent may still
                // intercept until a move decides.
                val disallowIntercept = !disallowParentInterceptDownEvent
                parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            }
            MotionEvent.ACTION_MOVE -> {
                val endX = ev.x.toInt()
                val endY = ev.y.toInt()
                val disX = abs(endX - startX)
                val disY = abs(endY - startY)
                onHorizontalActionMove(endX, disX, disY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clears the request so the next gesture starts with the parent allowed to
                // intercept again.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    //水平方向的滑动
    private fun onHorizontalActionMove(endX: Int, disX: Int, disY: Int) {
        val viewPager2: ViewPager? = mViewPager2 ?: return
        val adapter: PagerAdapter? = viewPager2?.adapter ?: return
        // Example: down at (100, 200) and move to (130, 210) give disX 30 and disY 10, so the
        // pager keeps the gesture; equal distances change nothing.
        if (disX > disY) { //x轴的移动大于y轴
            val currentItem: Int? = viewPager2?.currentItem
            val itemCount: Int? = adapter?.count
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (disY > disX) { //滑动反方向，父控件处理
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }

    //竖直方向
    private fun onVerticalActionMove(endY: Int, disX: Int, disY: Int) {
        val viewPager2: ViewPager? = mViewPager2 ?: return
        val adapter: PagerAdapter = viewPager2?.adapter ?: return

        val currentItem: Int? = viewPager2?.currentItem
        val itemCount: Int = adapter.count
        if (disY > disX) { //y轴的移动大于x轴
            if (currentItem == 0 && endY - startY > 0)
            // 当第一个页面且手指向下滑动,需要父控件拦截消费
                parent.requestDisallowInterceptTouchEvent(false)
            else
                parent.requestDisallowInterceptTouchEvent(currentItem != itemCount - 1 || endY - startY >= 0)
        } else if (disX > disY) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
    }
}
