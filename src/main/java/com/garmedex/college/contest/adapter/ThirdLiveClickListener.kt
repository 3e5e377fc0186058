/*
 * Disables the view, hands the third live item to the adapter's live-item callback, and re-enables
 * the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

class ThirdLiveClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val thirdLive: Ref.ObjectRef<ActivityDetailMime.LiveItem?>
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            // The ref is read on each click, so the value passed may be null.
            adapter.liveItemClickListener?.invoke(thirdLive.element)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
