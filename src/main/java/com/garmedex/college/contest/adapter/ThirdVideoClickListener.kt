/*
 * Disables the view, passes the third video item to the adapter's video-item callback, and
 * re-enables the view after delayMillis.
 */
package com.garmedex.college.contest.adapter

import android.view.View
import com.garmedex.college.bean.dto.ActivityDetailMime
import kotlin.jvm.internal.Ref

class ThirdVideoClickListener(
    private val view: View,
    private val delayMillis: Long,
    private val adapter: MimeMultipleItemQuickAdapter,
    private val thirdVideo: Ref.ObjectRef<ActivityDetailMime.AwemeItem?>
) : View.OnClickListener {

    override fun onClick(it: View?) {
        view.run {
            isClickable = false

            adapter.videoItemClickListener?.invoke(thirdVideo.element)

            // With a delayMillis of 500, the view becomes clickable again about 500 ms after the
            // callback returns.
            postDelayed(EnableClickRunnable(this), delayMillis)
        }
    }
}
