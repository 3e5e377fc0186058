/*
 * Pull-down header for SmartRefreshLayout, with a status text and an image that spins. onMoving
 * turns the image in step with the pull distance. onStateChanged updates the text and starts a
 * continuous rotation on Refreshing. onFinish stops the rotation and shows a success or failure
 * text. mState and mFinished, written by the callbacks, decide whether onMoving may still change
 * the rotation.
 */
package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.common.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 自定义下拉头
 *
 * 取代smartRefresh默认箭头的头部
 */
class CustomSmartHeadView : SimpleComponent {
    private val mTitleText: TextView
    /**
     * Set in onFinish and cleared on PullDownToRefresh; while it is set and the user is not
     * dragging, the image keeps its rotation during the bounce back.
     */
    protected var mFinished: Boolean = false
    private var rotateImg: ImageView? = null
    var mRotateAnimation: RotateAnimation? = null
    var mState: RefreshState? = null

    private fun initRotateAnimation(context: Context) {
        // Linear rotation that repeats without end; it runs from Refreshing until onFinish resets
        // and clears it.
        mRotateAnimation = RotateAnimation(
                0f, 360f * 10000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        mRotateAnimation?.fillAfter = true
        mRotateAnimation?.repeatCount = -1
        mRotateAnimation?.duration = 2 * 2000 * 1000L
        mRotateAnimation?.repeatMode = Animation.RESTART
        mRotateAnimation?.setInterpolator(context, android.R.anim.linear_interpolator)
    }


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val headerView = LayoutInflater.from(context).inflate(R.layout.garmedex_refresh_head, this)
        mTitleText = headerView.findViewById(R.id.txt)
        rotateImg = headerView.findViewById(R.id.rotate_img)
        // The animation is built after a post to the image's queue; onStateChanged also builds it
        // if it is still null when Refreshing starts.
        rotateImg?.post { initRotateAnimation(context) }

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        mRotateAnimation?.reset()
        mFinished = true
        rotateImg?.clearAnimation()
        if (success) {
            mTitleText.text = REFRESH_HEADER_FINISH
        } else {
            mTitleText.text = REFRESH_HEADER_FAILED
        }
        super.onFinish(refreshLayout, success)
        // The 500 returned here is handed back to the refresh layout from onFinish as its result.
        return 500
    }

    override fun onMoving(
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            height: Int,
            maxDragHeight: Int
    ) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight)
        if (mState === RefreshState.Refreshing) {
            return
        }
        if (!isDragging) {
            if (rotateImg?.animation != null) return
            if (mFinished) return
        }
        if (mState !== RefreshState.Refreshing) {
            // The rotation follows the pull ratio: offset 60 with height 120 gives 180 degrees.
            rotateImg?.rotation = offset.toFloat() / height * 360
        }
    }

    override fun onStateChanged(
            refreshLayout: RefreshLayout,
            oldState: RefreshState,
            newState: RefreshState
    ) {
        // Any exception while updating the header is printed and swallowed, so it never reaches
        // the refresh layout.
        try {
            mState = newState
            if (rotateImg?.animation == null && mState === RefreshState.Refreshing) {
                if (mRotateAnimation == null) {
                    initRotateAnimation(context)
                }
                rotateImg?.startAnimation(mRotateAnimation)
            }
            when (newState) {
                RefreshState.PullDownToRefresh -> {
                    mTitleText.text = REFRESH_HEADER_PULLING
                    mFinished = false
                }
                RefreshState.ReleaseToRefresh -> {
                    mTitleText.text = REFRESH_HEADER_RELEASE
                }
                RefreshState.Refreshing -> {
                    mTitleText.text = REFRESH_HEADER_LOADING
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Texts shown for each state; they are mutable vars, so callers can replace them before the
     * header shows them.
     */
    companion object {
        var REFRESH_HEADER_PULLING: String = "下拉可以刷新"
        var REFRESH_HEADER_LOADING: String = "加载中..."
        var REFRESH_HEADER_RELEASE: String = "释放立即刷新"
        var REFRESH_HEADER_FINISH: String = "刷新成功"
        var REFRESH_HEADER_FAILED: String = "刷新失败"
    }
}
