/*
 * Plays an entrance animation on a view: it grows from zero to full size around a pivot 30dp right
 * and 24dp down from the view's left-top corner. When that ends, a looping shake_y animation takes
 * over on the same view.
 */
package com.garmedex.aivideo.host.helper

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import com.garmedex.aivideo.R
import com.garmedex.common.utils.getDp

object FhlHostHelper {
    /**
     * 缩放动画
     */
    fun scaleAndShakeAnimation(context: Context, targetView: View) {
        // 创建一个 ScaleAnimation 实例
        val scaleAnimation = ScaleAnimation(
            0f, // 开始缩放比例
            1f, // 结束缩放比例
            0f, // 开始缩放比例
            1f, // 结束缩放比例
            30.getDp().toFloat(), // 缩放的中心点 X 坐标
            24.getDp().toFloat() // 缩放的中心点 Y 坐标
        ).apply {
            duration = 500 // 动画持续时间
            // Keeps the view at full size after the scale ends, so it does not snap back to zero
            // before the shake starts.
            fillAfter = true
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Starting shakeAnim replaces the finished scale animation, and INFINITE makes it
                // loop until cleared.
                override fun onAnimationEnd(animation: Animation?) {
                    // 加载上下浮动的动画
                    val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.shake_y)
                    // 设置动画无限循环
                    shakeAnim.repeatCount = Animation.INFINITE
                    // 开始上下浮动的动画
                    targetView.startAnimation(shakeAnim)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
        // 启动动画
        targetView.startAnimation(scaleAnimation)
    }


}
