/*
 * Shows a popup list of label–number pairs and hands the tapped pair to onFilterSelectListener.
 * The popup wraps its content, takes focus and has a transparent background. Picking a row does
 * not dismiss the popup, so the caller's callback must do that if needed.
 */
package com.garmedex.aivideo.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class DialogueFilterPop(
    context: Context,
    list: List<Pair<String, Int>>,
    private val onFilterSelectListener: (Pair<String, Int>) -> Unit
) : PopupWindow(context) {
    private val mFilterAdapter by lazy { DialogueFilterPopAdapter() }
    private val popupWindow: View = LayoutInflater.from(context)
            .inflate(R.layout.pop_dialogue_filter, null)
    private val rvFilter: RecyclerView = popupWindow.findViewById(R.id.rv_filter)
    /**
     * The property initializers above run first, so popupWindow and rvFilter already exist here;
     * initPopupWindow depends on that order.
     */
    init {
        rvFilter.layoutManager = LinearLayoutManager(context)
        rvFilter.adapter = mFilterAdapter

        initPopupWindow(list)
    }

    private fun initPopupWindow(list: List<Pair<String, Int>>) {
        contentView = popupWindow
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        mFilterAdapter.setNewData(list)
        // position indexes the adapter's data, which is the list given to the constructor.
        mFilterAdapter.setOnItemClickListener { adapter, view, position ->
            val selectRegionFilter = adapter.getItem(position) as Pair<String, Int>

            onFilterSelectListener.invoke(selectRegionFilter)
        }
    }

    class DialogueFilterPopAdapter :
        BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.item_dialogue_filter) {
        override fun convert(helper: BaseViewHolder, item: Pair<String, Int>?) {
            item?.let {
                // Only the label is shown; the Int part of the pair stays with the item and
                // reaches the callback.
                helper.setText(R.id.tv_menu_text, item.first)
            }
        }
    }
}
