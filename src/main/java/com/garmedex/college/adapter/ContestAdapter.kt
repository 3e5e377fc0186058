/*
 * Binds one contest row per ContestBean: banner image, title, date range, a status label and, for
 * running or finished contests, join, video and live counts. Row identity is activityId, and rows
 * count as unchanged only when the listed display fields all match. Each bind first hides every
 * optional group and then turns groups back on by status, so a recycled row does not keep groups
 * shown for its previous item. Status 1 shows only the label. Statuses 2 and 3 show the counts,
 * but the video and live groups stay hidden unless isVideo or isLive equals 1.
 */
package com.garmedex.college.adapter

import androidx.core.view.isVisible
import com.garmedex.college.R
import com.garmedex.college.bean.ContestBean
import com.garmedex.college.databinding.ContestItemNewLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideRoundedCornersTransform
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ContestAdapter :
    CommonPageAdapter<ContestBean, ContestItemNewLayoutBinding>(R.layout.contest_item_new_layout) {

    /**
     * Two rows stand for the same contest whenever activityId matches, whatever their other fields
     * hold.
     */
    override fun areItemsTheSameFun(oldItem: ContestBean, newItem: ContestBean): Boolean =
        oldItem.activityId == newItem.activityId

    /**
     * Compares the fields the row displays; a difference in any one of them marks the row as
     * changed.
     */
    override fun areContentsTheSameFun(oldItem: ContestBean, newItem: ContestBean): Boolean =
        oldItem.activityAwemeCount == newItem.activityAwemeCount
                && oldItem.activityBanner == newItem.activityBanner
                && oldItem.activityEndDate == newItem.activityEndDate
                && oldItem.activityName == newItem.activityName
                && oldItem.activityNumberCount == newItem.activityNumberCount
                && oldItem.activityStartDate == newItem.activityStartDate
                && oldItem.activityStatus == newItem.activityStatus
                && oldItem.activityProfileBanner == newItem.activityProfileBanner
                && oldItem.activityStatus == newItem.activityStatus
                && oldItem.activityLiveCount == newItem.activityLiveCount


    override fun convert(
        holder: BaseDataBindingHolder<ContestItemNewLayoutBinding>,
        item: ContestBean
    ) {
        // Nothing is bound when the holder has no data binding.
        holder.dataBinding?.let { binding ->
            holder.itemView.apply {
                // The listener is set again on every bind, so it captures the item now shown in
                // this recycled row.
                setOnClickListener {
                    // Clicks are turned off before the callback and back on 1000 ms later, so
                    // repeated taps within that second reach itemClickFun once. The pause also
                    // happens when itemClickFun is null.
                    isClickable = false
                    itemClickFun?.invoke(item)
                    postDelayed({ isClickable = true }, 1000)
                }
            }
            // Loads the banner with a fallback error image and rounds only the top corners.
            GlideUtils.loadImage(item.activityBanner, binding.contestImg, 16, errorImg = R.mipmap.contest_list_error_img, mCornerType = GlideRoundedCornersTransform.CornerType.TOP)
            binding.contestTitle.text = item.activityName
            // Start and end dates are joined by a hyphen with no spaces around it.
            binding.contestTime.text = "${item.activityStartDate}-${item.activityEndDate}"
            // Reset every optional group before the status switch, so each row starts hidden.
            binding.contestJoinGroup.isVisible = false
            binding.contestVideoGroup.isVisible = false
            binding.contestLiveGroup.isVisible = false
            binding.contestBg1.isVisible = false
            // 1: not started, 2: in progress, 3: ended
            when (item.activityStatus) {
                // Not started changes only the label. Selected off with enabled on gives this
                // status its own state combination.
                1 -> {
                    binding.contestState.text = "未开始"
                    binding.contestState.isSelected = false
                    binding.contestState.isEnabled = true
                }
                // In progress sets both selected and enabled on, then shows every count group
                // before the video and live checks narrow them.
                2 -> {
                    binding.contestState.text = "进行中"
                    binding.contestState.isSelected = true
                    binding.contestState.isEnabled = true
                    binding.contestJoinGroup.isVisible = true
                    binding.contestVideoGroup.isVisible = true
                    binding.contestLiveGroup.isVisible = true
                    binding.contestBg1.isVisible = true
                    // A null or blank count shows 0 without parsing. Otherwise a value such as
                    // "1500" becomes the Int 1500 and is formatted with zero decimal places.
                    binding.joinNum.text =
                        if (item.activityNumberCount.isNullOrBlank())
                            "0"
                        else
                            item.activityNumberCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    // The video count is written only when isVideo is exactly 1. Any other value
                    // hides the group again and leaves videoNum unchanged.
                    if (item.isVideo == 1) {
                        binding.videoNum.text =
                            if (item.activityAwemeCount.isNullOrBlank())
                                "0"
                            else
                                item.activityAwemeCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    } else {
                        binding.contestVideoGroup.isVisible = false
                    }
                    // Live counts follow the same rule, keyed on isLive being 1.
                    if (item.isLive == 1) {
                        binding.liveNum.text =
                            if (item.activityLiveCount.isNullOrBlank())
                                "0"
                            else
                                item.activityLiveCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    } else {
                        binding.contestLiveGroup.isVisible = false
                    }


                }
                // Ended shows the same counts as the running case, but the label is selected and
                // disabled, which sets it apart from status 2. A status outside 1 to 3 matches no
                // branch, so the groups stay hidden and the label keeps whatever this row showed
                // before.
                3 -> {
                    binding.contestState.text = "已结束"
                    binding.contestState.isSelected = true
                    binding.contestState.isEnabled = false
                    binding.contestBg1.isVisible = true
                    binding.contestJoinGroup.isVisible = true
                    binding.contestVideoGroup.isVisible = true
                    binding.contestLiveGroup.isVisible = true
                    binding.joinNum.text =
                        if (item.activityNumberCount.isNullOrBlank())
                            "0"
                        else
                            item.activityNumberCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    if (item.isVideo == 1) {
                        binding.videoNum.text =
                            if (item.activityAwemeCount.isNullOrBlank())
                                "0"
                            else
                                item.activityAwemeCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    } else {
                        binding.contestVideoGroup.isVisible = false
                    }
                    if (item.isLive == 1) {
                        binding.liveNum.text =
                            if (item.activityLiveCount.isNullOrBlank())
                                "0"
                            else
                                item.activityLiveCount!!.toInt().formatNumberAndNumberStyle(decimalPlaces = 0)
                    } else {
                        binding.contestLiveGroup.isVisible = false
                    }
                }
            }
        }


    }
}
