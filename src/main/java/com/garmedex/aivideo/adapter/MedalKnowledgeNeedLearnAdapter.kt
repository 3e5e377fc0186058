/*
 * Binds course beans into medal_skill_get_list_item_layout rows on top of CommonPageAdapter. Beans
 * with the same course_id count as the same row, and a field-by-field comparison decides whether
 * that row's content changed. convert then writes the bean's values into the bound views.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.MedalNeedLearCourseBean
import com.garmedex.aivideo.databinding.MedalSkillGetListItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.dp
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MedalKnowledgeNeedLearnAdapter :
    CommonPageAdapter<MedalNeedLearCourseBean, MedalSkillGetListItemLayoutBinding>(R.layout.medal_skill_get_list_item_layout) {
    override fun areItemsTheSameFun(
        oldItem: MedalNeedLearCourseBean,
        newItem: MedalNeedLearCourseBean
    ): Boolean {
        return oldItem.course_id == newItem.course_id
    }

    override fun areContentsTheSameFun(
        oldItem: MedalNeedLearCourseBean,
        newItem: MedalNeedLearCourseBean
    ): Boolean {
        // course_progress and medal_id are compared even though convert does not show them, so a
        // change in either still counts as changed content.
        return oldItem.run {
            course_count == newItem.course_count &&
                course_name == newItem.course_name &&
                course_progress == newItem.course_progress &&
                course_time == newItem.course_time &&
                cover == newItem.cover &&
                medal_id == newItem.medal_id &&
                record == newItem.record
        }
    }

    override fun convert(
        holder: BaseDataBindingHolder<MedalSkillGetListItemLayoutBinding>,
        item: MedalNeedLearCourseBean
    ) {
        holder.dataBinding?.run {
            title.text = item.course_name
            // For course_time 90 this shows 时长：90秒, and record 3 with course_count 10 fills the
            // two count views with 3 and "/ 10".
            time.text = "时长：${item.course_time}秒"
            learnCurseNum.text = item.record.toString()
            totalCurseNum.text = "/ ${item.course_count}"
            GlideUtils.loadImageAllRound(
                item.cover,
                curseCover,
                8,
                128.dp,
                72.dp
            )
        }
    }

}
