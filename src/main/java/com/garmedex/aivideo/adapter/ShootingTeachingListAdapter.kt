/*
 * Lists teaching items in a paged adapter. Each row shows the skill name, the cover image with
 * rounded corners, and a flow of chip labels. Chips are built in code on every bind: one category
 * chip first, then one chip per comma-separated tag name. areItemsTheSameFun matches items by id
 * alone. areContentsTheSameFun adds the displayed and video fields, so an item is unchanged only
 * when all of those match.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.garmedex.aivideo.databinding.ShootingListItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.getDp
import com.garmedex.common.widget.CustomFlowLayout
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ShootingTeachingListAdapter() :
    CommonPageAdapter<TeachBean, ShootingListItemLayoutBinding>(R.layout.shooting_list_item_layout) {
    override fun convert(holder: BaseDataBindingHolder<ShootingListItemLayoutBinding>, item: TeachBean) {
        val shootingName = holder.getView<TextView>(R.id.shooting_name)
        val tagFlowLayout=holder.getView<CustomFlowLayout>(R.id.tag_flow_layout)
        // Rows are recycled, so the flow layout is reset on every bind. Clearing old chips stops
        // labels from a previous item piling up, and it stays hidden unless some chip is added
        // below.
        tagFlowLayout.isSingleLine = false
        tagFlowLayout.visibility = View.GONE
        tagFlowLayout.removeAllViews()
        // Splits the raw tag names on commas; for example "a,,b" gives ["a", "", "b"] and the
        // empty middle entry is skipped in the loop. A null tagName gives null and no tag chips.
        val tagIds = item.tagName?.split(",")
        // The category chip is added only for a non-null, non-blank categoryName, and it always
        // comes before the tag chips.
        if (item.categoryName?.isNotBlank() == true){
            tagFlowLayout.visibility = View.VISIBLE
            val levelItemView = TextView(tagFlowLayout.context)
            levelItemView.text=item.categoryName
            // Padding of 9 dp horizontally and 3 dp vertically with 12 sp text. The tag chips
            // below repeat these values so both kinds of chip have the same size.
            levelItemView.setPadding(
                9.getDp(),
                3.getDp(),
                9.getDp(),
                3.getDp()
            )
            levelItemView.textSize = 12f
            // The category chip uses a different background drawable from the tag chips, which
            // tells the two kinds apart.
            levelItemView.background = ContextCompat.getDrawable(
                tagFlowLayout.context,
                R.drawable.shape_cc171722_12dp
            )
            levelItemView.setTextColor(Color.parseColor("#ffffffff"))
            tagFlowLayout.addView(levelItemView)
        }
        // split never returns an empty list, so an empty tagName yields one blank entry. The
        // layout is then shown even though no tag chip gets added.
        if (tagIds?.isNotEmpty() == true) {
            tagFlowLayout.visibility = View.VISIBLE
            for (index in tagIds.indices) {
                val levelItemView = TextView(tagFlowLayout.context)
                if (tagIds[index].isNullOrBlank())
                    continue
                levelItemView.text = tagIds[index]
                levelItemView.setPadding(
                    9.getDp(),
                    3.getDp(),
                    9.getDp(),
                    3.getDp()
                )
                levelItemView.textSize = 12f
                levelItemView.background = ContextCompat.getDrawable(
                    tagFlowLayout.context,
                    R.drawable.shape_ccff9544_12dp
                )
                levelItemView.setTextColor(Color.parseColor("#ffffff"))
                tagFlowLayout.addView(levelItemView)
            }
        }
        shootingName.text = item.skillName
        val shootingImg = holder.getView<ImageView>(R.id.shooting_img)
        // The cover loads with 16-unit rounded corners through the same helper as the other
        // shooting lists.
        GlideUtils.loadImageAllRound(item.cover, shootingImg, 16)

    }

    /**
     * Identity depends only on id, so an item whose other fields change is treated as the same row
     * with new contents.
     */
    override fun areItemsTheSameFun(
        oldItem: TeachBean,
        newItem: TeachBean
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSameFun(
        oldItem: TeachBean,
        newItem: TeachBean
    ): Boolean {
        // All listed fields must be equal for the row to count as unchanged. The URL and JSON
        // fields for the interpret, sample and teaching videos are included, along with tags, tips
        // and duration.
        return oldItem.id == newItem.id &&
                oldItem.cover == newItem.cover &&
                oldItem.originalInterpretUrl == newItem.originalInterpretUrl &&
                oldItem.interpretVideoJson == newItem.interpretVideoJson &&
                oldItem.id == newItem.id &&
                oldItem.skillName == newItem.skillName &&
                oldItem.skillDurationMs == newItem.skillDurationMs &&
                oldItem.categoryId == newItem.categoryId &&
                oldItem.tags == newItem.tags &&
                oldItem.originalSampleUrl == newItem.originalSampleUrl &&
                oldItem.sampleVideoJson == newItem.sampleVideoJson &&
                oldItem.originalTeachingUrl == newItem.originalTeachingUrl &&
                oldItem.teachingVideoJson == newItem.teachingVideoJson &&
                oldItem.tips == newItem.tips &&
                oldItem.finished_productUrl == newItem.finished_productUrl &&
                oldItem.teachingUrl == newItem.teachingUrl &&
                oldItem.interpretUrl == newItem.interpretUrl
    }
}
