/*
 * Binds in-progress courses (Underway) into medal_skill_get_list_item_layout rows on top of
 * CommonPageAdapter and lets the host react to a row's button through launchListener. course_id
 * identifies a row, and the displayed fields plus course_progress decide whether its content
 * changed. Each convert call sets a new click listener that passes the row's course id and name to
 * launchListener and briefly disables the button.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.Underway
import com.garmedex.aivideo.databinding.MedalSkillGetListItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MedalSkillGetAdapter :
    CommonPageAdapter<Underway, MedalSkillGetListItemLayoutBinding>(R.layout.medal_skill_get_list_item_layout) {


    var launchListener: (
        (
            id: String, name: String
        ) -> Unit
    )? = null

    override fun areItemsTheSameFun(
        oldItem: Underway,
        newItem: Underway
    ): Boolean {
        return oldItem.course_id == newItem.course_id
    }

    override fun areContentsTheSameFun(
        oldItem: Underway,
        newItem: Underway
    ): Boolean {
        return oldItem.run {
            course_count == newItem.course_count &&
                course_name == newItem.course_name &&
                course_progress == newItem.course_progress &&
                course_time == newItem.course_time &&
                cover == newItem.cover &&
                record == newItem.record
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<MedalSkillGetListItemLayoutBinding>,
        item: Underway
    ) {
        holder.dataBinding?.run {
            GlideUtils.loadImageAllRound(item.cover, curseCover, 8)
            title.text = item.course_name
            time.text = "时长：${item.course_time}秒"
            learnCurseNum.text = item.record.toString()
            // No space follows the slash here, so course_count 10 shows as "/10", unlike "/ 10" in
            // MedalKnowledgeNeedLearnAdapter.
            totalCurseNum.text = "/${item.course_count}"

            // Disable the button for a second after each click to ignore repeated taps
            inBtn.setOnClickListener {
                inBtn.isClickable = false
                // A null course_id or course_name is passed as an empty string. If launchListener
                // is null, the click only toggles the button's clickability.
                launchListener?.invoke(item.course_id ?: "", item.course_name ?: "")
                inBtn.postDelayed({
                    inBtn.isClickable = true
                }, 1000L)
            }

        }

    }

}
