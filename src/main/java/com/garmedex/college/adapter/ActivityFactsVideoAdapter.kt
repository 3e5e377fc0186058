/*
 * Binds each short-video entry of the activity facts into a list row with a cover, the dealer
 * name, a relative publish time and a channel icon. formatTime turns the publish time into a
 * just-now label, an hours-ago label or a month-day date, and gives "---" on any exception. Taps
 * reach the callback from setOnItemClick, and a row ignores repeat taps for one second after
 * handling one.
 */
package com.garmedex.college.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.holdBits
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.common.utils.TimeUtils
import java.text.SimpleDateFormat

class ActivityFactsVideoAdapter :
    BaseQuickAdapter<ActivityFacts.AwemeX, BaseViewHolder>(R.layout.item_activity_facts_video) {

    private var onItemClick: ((ActivityFacts.AwemeX?) -> Unit)? = null

    fun setOnItemClick(onItemClick: (ActivityFacts.AwemeX?) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun convert(viewHolder: BaseViewHolder, data: ActivityFacts.AwemeX?) {
        val ivCover = viewHolder.getView<AppCompatImageView>(R.id.iv_cover)
        GlideUtils.loadImage(data?.cover, ivCover, 4.dp)

        viewHolder.setText(R.id.tv_name, data?.dealerName ?: "--")
        viewHolder.setText(R.id.tv_time, formatTime(data?.awemePublishTime))

        // Disable the item while handling a click and re-enable it after the delay
        viewHolder.itemView.run {
            val clickDelay = 1000L
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    isClickable = false
                    onItemClick?.invoke(data)
                    postDelayed({
                        isClickable = true
                    }, clickDelay)
                }

            })
        }

        // A missing item or channel defaults to 1.
        val channel = data?.channel ?: 1
        EventCompetitionHelper.setChannel(
            channel,
            viewHolder.getView<AppCompatImageView>(R.id.iv_media_icon)
        )

    }

    /**
     * Expects input text in "yyyy-MM-dd HH:mm:ss" form, and measures the publish time's age
     * against the current clock.
     */
    private fun formatTime(timeStr: String?): String {
        try {
            val inPattern = "yyyy-MM-dd HH:mm:ss"
            val outPattern = "MM-dd"
            val data = TimeUtils.string2Date(timeStr, inPattern)
            val time = TimeUtils.date2Millis(data)
            val now = System.currentTimeMillis()
            val temp = now - time
            // Ages under one hour give the just-now label, and so do future times, whose
            // difference is negative. Example: a time 150 minutes ago gives 9,000,000 ms, and
            // 9,000,000 / 3,600,000 = 2.5 hours. That value goes through holdBits(0), and the
            // hours-ago suffix is added.
            return if (temp < (60 * 60 * 1000)) {
                "刚刚"
            } else if (temp >= (60 * 60 * 1000) && temp < (24 * 60 * 60 * 1000)) {
                ((temp / (60 * 60 * 1000).toDouble()).toFloat()).holdBits(0) + "小时前"
            } else {
                // Ages of a day or more show the publish time's month and day, in the default
                // locale and time zone.
                return SimpleDateFormat(outPattern).format(time)
            }
        } catch (e: Exception) {
            return "---"
        }
    }

}
