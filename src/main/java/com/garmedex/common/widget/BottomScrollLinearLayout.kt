/*
 * A bottom panel that slides vertically through translationY, between fully shown at 0 and
 * collapsed at maxHeight - minHeight, driven by a scrolling child through nested scrolling. While
 * the panel is not fully shown, onNestedPreScroll moves it and swallows the whole vertical delta;
 * leftover delta from onNestedScroll moves it further. scrollUp and scrollDown clamp the offset to
 * that range and report each move to the listener. When the gesture stops, one shared
 * ValueAnimator snaps the panel to the nearer end, and showLayout and hideLayout reuse it, pausing
 * it first so a running snap does not fight the new target.
 */
package com.garmedex.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.NestedScrollingParent2
import com.garmedex.common.R

class BottomScrollLinearLayout : LinearLayout, NestedScrollingParent2 {


    private lateinit var mObjectAnimator: ValueAnimator // 初始化ObjectAnimator
    /**
     * Receives the new translationY after every drag step or animation frame; set through
     * setOnScrollListener.
     */
    private var function: ((Float) -> Unit)? = null

    /**
     * 0 after the last scrollUp call and 1 after the last scrollDown call; nothing in this class
     * reads it.
     */
    var scrollState = 0

    /**
     * Filled only by the two-argument constructor; their difference is the collapsed offset, e.g.
     * 300 and 100 give 200.
     */
    var maxHeight = 0f      // 最高
    var minHeight = 0f      // 最低

    val isShowAll: Boolean
        get() = translationY == 0f

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.CustomLinearLayout)
        if (typedArray != null) {
            maxHeight = typedArray.getDimension(R.styleable.CustomLinearLayout_maxHeight1, 0f)
            minHeight = typedArray.getDimension(R.styleable.CustomLinearLayout_minHeight1, 0f)
            Log.e("xx", "maxHeight==$maxHeight")
            Log.e("xx", "minHeight==$minHeight")
            typedArray.recycle()
        }
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Runs after maxHeight and minHeight are read, so the panel starts collapsed; in the other
     * constructors both are still 0, so it starts at 0.
     */
    private fun init() {
        mObjectAnimator = ValueAnimator()
        mObjectAnimator.duration = 100 // 设置动画持续时间
        mObjectAnimator.addUpdateListener {
            // 获取动画值并更新 LinearLayout 的位置
            val animatedValue = it.animatedValue as Float
            translationY = animatedValue
            scrollListener(translationY)
        }
        translationY = maxHeight - minHeight
    }


    /**
     * 向上滑动
     */
    private fun scrollUp(scroller: Float): Boolean {
        // Moves toward 0 by the positive delta and clamps there: offset 50 with delta 80 gives
        // -30, so 0 is used. Returns false without moving when already at 0.
        scrollState = 0
        val oldState = translationY
        if (oldState > 0) {
            val newState = oldState - scroller
            translationY = if (newState > 0) {
                oldState - scroller
            } else {
                0f
            }
            scrollListener(translationY)

            return true
        }

        return false
    }

    fun showLayout() {
        mObjectAnimator.pause()
        mObjectAnimator.setFloatValues(translationY, 0f)
        mObjectAnimator.start()
    }

    fun hideLayout() {
        mObjectAnimator.pause()
        mObjectAnimator.setFloatValues(translationY, maxHeight - minHeight)
        mObjectAnimator.start()
    }

    private fun scrollListener(translationY: Float) {
        function?.invoke(translationY)
    }

    /**
     * 向下滑动
     */
    private fun scrollDown(scroller: Float): Boolean {
        // Receives a negative delta, so subtracting it raises the offset; offset 150 with delta
        // -80 and limit 200 gives 230, so 200 is used. Returns false when already collapsed.
        scrollState = 1
        val oldState = translationY
        if (oldState < (maxHeight - minHeight)) {
            val newState: Float = oldState - scroller
            translationY = if (newState < (maxHeight - minHeight)) {
                oldState - scroller
            } else {
                maxHeight - minHeight
            }
            scrollListener(translationY)
            return true
        }
        return false
    }

    /**
     * @return 判断是否开始嵌套滑动
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * onStartNestedScroll确定是否要进行嵌套滑动（也就是是否要往下传递事件），如果返回true，onNestedScrollAccepted就会被调用
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        Log.e("xx", "onNestedScrollAccepted")
    }


    override fun onStopNestedScroll(target: View, type: Int) {
        // With a range of 200, offset 120 animates to 200 and offset 80 animates to 0; exactly
        // half goes to 0.
        mObjectAnimator.pause()
        val max = maxHeight - minHeight
        val old = translationY
        if (old > max/2) {
            mObjectAnimator.setFloatValues(translationY, maxHeight - minHeight)
            mObjectAnimator.start()
        } else {
            mObjectAnimator.setFloatValues(translationY, 0f)
            mObjectAnimator.start()
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int,
        dyUnconsumed: Int, type: Int) {
        // A positive leftover does nothing once the panel is at 0; any other value, including 0,
        // goes through scrollDown, so pulling a child past its top collapses the panel.
        mObjectAnimator.pause()
        // 向上滑动
        if (dyUnconsumed > 0) {
            scrollUp(dyUnconsumed.toFloat())
        } else {
            // 向下滑动
            scrollDown(dyUnconsumed.toFloat())
        }
    }

    /**
     * 嵌套滑动的时候，在子View滑动之前，父容器先处理
     * onNestedPreScroll的逻辑一般在ViewGroup里面实现
     */
    override fun onNestedPreScroll(target: View, dx: Int, scroll: Int, consumed: IntArray,
        type: Int) {
        // Writing the delta into consumed[1] leaves none for the child, so the child scrolls only
        // after the panel reaches 0.
        if (translationY > 0) {

            mObjectAnimator.pause()
            if (scroll > 0) {
                scrollUp((scroll).toFloat())
            } else {
                scrollDown(scroll.toFloat())
            }
            //消耗所有滚动距离
            consumed[1] = scroll
        }
    }

    fun setOnScrollListener(function: (Float) -> Unit) {
        this.function = function
        // Fires once at once so the new listener learns the current offset without waiting for a
        // move.
        scrollListener(translationY)
    }


}
