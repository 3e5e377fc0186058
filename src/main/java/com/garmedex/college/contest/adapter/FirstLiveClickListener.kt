/*
 * Debounces taps on a view: it disables the view, forwards the first live item to the adapter, and
 * re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

/**
 * 第一个直播条目点击
 */
class FirstLiveClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val firstLive: Ref.ObjectRef<ActivityDetailMime.LiveItem?>
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            // The ref is read at click time, so the callback gets whatever it holds then,
            // including null.
            adapter.liveItemClickListener?.invoke(firstLive.element)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
