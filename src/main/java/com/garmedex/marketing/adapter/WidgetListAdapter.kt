/*
 * Single-choice list in which chooseIndex holds the selected position, or -1 for none. A full bind
 * in convert draws the indicator, name, type and the "last" label. setCurrentChooseIndex sends a
 * "part" payload so onBindViewHolder redraws only the indicator. reset clears the index without
 * notifying, so visible rows keep their indicator until they are rebound.
 */
package com.garmedex.marketing.adapter

import android.annotation.SuppressLint
import android.view.View
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.WidgetBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WidgetListAdapter(data: MutableList<WidgetBean>?) :
    BaseQuickAdapter<WidgetBean, BaseViewHolder>(R.layout.item_widget_list, data) {
    private var chooseIndex = -1
    override fun convert(holder: BaseViewHolder, item: WidgetBean) {
        val viewState = if (chooseIndex == holder.layoutPosition) {
            R.drawable.svg_choose_on
        } else {
            R.drawable.svg_choose_def2
        }
        var isShowLast = false
        // The tvLast label appears only on position 0 when isLastChoiceComponent equals 1. A null
        // value counts as not set.
        if (holder.layoutPosition == 0 && item.isLastChoiceComponent != null && item.isLastChoiceComponent == 1) {
            isShowLast = true
        }

        holder.setBackgroundResource(R.id.viewState, viewState)
            .setText(R.id.tvName, item.name)
            .setText(R.id.tvNameType, item.typeDesc)
            .setGone(R.id.tvLast, !isShowLast)

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        @SuppressLint("RecyclerView") position: Int,
        payloads: MutableList<Any>
    ) {
        // A notify without a payload falls back to the full bind in convert.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads other than "part" redraw nothing.
            if (payloads[0].toString() == "part") {
                val viewChoose = holder.itemView.findViewById<View>(R.id.viewState)
                val viewState = if (chooseIndex == position) {
                    R.drawable.svg_choose_on
                } else {
                    R.drawable.svg_choose_def2
                }
                viewChoose.setBackgroundResource(viewState)

            }
        }
    }

    fun setCurrentChooseIndex(choose: Int) {
        // Choosing the current index again sends no notification.
        if (chooseIndex == choose) {
            return
        }
        // Coming from -1, only the new row needs redrawing. Otherwise both rows do: for example,
        // 2→5 notifies rows 2 and 5.
        if (chooseIndex == -1) {
            chooseIndex = choose
            notifyItemChanged(choose, "part")
        } else {
            val index = chooseIndex
            chooseIndex = choose
            notifyItemChanged(index, "part")
            notifyItemChanged(choose, "part")
        }
    }

    fun reset() {
        chooseIndex = -1
    }

}
