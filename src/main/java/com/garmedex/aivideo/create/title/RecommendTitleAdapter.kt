/*
 * Binds recommended titles with a check icon. Unlike the collected list, selection here is by
 * position: the row whose layout position equals checkId shows the checked icon. The payload
 * overload refreshes only that icon when given "part".
 */
package com.garmedex.aivideo.create.title

import android.widget.ImageView
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.TitleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 创作 - 生成标题页 - 推荐标题列表
 */
class RecommendTitleAdapter: BaseQuickAdapter<TitleBean, BaseViewHolder>(R.layout.item_title_recommend) {

    var checkId: Int = -1

    override fun convert(holder: BaseViewHolder, item: TitleBean) {
        holder.setText(R.id.tv_title, item.title)

        val ivCheck = holder.getView<ImageView>(R.id.iv_check)
        // This compares the holder's layout position, not the data index, so callers must store
        // checkId as that same position; -1 matches no row.
        if (holder.layoutPosition == checkId) {
            ivCheck.setImageResource(R.mipmap.make_item_checked)
        } else {
            ivCheck.setImageResource(R.mipmap.make_item_def)
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is inspected, and anything other than "part" leaves the row
            // unchanged.
            when (payloads[0].toString()) {
                "part" -> {
                    val item = getItem(position)
                    val ivCheck = holder.getView<ImageView>(R.id.iv_check)
                    if (holder.layoutPosition == checkId) {
                        ivCheck.setImageResource(R.mipmap.make_item_checked)
                    } else {
                        ivCheck.setImageResource(R.mipmap.make_item_def)
                    }
                }
            }
        }
    }
}
