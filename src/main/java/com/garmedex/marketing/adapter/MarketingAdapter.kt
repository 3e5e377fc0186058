package com.garmedex.marketing.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.MarketingPrivateMsgBean
import com.garmedex.marketing.databinding.MarketingPrivateNewItemLayoutBinding
import com.garmedex.marketing.select_city.SelectCareCityFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Private-message list: rows are matched by open_id.
 */
class MarketingAdapter(val layoutInflater: LayoutInflater) :
    CommonPageAdapter<MarketingPrivateMsgBean, MarketingPrivateNewItemLayoutBinding>(R.layout.marketing_private_new_item_layout) {

    override fun areItemsTheSameFun(oldItem: MarketingPrivateMsgBean, newItem: MarketingPrivateMsgBean): Boolean {
        return oldItem.open_id == newItem.open_id
    }

    /**
     * series is compared element by element, so a change in tags also rebinds the row.
     */
    override fun areContentsTheSameFun(oldItem: MarketingPrivateMsgBean, newItem: MarketingPrivateMsgBean): Boolean {
        return oldItem.is_care == newItem.is_care &&
                oldItem.ctime == newItem.ctime &&
                oldItem.is_author_send == newItem.is_author_send &&
                oldItem.un_read_count == newItem.un_read_count &&
                oldItem.last_chat == newItem.last_chat &&
                oldItem.avatar == newItem.avatar &&
                oldItem.is_fans == newItem.is_fans &&
                oldItem.open_id == newItem.open_id &&
                isSameList(oldItem.series, newItem.series)
    }

    /**
     * Set through setClickMethod; receives an Int and the row's bean.
     */
    var clickFun: ((it: Int, MarketingPrivateMsgBean) -> Unit)? = null

    fun setClickMethod(function: (it: Int, bean: MarketingPrivateMsgBean) -> Unit) {
        clickFun = function
    }

    /**
     * Null and empty lists are equal. Otherwise both need the same size and equal elements at each
     * index, so [a, b] vs [b, a] is false.
     */
    private fun isSameList(first: List<String>?, second: List<String>?): Boolean {
        if (first.isNullOrEmpty()) {
            if (second.isNullOrEmpty()) {
                return true
            }
        }
        if (first?.size != second?.size) {
            return false
        }

        var result = true
        first?.forEachIndexed { index, s ->
            if (second?.get(index) != s) {
                result = false
            }
        }
        return result
    }

    override fun convert(holder: BaseDataBindingHolder<MarketingPrivateNewItemLayoutBinding>, item: MarketingPrivateMsgBean) {
        holder.dataBinding?.run {
            Log.e("xx", "刷新了==${item.last_chat}")
            with(holder.itemView) {
                // Ignore further clicks for a second to avoid double taps
                setOnClickListener {
                    isClickable = false
                    itemClickFun?.invoke(item)
                    postDelayed({ isClickable = true }, 1000)
                }
            }
            userHead.setHeadUrl(item.avatar)
            date.text = item.publishTime.convertCommentTime()

            // When is_author_send is 1 the text gets the [回复] prefix. A null last_chat shows as
            // empty text.
            if (item.is_author_send == 1) {
                newMsg.text = "[回复]${item.last_chat?.trim() ?: ""}"
            } else {
                newMsg.text = item.last_chat?.trim() ?: ""
            }

            // Any count other than 0 shows the unread marker.
            hasUnReadMsg.visibility = if (item.un_read_count == 0) View.GONE else View.VISIBLE

            // Only an is_fans of true shows the badge.
            isFans.visibility = if (item.is_fans == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (item.address?.city_name.isNullOrBlank()) {
                cityLocationGroup.visibility = View.GONE
            } else {
                cityLocationGroup.visibility = View.VISIBLE
                justCity.text = item.address?.city_name
            }

            // Rows are recycled, so tags from the previous item are removed before the current
            // ones are added.
            tagFlowLayout.removeAllViews()

            // Only an empty list hides the layout. A null series leaves it visible with no tags.
            if (item.series?.isEmpty() == true) {
                tagFlowLayout.visibility = View.GONE
            } else {
                tagFlowLayout.visibility = View.VISIBLE
            }

            // Two tag names have their own backgrounds, and every other tag uses the default
            // shape.
            item.series?.forEach { it ->
                val carBg = when (it) {
                    "留资" -> R.drawable.shape_24b89e_9dp
                    "目标城市" -> R.drawable.shape_fe4c36_9dp
                    else -> R.drawable.shape_3872ff_9dp
                }
                val view = SelectCareCityFragment.createMsgTag(tagFlowLayout.context, it, carBg)
                tagFlowLayout.addView(view)
            }

        }
    }
}
