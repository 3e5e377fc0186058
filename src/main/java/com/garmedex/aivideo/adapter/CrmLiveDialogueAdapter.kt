/*
 * Binds potential-question rows in a load-more list, showing each question's content, its raw
 * publish_time, and that time passed through convertCommentTime.
 */
package com.garmedex.aivideo.adapter

import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.PotentialQuestionBean
import com.garmedex.common.utils.convertCommentTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CrmLiveDialogueAdapter: BaseQuickAdapter<PotentialQuestionBean, BaseViewHolder>(R.layout.item_crm_live_community),
    LoadMoreModule {

    init {
        // Taps on these two child views go to the adapter's child-click listener rather than the
        // item click.
        addChildClickViewIds(R.id.ll_reply_operator,R.id.con_message)
    }

    override fun convert(holder: BaseViewHolder, item: PotentialQuestionBean) {
        holder.getView<TextView>(R.id.content).text = item.content
        // The raw publish_time string is shown here, and a converted form of the same value goes
        // to tv_is_today below.
        holder.getView<TextView>(R.id.tv_date).text = item.publish_time
        holder.setText(R.id.tv_is_today,item.publish_time.convertCommentTime())
    }
}
