/*
 * Click listener that makes the constructor's view unclickable and calls shareVideoLink. It then
 * posts a ReenableClickRunnable so the view accepts clicks again after delayMillis, which blocks
 * repeated taps in that window.
 */
package com.garmedex.aivideo.activity

import android.view.View

// 单击延迟的监听器
internal class SingleClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val activity: CompileSuccessActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        // 禁用视图点击
        view.isClickable = false
        // 执行点击操作
        activity.shareVideoLink()
        // 延迟后重新启用点击
        view.postDelayed(ReenableClickRunnable(view), delayMillis)
    }
}
