/*
 * Binds ranking entries (ContestRankPageBean) into data-bound rows. Each row shows the nickname,
 * dealer name, cover and formatted count, and RankFragment.rankPosition draws the rank marker. The
 * bean sets its own channel icon. A tap passes the bound bean to itemClickFun and then locks the
 * row for one second. The diff callbacks treat rows with the same awemeId and authorId as one
 * entry. Such a row is redrawn only when one of the listed display fields changes.
 */
package com.garmedex.college.adapter

import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.databinding.ContestRankPageItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/*
* 排行榜
* */
class ContestRankPageAdapter :
    CommonPageAdapter<ContestRankPageBean, ContestRankPageItemLayoutBinding>(R.layout.contest_rank_page_item_layout) {
    override fun convert(
        holder: BaseDataBindingHolder<ContestRankPageItemLayoutBinding>,
        item: ContestRankPageBean
    ) {
        // If the holder has no binding, nothing in this block runs.
        holder.dataBinding?.apply {
            userName.text = item.authorNickName
            userCompany.text = item.dealerName
            RankFragment.rankPosition(item.ranking, position)
            GlideUtils.loadImage(item.cover, workerImg, 4)
            rankNum.text = item.count?.formatNumberAndNumberStyle(true)
            //防抖点击,一秒后
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    holder.itemView.isClickable = false
                    //点击回调
                    itemClickFun?.invoke(item)
                    // Re-enabling after 1000 ms means a second tap within that second is ignored.
                    holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 1000)
                }
            })
            item.setChannel(holder.getView(R.id.iv_media_icon))
        }
    }

    override fun areItemsTheSameFun(
        oldItem: ContestRankPageBean,
        newItem: ContestRankPageBean
    ): Boolean {
        // Both ids must match. The same awemeId paired with a different authorId counts as a
        // different row.
        return oldItem.awemeId == newItem.awemeId && oldItem.authorId == newItem.authorId
    }

    override fun areContentsTheSameFun(
        oldItem: ContestRankPageBean,
        newItem: ContestRankPageBean
    ): Boolean {
        // Any difference in these fields makes the list rebind the row. Fields missing from this
        // list can change without a rebind.
        return oldItem.authorNickName == newItem.authorNickName
                && oldItem.count == newItem.count
                && oldItem.cover == newItem.cover
                && oldItem.dealerId == newItem.dealerId
                && oldItem.dealerName == newItem.dealerName
                && oldItem.mtime == newItem.mtime
                && oldItem.ranking == newItem.ranking
                && oldItem.roomId == newItem.roomId
                && oldItem.roomStartTime == newItem.roomStartTime
                && oldItem.roomStatus == newItem.roomStatus
                && oldItem.sampleVideo == newItem.sampleVideo
                && oldItem.title == newItem.title
                && oldItem.channel == newItem.channel
                && oldItem.selectRank == newItem.selectRank
                && oldItem.selectChannel == newItem.selectChannel
    }

}
