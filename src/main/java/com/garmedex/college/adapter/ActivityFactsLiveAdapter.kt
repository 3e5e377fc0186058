/*
 * Binds each live-stream entry of the activity facts into a list row. Each row shows a cover, the
 * dealer name (or "--" when absent) and a channel icon set through EventCompetitionHelper. Taps go
 * to the callback from setOnItemClick, and a row ignores further taps for one second after
 * handling one.
 */
package com.garmedex.college.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.garmedex.college.R
import com.garmedex.college.bean.dto.ActivityFacts
import com.garmedex.college.contest.helper.EventCompetitionHelper
import com.garmedex.common.utils.dp
import com.garmedex.common.utils.glide.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ActivityFactsLiveAdapter :
    BaseQuickAdapter<ActivityFacts.LiveX, BaseViewHolder>(R.layout.item_activity_facts_live) {

    /**
     * Stays null until setOnItemClick is called, so taps before then do nothing.
     */
    private var onItemClick: ((ActivityFacts.LiveX?) -> Unit)? = null

    fun setOnItemClick(onItemClick: (ActivityFacts.LiveX?) -> Unit) {
        this.onItemClick = onItemClick
    }

    override fun convert(viewHolder: BaseViewHolder, data: ActivityFacts.LiveX?) {
        val ivCover = viewHolder.getView<AppCompatImageView>(R.id.iv_cover)
        GlideUtils.loadImage(data?.cover, ivCover, 4.dp)

        viewHolder.setText(R.id.tv_name, data?.dealerName ?: "--")

        // Disable the item while handling a click and re-enable it after the delay
        viewHolder.itemView.run {
            // Length in milliseconds of the window in which repeat taps on this row are ignored.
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

        // A missing item or channel falls back to 1 before the icon is set.
        val channel = data?.channel ?: 1
        EventCompetitionHelper.setChannel(channel, viewHolder.getView<AppCompatImageView>(R.id.iv_media_icon))

    }

}
