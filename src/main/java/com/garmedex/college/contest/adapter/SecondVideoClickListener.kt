/*
 * Disables the view, passes the second video item to the adapter's video-item callback, and
 * re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

class SecondVideoClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val secondVideo: Ref.ObjectRef<ActivityDetailMime.AwemeItem?>
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            // With no callback set, only the disable and the delayed re-enable happen.
            adapter.videoItemClickListener?.invoke(secondVideo.element)

            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
