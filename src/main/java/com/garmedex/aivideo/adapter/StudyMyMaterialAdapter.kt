/*
 * Shows each material as an image thumbnail, using the cover when the material reports having one
 * and otherwise its own path. The delete and save icons are registered as child clicks, so the
 * screen handles them through the adapter's child click listener, not here.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView

import com.garmedex.aivideo.R
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.myvideo.bean.Material

class StudyMyMaterialAdapter(
        layoutResId: Int,
        data: MutableList<Material?>?
) : BaseQuickAdapter<Material, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Material?) {
        // These are registered before the null check, so even a null item's row forwards delete
        // and save clicks.
        helper.addOnClickListener(R.id.iv_delete)
        helper.addOnClickListener(R.id.iv_save)
        item?.let {
            helper.getView<ImageView>(R.id.iv_image).apply {
                val path = if (it.isHasCover()) {
                    it.cover
                } else {
                    it.path
                }

                GlideUtils.loadSimple(this, path)
            }
        }
    }
}
