/*
 * A pull-to-refresh header for the SmartRefreshLayout library: it inflates a layout holding a
 * title text and an image, turns the image in step with the drag while pulling, and spins it
 * continuously while refreshing. The refresh layout calls onStateChanged, which records mState,
 * starts the spin on Refreshing and sets the title. onMoving then maps the drag offset to a
 * rotation unless the header is refreshing or has already finished. onFinish stops the spin, shows
 * the result text and sets mFinished, which stays set until the next PullDownToRefresh.
 */
package com.sdk.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.sdk.business.R

class CustomSmartHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : SimpleComponent(context, attrs, defStyleAttr) {

    private val mTitleText: TextView
    private var rotateImg : ImageView? = null

    var mRotateAnimation: RotateAnimation? = null
    /**
     * Last state passed to onStateChanged; it is null until the first call, which onMoving treats
     * as not refreshing.
     */
    var mState: RefreshState? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.garmedex_refresh_head,this)
        mTitleText = root.findViewById<TextView>(R.id.txt)
        rotateImg = root.findViewById(R.id.rotate_img)
        // Building the animation is queued on the image's message queue, so onStateChanged builds
        // it itself if refreshing starts before this has run.
        rotateImg?.post {
            initRotateAnimation(context)
        }
    }

    private fun initRotateAnimation(context: Context) {
        // Spins from 0 to 3,600,000 degrees over 4,000,000 ms around the image centre, a linear
        // 0.9 degrees per millisecond, or 2.5 turns per second.
        mRotateAnimation = RotateAnimation(0f, 3600f * 1000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mRotateAnimation?.fillAfter = true
        mRotateAnimation?.repeatCount = Animation.INFINITE
        mRotateAnimation?.duration = 100 * 40000
        mRotateAnimation?.repeatMode = Animation.RESTART
        mRotateAnimation?.setInterpolator(
            context,
            android.R.anim.linear_interpolator
        )
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Stopping the spin here means the next Refreshing state finds no attached animation and
        // starts a fresh one.
        mRotateAnimation?.reset()
        mFinished = true
        rotateImg?.clearAnimation()
        if (success) {
            mTitleText.setText(REFRESH_HEADER_FINISH)
        } else {
            mTitleText.setText(REFRESH_HEADER_FAILED)
        }

        super.onFinish(refreshLayout, success)
        return 500 //延迟500毫秒之后再弹回
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        //如果正在刷新则不做操作
        if (mState == RefreshState.Refreshing) {
            return
        }
        // 当手指是抬起状态，并且已在执行动画或已经完成刷新的时候，就不再操作
        if (!isDragging && (rotateImg?.animation != null || mFinished)) {
            return
        }

        //不是刷新状态的时候，根据下拉的偏移做图片的旋转
        if (mState != RefreshState.Refreshing) {
            // The drag offset as a fraction of the header height, scaled to a full turn: offset 60
            // with height 120 gives 180 degrees.
            rotateImg?.rotation = offset.toFloat() / height * 360
        }
    }

    /**
     * Set by onFinish and cleared on PullDownToRefresh, it stops onMoving from turning the image
     * while the finished header springs back.
     */
    protected var mFinished: Boolean = false
    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        try {
            mState = newState
            //如果没有执行旋转动画，则添加动画
            if (rotateImg?.animation == null) {
                if (mState == RefreshState.Refreshing) {
                    if (mRotateAnimation == null) {
                        initRotateAnimation(context)
                    }
                    rotateImg?.startAnimation(mRotateAnimation)
                }
            }
            when (newState) {
                RefreshState.PullDownToRefresh -> {
                    mTitleText.setText(REFRESH_HEADER_PULLING)
                    mFinished = false
                }
                RefreshState.ReleaseToRefresh -> {
                    mTitleText.setText(REFRESH_HEADER_RELEASE)
                }
                RefreshState.Refreshing -> {
                    mTitleText.setText(REFRESH_HEADER_LOADING)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            // Errors are only logged, so the refresh flow carries on even if a title or animation
            // update fails.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * These texts are mutable and shared by every instance, and they are read at each state
         * change, so reassigning one changes every header from then on.
         */
        var REFRESH_HEADER_PULLING: String = "下拉可以刷新"
        var REFRESH_HEADER_LOADING: String = "加载中..."
        var REFRESH_HEADER_RELEASE: String = "释放立即刷新"
        var REFRESH_HEADER_FINISH: String = "刷新成功"
        var REFRESH_HEADER_FAILED: String = "刷新失败"
    }
}
