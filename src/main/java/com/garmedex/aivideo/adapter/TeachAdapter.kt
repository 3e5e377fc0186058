/*
 * Binds each teaching entry's skill name into `tv_name` and loads its cover into `iv_pic` with
 * `GlideUtils.loadCollegeCover`; a null item leaves the row unbound.
 */
package com.garmedex.aivideo.adapter

import android.widget.ImageView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class TeachAdapter(layoutResId: Int, data: MutableList<TeachBean>?) :
    BaseQuickAdapter<TeachBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: TeachBean?) {
        item?.let {
            helper.setText(R.id.tv_name, it.skillName)
            GlideUtils.loadCollegeCover(helper.getView<ImageView>(R.id.iv_pic), it.cover)
        }
    }
}
