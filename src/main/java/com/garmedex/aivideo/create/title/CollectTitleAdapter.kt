/*
 * Binds collected titles so that the row whose id equals checkId gets the checked background and
 * accent text color, and every row shows a delete icon while isDeleteState is true. Callers change
 * checkId or isDeleteState and then notify with the payload "part". The payload overload handles
 * that by restyling only the backgrounds and text color, without setting the text again.
 */
package com.garmedex.aivideo.create.title

import android.graphics.Color
import com.garmedex.aivideo.create.R
import com.garmedex.aivideo.create.bean.TitleBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CollectTitleAdapter : BaseQuickAdapter<TitleBean, BaseViewHolder>(R.layout.item_title_collect) {

    /**
     * Compared against TitleBean.id, so while it matches no item, no row is highlighted.
     */
    var checkId: Long = -1

    var isDeleteState: Boolean = false

    init {
        // Registers the delete view so that taps on it reach the adapter's child-click listener
        // instead of counting as an item click.
        addChildClickViewIds(R.id.view_delete)
    }

    override fun convert(holder: BaseViewHolder, item: TitleBean) {
        var itemBg = R.drawable.shape_1affffff_4dp
        var colorString = "#e0ffffff"
        if (item.id == checkId) {
            itemBg = R.drawable.shape_item_checked
            colorString = "#E73255"
        }

        var deleteBg = android.R.color.transparent
        if (isDeleteState) {
            deleteBg = R.mipmap.delete
        }

        holder.setText(R.id.tv_title, item.title)
            .setBackgroundResource(R.id.tv_title, itemBg)
            .setTextColor(R.id.tv_title, Color.parseColor(colorString))
            .setBackgroundResource(R.id.view_delete, deleteBg)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is checked, and any payload other than "part" leaves the row
            // as it is.
            when (payloads[0].toString()) {
                "part" -> {
                    var itemBg = R.drawable.shape_1affffff_4dp
                    var colorString = "#e0ffffff"
                    if (data[position].id == checkId) {
                        itemBg = R.drawable.shape_item_checked
                        colorString = "#E73255"
                    }

                    var deleteBg = android.R.color.transparent
                    if (isDeleteState) {
                        deleteBg = R.mipmap.delete
                    }

                    holder.setBackgroundResource(R.id.tv_title, itemBg)
                        .setTextColor(R.id.tv_title, Color.parseColor(colorString))
                        .setBackgroundResource(R.id.view_delete, deleteBg)
                }
            }
        }
    }
}
