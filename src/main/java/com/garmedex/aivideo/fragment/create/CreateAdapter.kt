/*
 * Binds TemplateBean items into the template item layout and supplies the list diffing rules.
 * areItemsTheSameFun matches rows by id, then areContentsTheSameFun compares field by field to
 * decide whether a matched row needs rebinding. The full convert fills the cover, name, category
 * label and three badges, while the payload convert re-evaluates only the using and shot badges.
 */
package com.garmedex.aivideo.fragment.create

import android.view.View
import com.garmedex.aivideo.R
import com.garmedex.aivideo.databinding.TempleteItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.template.bean.TemplateBean
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class CreateAdapter(val itemWidth: Float) :
    CommonPageAdapter<TemplateBean, TempleteItemLayoutBinding>(R.layout.templete_item_layout) {

    /**
     * A row keeps its identity while its id is unchanged, even if every other field differs; those
     * differences are caught by the content check.
     */
    override fun areItemsTheSameFun(oldItem: TemplateBean, newItem: TemplateBean): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * A change in any single one of these fields makes the row rebind; all of them must be equal
     * for the row to be left as it is.
     */
    override fun areContentsTheSameFun(oldItem: TemplateBean, newItem: TemplateBean): Boolean {
        return (oldItem.cover == newItem.cover
                && oldItem.storyboardDuration == newItem.storyboardDuration
                && oldItem.originalSampleUrl == newItem.originalSampleUrl
                && oldItem.difficulty == newItem.difficulty
                && oldItem.guideshootName == newItem.guideshootName
                && oldItem.personnel == newItem.personnel
                && oldItem.privateEffectId == newItem.privateEffectId
                && oldItem.tools == newItem.tools
                && oldItem.sort == newItem.sort
                && oldItem.storyboardCount == newItem.storyboardCount
                && oldItem.template == newItem.template
                && oldItem.usedCount == newItem.usedCount
                && oldItem.guideshootType == newItem.guideshootType
                && oldItem.categoryName == newItem.categoryName
                && oldItem.seriesList == newItem.seriesList
                && oldItem.isShot == newItem.isShot
                && oldItem.isNew == newItem.isNew
                && oldItem.isUsing == newItem.isUsing)
    }

    override fun convert(
        holder: BaseDataBindingHolder<TempleteItemLayoutBinding>,
        item: TemplateBean
    ) {
        // When the holder has no binding, nothing is bound at all.
        holder.dataBinding?.apply {
            GlideUtils.loadImage(item.cover, materialCover, 10)
            materialName.text = item.guideshootName
            // Holders are recycled, so the label is hidden first and shown only for non-blank
            // text; a null or "  " categoryName keeps it hidden.
            label.visibility = View.GONE
            if (!item.categoryName.isNullOrBlank()) {
                label.visibility = View.VISIBLE
                label.text = item.categoryName
            }
            tvHasTakeVideo.visibility =
                if (item.isShot()) View.VISIBLE else View.GONE
            tvNew.visibility = if (item.isNew()) View.VISIBLE else View.GONE
            // Comparing with true means a null isUsing hides the badge.
            tvIsTaking.visibility =
                if (item.isUsing == true) View.VISIBLE else View.GONE
        }
    }

    // Partial refresh: any String payload only updates the shooting-state badges
    override fun convert(
        holder: BaseDataBindingHolder<TempleteItemLayoutBinding>,
        item: TemplateBean,
        payloads: List<Any>
    ) {
        // An empty payload list changes nothing here, and several String payloads only repeat the
        // same two updates, since the payload's content is never read.
        if (payloads.isNotEmpty()) {
            payloads.forEach { payload ->
                if (payload is String) {
                    holder.dataBinding?.tvIsTaking?.visibility =
                        if (item.isUsing == true) View.VISIBLE else View.GONE
                    holder.dataBinding?.tvHasTakeVideo?.visibility =
                        if (item.isShot()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
