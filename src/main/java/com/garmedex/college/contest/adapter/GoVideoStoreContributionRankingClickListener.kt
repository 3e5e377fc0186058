/*
 * Guards against repeated taps: a click disables targetView, invokes the adapter's optional video
 * store-ranking callback, and schedules a reset that re-enables the view.
 */
package com.garmedex.college.contest.adapter

import android.view.View

// 视频中查看门店贡献榜点击监听器的实现类
 class GoVideoStoreContributionRankingClickListener(
    private val targetView: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
) : View.OnClickListener {
    override fun onClick(v: View) {
        targetView.isClickable = false
        adapter.goVideoStoreContributionRankingClickListener?.invoke()
        // If the adapter callback is null, the view is still locked for delayMillis.
        targetView.postDelayed(
            GoVideoStoreContributionRankingClickListenerReset(targetView),
            delayMillis
        )
    }
}
