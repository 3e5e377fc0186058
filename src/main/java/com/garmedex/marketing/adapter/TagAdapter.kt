/*
 * Binds each tag string to a chip. The tag 留资 gets a different background drawable from every
 * other tag.
 */
package com.garmedex.marketing.adapter

import com.garmedex.marketing.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class TagAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.tag_dialogue_car, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag, item);

        // This is the default background, replaced only on an exact string match.
        var resBg = R.drawable.shape_3872ff_22dp
        if (item == "留资") {
            resBg = R.drawable.shape_24b89e_9dp
        }

        holder.setBackgroundResource(R.id.con_bg, resBg)
    }
}
