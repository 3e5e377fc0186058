/*
 * Lets a top header scroll away before an inner list scrolls, and hands a fling on from the outer
 * view to that list. The view's first child must be a ViewGroup whose child 0 is the header and
 * child 1 the content. onMeasure records the header height as topHeight and sizes the content to
 * this view's height. dispatchNestedPreScroll splits each drag between this view's own scroll
 * range [0, topHeight] and the inner child. fling, onScrollChanged and dispatchChildFling share
 * velocityY, totalDy and isStartFling, so the rest of an upward fling goes on in the first
 * RecyclerView found.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.garmedex.common.utils.FlingHelper

open class CustomNestedScrollView : NestedScrollView {

    /**
     * Last vertical scroll offset seen in onScrollChanged; dispatchNestedPreScroll reads it to
     * decide how much of dy this view can take.
     */
    private var scrollHeight: Int = 0

    /**
     * Callback set by scrollListener, invoked with (new offset, old offset, topHeight) on every
     * scroll change.
     */
    private var method: ((Int, Int, Int) -> Unit)? = null

    private lateinit var mFlingHelper: FlingHelper

    private var mLastMotionY: Int = 0

    private var parentView: ViewGroup? = null

    private var velocityY = 0
    /**
     * Pixels scrolled since the current fling started; dispatchChildFling subtracts this from the
     * full fling distance.
     */
    var totalDy = 0
    var isStartFling = false
    /**
     * Measured height of the header (child 0 of linearLayout), which is the most this view scrolls
     * by itself before handing scroll to the inner child.
     */
    var topHeight = 0

    private var scrollAbleType = true

    var linearLayout: ViewGroup? = null

    var needTopLayoutFloat = true

    /**
     * When false, onMeasure no longer updates topHeight or resizes the content view.
     */
    var needMeasure = true

    var myLayoutParams: ViewGroup.LayoutParams? = null

    constructor(context: Context) : super(context) {
        initData(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initData(context)
    }

     fun initData(context: Context) {
        mFlingHelper = FlingHelper(context)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        //主要是获取ChildGroup和它的params
        linearLayout =
            (this.getChildAt(0)) as   ViewGroup
        myLayoutParams = linearLayout?.getChildAt(1)?.layoutParams
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (needMeasure && linearLayout != null) {
            if (linearLayout?.getChildAt(0) != null) {
                this.topHeight = linearLayout?.getChildAt(0)?.measuredHeight ?: 0
            }
            val h = myLayoutParams?.height
            //如果此时OtherLayout的Height不等于当前ScrollView的Height
            if (h != measuredHeight) {
                //让LayoutParams的高度等于此时ScrollView的Height
                myLayoutParams?.height = measuredHeight
                linearLayout?.getChildAt(1)?.layoutParams = myLayoutParams
                //让ChildGroup调用requestLayout方法,使自己在其下一轮performTraversals期间重新进行measure,draw,position等流程.
                linearLayout?.getChildAt(1)?.requestLayout()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        this.scrollHeight = t

        method?.invoke(t, oldt, topHeight)

        // The first scroll change after a fling clears totalDy, so it counts only distance covered
        // by that fling.
        if (isStartFling) {
            totalDy = 0
            isStartFling = false
        }

        // Exact equality: the hand-off fires only when the offset lands on topHeight, which the
        // clamping in dispatchNestedPreScroll produces.
        if (t == topHeight) {
            dispatchChildFling()
        }

        totalDy += t - oldt
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, for any axis and input type.
        return true
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        super.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val y = this.y
        when (action and MotionEvent.ACTION_MASK) {
            // Only ACTION_MOVE records a value; the intercept decision itself is left entirely to
            // NestedScrollView.
            MotionEvent.ACTION_MOVE -> mLastMotionY = y.toInt()
            else -> ""
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // dy > 0 (content moving up): the outer parent gets first pick; otherwise this view
        // scrolls toward topHeight before the child sees any of dy.
        return if (dy > 0) {
            val hasParentDispached = super.dispatchNestedPreScroll(
                dx,
                dy,
                consumed,
                offsetInWindow,
                type
            )
            if (hasParentDispached) {
                val retainY = dy - (consumed?.get(1)
                    ?: 0)
                true
            } else {
                var retainY = dy
                // Example: topHeight 300, scrollHeight 250, dy 80 gives retainY 50; this view
                // scrolls 50, consumed[1] grows by 50 and the remaining 30 goes to the inner
                // child.
                if (scrollHeight < topHeight) {
                    if (retainY + scrollHeight > topHeight) {
                        retainY = topHeight - scrollHeight
                    }
                    scrollBy(0, retainY)
                    if (consumed != null) {
                        consumed[1] += retainY
                    }
                    return true
                }
                super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
            }
        } else {
            // While partly collapsed (neither 0 nor topHeight), this view takes dy down to 0. At 0
            // or topHeight the scroll is passed on, so the inner child scrolls first.
            if (scrollHeight != topHeight && scrollHeight != 0) {
                var retainY = dy
                // Both clamps keep the offset within [0, topHeight]. Example: scrollHeight 100, dy
                // -150 gives retainY -100, so this view scrolls to 0.
                if (retainY + scrollHeight < 0) {
                    retainY = -scrollHeight
                }
                if (retainY + scrollHeight > topHeight) {
                    retainY = topHeight - scrollHeight
                }
                scrollBy(0, retainY)
                if (consumed != null) {
                    consumed[1] += retainY
                }
                true
            } else {
                super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
            }
        }
    }



    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
    }

    fun scrollListener(method: (Int, Int, Int) -> Unit) {
        this.method = method
    }

    fun scrollAble(b: Boolean) {
        this.scrollAbleType = b
    }

    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        // Only positive (upward) velocities are kept for hand-off; a downward fling clears the
        // stored velocity.
        if (velocityY <= 0) {
            this.velocityY = 0
        } else {
            this.isStartFling = true
            this.velocityY = velocityY
        }
    }

    private fun dispatchChildFling() {
        if (velocityY != 0) {
            val distance = mFlingHelper.getSplineFlingDistance(velocityY)
            // Example: spline distance 1200 with totalDy 500 means the child flings at the
            // velocity that covers the remaining 700; both counters are then cleared.
            if (distance > totalDy) {
                childFling(mFlingHelper.getVelocityByDistance(distance - totalDy))
            }
        }
        totalDy = 0
        velocityY = 0
    }

    private fun childFling(velY: Int) {
        val recyclerView = getChildRecyclerView(linearLayout)
        recyclerView?.fling(0, velY)
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView found, or null if
     * there is none.
     */
    private fun getChildRecyclerView(viewGroup: ViewGroup?): RecyclerView? {
        if (viewGroup != null) {
            val count = viewGroup.childCount
            if (count > 0) {
                for (i in 0 until count) {
                    val child = viewGroup.getChildAt(i)
                    if (child is RecyclerView) {
                        return child as RecyclerView?
                    }


                    if (child is ViewGroup) {
                        val recyclerView = getChildRecyclerView(child as ViewGroup?)
                        if (recyclerView != null) {
                            return recyclerView
                        }
                    }
                }
            }
        }
        return null
    }
}
