/*
 * Binds "my rank" rows for the explosive and soaring rankings, using a layout id chosen by the
 * caller. The caller sets rankType, rankText and showDialogListener before binding. rankType picks
 * which bean fields drive the platform icon and the change value, rankText fills widthView, and a
 * tap on a row passes its item to showDialogListener. Row identity is author_id, and content
 * equality uses the listed display fields.
 */
package com.garmedex.rank.adapter

import androidx.core.view.isVisible

import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.rank_common.RankFragment
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.rank.bean.ExplosiveRankBean
import com.garmedex.rank.databinding.ExplosiveMyRankItemLayoutBinding
import com.garmedex.rank.rank_fragment.short_video_rank.explosive_and_soar.all.ExplosiveRankFragment
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * 爆发飙升 上的排名
 */
class ExplosiveMyRankAdapter( val layoutId:Int) :
    CommonPageAdapter<ExplosiveRankBean, ExplosiveMyRankItemLayoutBinding>(layoutId) {
    var showDialogListener: ((ExplosiveRankBean) -> Unit)? = null
    /**
     * Shown in widthView on every row; if set to null, convert falls back to the lowercase
     * placeholder.
     */
    var rankText:String?="XXXX"
    /**
     * When this is 1, convert reads the platform from origin and the change from type; any other
     * value, null included, reads the platform from type and the change from sort.
     */
    var rankType:Int?=null

    override fun areItemsTheSameFun(
        oldItem: ExplosiveRankBean,
        newItem: ExplosiveRankBean,
    ): Boolean {
        return oldItem.author_id == newItem.author_id
    }

    override fun areContentsTheSameFun(
        oldItem: ExplosiveRankBean,
        newItem: ExplosiveRankBean,
    ): Boolean {
        return oldItem.avatar==newItem.avatar
                && oldItem.comment_count == newItem.comment_count
                && oldItem.cover == newItem.cover
                && oldItem.dealer_name == newItem.dealer_name
             && oldItem.digg_count == newItem.digg_count
                && oldItem.forward_count == newItem.forward_count
                && oldItem.gather_count == newItem.gather_count
                 && oldItem.play_count == newItem.play_count
                && oldItem.type == newItem.type
        && oldItem.origin == newItem.origin
        && oldItem.sort == newItem.sort
        && oldItem.cnt == newItem.cnt
        && oldItem.share_url == newItem.share_url
                && oldItem.type == newItem.type
    }
    // 平台 1抖音 2快手
    override fun convert(holder: BaseDataBindingHolder<ExplosiveMyRankItemLayoutBinding>, item: ExplosiveRankBean) {
        holder.dataBinding?.let {
            //计算排名显示颜色
            RankFragment.rankPosition(item.cnt,it.position)
            // Example: with rankType 1, an item with origin 2 and type 5 shows the Kuaishou icon
            // and passes 5 to getSoarValue; with rankType 2, the same item uses type 5 as its
            // platform, so both icons are hidden.
            val changeType=if(rankType!=1)item.type else item.origin
            //排名变化
            val deviation=if(rankType!=1)item.sort else item.type
            //变化
            ExplosiveRankFragment.getSoarValue(it.rankNum, deviation, item)
            when (changeType) {
                1 ->{
                    it.douyinImg.isVisible = true
                    it.kuaishouImg.isVisible = false

                }
                2 ->{
                    it.kuaishouImg.isVisible = true
                    it.douyinImg.isVisible = false
                } else ->{
                    // Any platform value other than 1 or 2 hides both icons.
                    it.douyinImg.isVisible = false
                    it.kuaishouImg.isVisible = false
                }
            }
            it.userName.text = item.user_name //矩阵名称
            it.userCompany.text = item.dealer_name //品牌名称
            GlideUtils.loadImage(item.cover, it.workerImg, 4, 36.getDp(), 48.getDp())
            holder.itemView.setOnClickListener {
                showDialogListener?.invoke(item)
            }
            it.widthView.text = rankText?:"xxxx"
        }


    }

}
