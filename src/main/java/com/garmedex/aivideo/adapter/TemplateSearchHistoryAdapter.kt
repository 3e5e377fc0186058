package com.garmedex.aivideo.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.videmodel.LocalTemplateSearchHistory
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Renders search history keywords, each row in one of two looks chosen by the item's
 * `isDeletedMode`. In delete mode the row gets the `shape_1e1e2c_4dp` background and its close
 * icon reports the keyword to the listener from `setDeleteSearchHistoryListener`. Otherwise the
 * row gets the plain background and the two icons are toggled the other way.
 */
class TemplateSearchHistoryAdapter : BaseQuickAdapter<LocalTemplateSearchHistory, BaseViewHolder>(R.layout.item_template_history) {
    /**
     * Optional, so taps on the close icon are dropped until a listener is set.
     */
    private var deleteSearchHistoryListener: ((String) -> Unit)? = null

    fun setDeleteSearchHistoryListener(deleteSearchHistoryListener: ((String) -> Unit)? = null) {
        this.deleteSearchHistoryListener = deleteSearchHistoryListener
    }

    override fun convert(holder: BaseViewHolder, item: LocalTemplateSearchHistory?) {
        item?.let {
            val tvName = holder.getView<AppCompatTextView>(R.id.tv_name)
            val keyword = it.name
            tvName.text = keyword
            if (item.isDeletedMode) {
                holder.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_4dp)
                holder.setGone(R.id.iv_close, true)
                holder.setGone(R.id.iv_right, false)
                // The click listener is attached only in delete mode, and `keyword` is captured at
                // bind time, so a tap removes the entry this row showed when it was bound.
                holder.getView<AppCompatImageView>(R.id.iv_close).setOnClickListener {
                    deleteSearchHistoryListener?.invoke(keyword)
                }
            } else {
                holder.itemView.setBackgroundResource(R.drawable.shape_171722)
                holder.setGone(R.id.iv_close, false)
                holder.setGone(R.id.iv_right, true)

            }
        }
    }
}
