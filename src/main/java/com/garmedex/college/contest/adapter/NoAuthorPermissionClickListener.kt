/*
 * Tap guard for the authorization prompt: disables targetView, invokes the adapter's optional
 * permission callback, and posts a reset after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View

// 无授权时前往授权的点击监听器的实现类
 class NoAuthorPermissionClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
) : View.OnClickListener {
    /**
     * targetView, not the clicked view v, is the one that gets locked and reset.
     */
    override fun onClick(v: View) {
        targetView.isClickable = false
        adapter.goPermissionClickListener?.invoke()
        targetView.postDelayed(
            NoAuthorPermissionClickListenerReset(targetView),
            delayMillis
        )
    }
}
