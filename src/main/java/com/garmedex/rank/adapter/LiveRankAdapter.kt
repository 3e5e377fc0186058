/*
 * Binds live-rank rows from LiveRankBean: names, dealer, two formatted counts and a rank number,
 * with the label, trailing icon and margins switched by type. isMine chooses whether the rank is
 * the bean's own rank or the row position plus one. The diff keys rows by author_id and compares
 * only display fields.
 */
package com.garmedex.rank.adapter

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getDp
import com.garmedex.rank.R
import com.garmedex.rank.bean.LiveRankBean
import com.garmedex.rank.databinding.LiveRankItemLayoutBinding
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class LiveRankAdapter(val isMine: Boolean = false) :
    CommonPageAdapter<LiveRankBean, LiveRankItemLayoutBinding>(R.layout.live_rank_item_layout) {

    override fun areItemsTheSameFun(oldItem: LiveRankBean, newItem: LiveRankBean): Boolean {
        return oldItem.author_id == newItem.author_id
    }

    override fun areContentsTheSameFun(oldItem: LiveRankBean, newItem: LiveRankBean): Boolean {
        return oldItem.author_id == newItem.author_id
                && oldItem.nickname == newItem.nickname
                && oldItem.dealer?.dealer_name == newItem.dealer?.dealer_name
                && oldItem.rank == newItem.rank
                && oldItem.total_audience == newItem.total_audience
                && oldItem.effective_passenger_flow == newItem.effective_passenger_flow
                && oldItem.effective_theater == newItem.effective_theater
    }

    /**
     * The rank comes from the row's position, which the diff does not compare, so every row is
     * rebound once the new list is in: a row moved by an insert or removal shows its new rank.
     */
    override fun setDiffNewData(list: MutableList<LiveRankBean>?, commitCallback: Runnable?) {
        super.setDiffNewData(list) {
            notifyItemRangeChanged(0, itemCount)
            commitCallback?.run()
        }
    }

    override fun convert(holder: BaseDataBindingHolder<LiveRankItemLayoutBinding>, item: LiveRankBean) {
        // Loaded once on the first bind, when context is available, then shared by every later
        // row.
        if (addImg == null) {
            addImg = ContextCompat.getDrawable(context, R.mipmap.operation_add_img)
        }
        holder.dataBinding?.apply {
            // Outside isMine the rank is the position plus one, so the row at layoutPosition 2
            // shows 3. With isMine the bean's rank is used, and that field is part of the content
            // comparison.
            RankFragment.rankPosition(if (isMine) item.rank else holder.layoutPosition + 1, position)
            userName.text = item.nickname
            userCompany.text = item.dealer?.dealer_name
            // Null counts display as 0 instead of failing the format call.
            brandImg.text = (item.effective_theater ?: 0).formatNumberAndNumberStyle()
            rankNum.text = (item.total_audience ?: 0).formatNumberAndNumberStyle()
            // Both branches set the drawable, the label and both margins, since a recycled row
            // keeps whatever its last bind left.
            if (type != null && type == 4) {
                rankNum.compoundDrawablePadding = getDp(1)
                rankNum.setCompoundDrawablesWithIntrinsicBounds(null, null, addImg, null)
                widthView.text = "累计观众人次"
                (widthView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(1)
                (widthView1.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(107)
            } else {
                rankNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                widthView.text = "有效客流"
                (widthView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(6)
                (widthView1.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = getDp(77)
            }
        }
    }

    private var addImg: Drawable? = null
    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    var type: Int? = null
}
