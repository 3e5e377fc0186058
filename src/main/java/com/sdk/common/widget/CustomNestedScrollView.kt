/*
 * A NestedScrollView whose only direct child is a ViewGroup holding a header first and a second
 * child stretched to this view's own height. Nested scrolls from an inner scrolling child are
 * intercepted. An upward drag first scrolls this view until the header is hidden (scrollY equals
 * topHeight), and a downward drag moves it back toward 0. scrollHeight, updated in
 * onScrollChanged, and topHeight, updated in onMeasure, are the shared state behind this clamping.
 * An upward fling records its velocity and the distance travelled, and on reaching topHeight the
 * unused fling distance is passed as a new velocity to the first RecyclerView in the content.
 */
package com.sdk.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.sdk.common.utils.FlingHelper

class CustomNestedScrollView : NestedScrollView {
    private var parentView: ViewGroup? = null
    private var linearLayout: ViewGroup? = null
    private var topHeight = 0 //顶部区域的高度，用于计算滚动的高度的限制

    /**
     * Layout params of the second child, captured once after inflation; onMeasure rewrites their
     * height.
     */
    private var myLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Single listener set by scrollListener; it is called on every scroll change with scrollY and
     * topHeight.
     */
    private var method: ((scrollY: Int, Height: Int) -> Unit)? = null
    /**
     * Distance scrolled since the last upward fling began; it is compared with the fling's
     * theoretical distance in dispatchChildFling.
     */
    var totalDy = 0 //该变量用于计算ChildFling的初速度
    private var velocityY = 0 //该变量用于判定是否应该开始计算ChildFling的初速度
    private lateinit var mFlingHelper: FlingHelper //计算fling参数的工具
    var isStartFling = false //进行标志位防呆
    private var scrollAbleType = true //记录是否允许滑动
    /**
     * Latest scrollY seen in onScrollChanged, read by dispatchNestedPreScroll for clamping.
     */
    private var scrollHeight = 0//scrollview当前的滑动高度
    var needTopLayoutFloat = true

    //定义三个构造函数
    constructor(context: Context) : super(context) {
        initData(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initData(context)
    }

    //初始化ScrollView
    private fun initData(context: Context) {
        // Each constructor must call this, since dispatchChildFling reads the lateinit
        // mFlingHelper.
        mFlingHelper = FlingHelper(context)
    }

    // 获取ScrollView的子View，第一个子View必须是ViewGroup
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The cast throws if there is no child or the first child is not a ViewGroup.
        linearLayout = getChildAt(0) as ViewGroup
        // Null when the content holds fewer than two children.
        myLayoutParams = linearLayout?.getChildAt(1)?.layoutParams
    }

    //测量顶部区域的高度，并调整第二个View的高度
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (linearLayout != null) {
            val topView = linearLayout?.getChildAt(0)
            if (topView != null) {
                // For example, a 300px header clamps nested pre-scrolling to the range 0..300.
                topHeight = topView.measuredHeight
            }
            //设置第二个View的高度为当前屏幕的高度
            if (myLayoutParams == null || myLayoutParams?.height ?: 0 != measuredHeight) {
                myLayoutParams?.height = measuredHeight
                linearLayout?.getChildAt(1)?.layoutParams = myLayoutParams
                linearLayout?.getChildAt(1)?.requestLayout()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    /**
     * 给滚动条监听
     * @param t 当前的y坐标
     * @param oldt 上一次的y坐标
     *
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollHeight = t
        method?.invoke(t, topHeight)
        // The first scroll change after an upward fling restarts the count, so totalDy measures
        // only that fling's travel; steps of 100 and 150 leave it at 250.
        if (isStartFling) {
            totalDy = 0
            isStartFling = false
        }
        totalDy += (t - oldt) //计算滑动的区域
        //第一个区域滑动结束后进行子RV的ChildFling操作
        if (t == topHeight) {
            dispatchChildFling()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    //拦截下列滑动事件，让系统交给onNestedPreScroll来处理自定义滑动
    override fun onStartNestedScroll(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Accepts every nested scroll, on any axis, so the inner list always routes its deltas
        // through dispatchNestedPreScroll.
        return true
    }

    override fun onNestedScrollAccepted(
        child: View,
        target: View,
        axes: Int,
        type: Int
    ) {
        super.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        super.onNestedPreScroll(target, dx, dy, consumed, type)
    }

    /**
     * 自定义RecyclerView的滑动
     * @param dx 水平方向滑动的偏移量
     * @param dy 垂直方向滑动的偏移量
     * @param consumed 依次消费后的数值
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        var dxArr = dx
        var dyArr = dy
        // A positive dy scrolls content upward. The delta is first offered to this view's own
        // nested parent, and any consumption there ends the handling.
        if (dyArr > 0) {
            if (super.dispatchNestedPreScroll(
                    dxArr, dyArr, consumed, offsetInWindow,
                    type
                )
            ) {
                if (consumed != null)
                    dyArr -= consumed[1]
                return true
            }
            // While the header is partly visible, this view takes dy, capped at the header edge.
            // With topHeight 300, scrollHeight 250 and dy 80, it scrolls 50 and reports 50
            // consumed, leaving 30 to the child.
            if (scrollHeight < topHeight) {
                if (dyArr + scrollHeight > topHeight) {
                    dyArr = topHeight - scrollHeight
                }
                scrollBy(0, dyArr)
                if (consumed != null)
                    consumed[1] += dyArr
                return true
            }

        } else {
            // On downward drags, this view scrolls only while strictly between 0 and topHeight,
            // never going below 0. With scrollHeight 120 and dy -200, it scrolls -120. At
            // topHeight the child handles the delta first.
            if (scrollHeight != topHeight && scrollHeight != 0) {
                if (dyArr + scrollHeight < topHeight) {
                    if (dyArr + scrollHeight < 0) dyArr = -scrollHeight
                } else {
                    dyArr = topHeight - scrollHeight
                }
                scrollBy(0, dyArr)
                if (consumed != null)
                    consumed[1] += dyArr
                return true
            }
        }
        // Reports nothing consumed, so the caller applies the full delta itself.
        return false
    }


    override fun onStopNestedScroll(target: View, type: Int) {
        super.onStopNestedScroll(target, type)
    }

    //暴露参数给外面的View，用于判定滑动的状态，做出改变
    fun scrollListener(method: (scrollY: Int, topHeight: Int) -> Unit) {
        this.method = method
    }

    //设置是否允许滑动的标志
    fun scrollAble(b: Boolean) {
        scrollAbleType = b
    }

    //fling传入速度
    override fun fling(velocityY: Int) {
        super.fling(velocityY)
        // A downward or zero fling clears the stored velocity so no child fling follows. An upward
        // one flags the next onScrollChanged to restart totalDy.
        if (velocityY <= 0) {
            this.velocityY = 0
        } else {
            isStartFling = true
            this.velocityY = velocityY
        }
    }

    //根据上次抬手的速度获取fling的动画时间
    //当计算结束时，分发fling操作到子RV中。同时自动滑动的距离与ScrollView滑到的初速度和摩擦系数有关
    private fun dispatchChildFling() {
        //fling动画被触发
        if (velocityY != 0) {
            // Velocity is turned into a theoretical distance. If it is 1000 and totalDy is 300,
            // the remaining 700 is turned back into a velocity for the child.
            val splineFlingDistance = mFlingHelper.getSplineFlingDistance(velocityY)
            //当理论滑动距离大于已滑动距离时，进行处理
            if (splineFlingDistance > totalDy) {
                //根据产生滑动效果的初速度来生成滑动的距离，然后计算滑动距离和理论距离的差值，再将该差值转化为滑动的初速度计算动画的运动过程
                childFling(
                    mFlingHelper.getVelocityByDistance(
                        splineFlingDistance - totalDy
                    )
                )
            }
        }
        // Cleared after every arrival at topHeight, so each fling hands off at most once.
        totalDy = 0
        velocityY = 0
    }

    //进行分发的子Fling操作
    private fun childFling(velY: Int) {
        val childRecyclerView = getChildRecyclerView(linearLayout)
        // Horizontal velocity stays 0; nothing happens when no RecyclerView is found.
        childRecyclerView?.fling(0, velY)
    }

    //在这个方法里面获取到子View
    private fun getChildRecyclerView(viewGroup: ViewGroup?): RecyclerView? {
        if (viewGroup != null) {
            for (i in 0 until viewGroup.childCount) {
                if (viewGroup.getChildAt(i) is RecyclerView) {
                    return viewGroup.getChildAt(i) as RecyclerView
                } else if (viewGroup.getChildAt(i) is ViewGroup) {
                    val recyclerView = getChildRecyclerView(viewGroup.getChildAt(i) as ViewGroup)
                    if (recyclerView != null) {
                        return recyclerView
                    }
                }
            }
        }
        return null
    }
}
