/*
 * Disables the view, hands the second live item to the adapter's live-item callback, and
 * re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

class SecondLiveClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val secondLive: Ref.ObjectRef<ActivityDetailMime.LiveItem?>
) : View.OnClickListener {

    /**
     * The tapped-view argument is unused; only the constructor's view is toggled.
     */
    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.liveItemClickListener?.invoke(secondLive.element)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
