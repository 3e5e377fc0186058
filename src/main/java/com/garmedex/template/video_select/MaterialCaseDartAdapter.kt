/*
 * Binds each cached case storyboard to a list row that shows its cover image and its module name,
 * with placeholder_video_9v16 used as the cover placeholder.
 */
package com.garmedex.template.video_select

import android.widget.ImageView
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.room.entity.CaseStoryboardCache
import com.garmedex.template.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * 草稿箱一级适配器
 */
class MaterialCaseDartAdapter(data: MutableList<CaseStoryboardCache>?) :
    BaseQuickAdapter<CaseStoryboardCache, BaseViewHolder>(
        R.layout.item_dart_material, data
    ) {
    override fun convert(helper: BaseViewHolder, item: CaseStoryboardCache?) {
        // For a null entry the row's views are left as they were last bound.
        if (item == null) return
        val img = helper.getView<ImageView>(R.id.iv_cover)
        GlideUtils.loadSimple(img, item.cover, R.mipmap.placeholder_video_9v16)
        helper.setText(R.id.tv_name, item.moduleName)
    }
}
