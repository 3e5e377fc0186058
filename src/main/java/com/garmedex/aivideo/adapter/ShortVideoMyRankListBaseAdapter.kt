/*
 * Binds rows of a ranking list, picking the fields to show by adapterIndex. Modes 0 and 1 show a
 * cover, a platform badge and one count chosen by the selected sort name. Mode 2 shows frequency
 * and item count. Each mode yields an integer rank, which a second step turns into the position
 * cell: a drawable for places 1 to 3, a plain number up to 100, or the unranked label above 100.
 * adapterSelectRank must be set before binding in modes 0 and 1, and setStartActivityListener must
 * run before a cover is tapped, because both fields are lateinit.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ShortVideoMyRankBean
import com.garmedex.common.utils.formatNumber
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getSortNameValue
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * layoutId goes straight to the base adapter, so the layout must contain the view ids that the
 * mode in use looks up.
 */
class ShortVideoMyRankListBaseAdapter(val layoutId: Int, data: MutableList<ShortVideoMyRankBean>?) :
    BaseQuickAdapter<ShortVideoMyRankBean, BaseViewHolder>(layoutId, data) {

    /**
     * getSortNameValue() of this name is matched against fixed labels to choose which count fills
     * rank_num.
     */
    lateinit var adapterSelectRank: String
    /**
     * Picks the binding mode. With any value other than 0, 1 or 2, only user_company is filled,
     * and every row shows as unranked because the rank becomes 101.
     */
    var adapterIndex=0
    /**
     * Cover-tap callback that receives the share URL, a display name and the dealer name.
     */
    private lateinit var function: ((shareUrl: String?, name: String?, userCompany: String?) -> Unit)
    /**
     * Views are looked up with findViewById on every bind. A null item leaves the recycled row
     * showing whatever it held before.
     */
    override fun convert(holder: BaseViewHolder, item: ShortVideoMyRankBean?) {
        val view = holder.itemView
        item?.apply {
            view.findViewById<TextView>(R.id.user_company).text=item.dealer_name
            val rankNum = view.findViewById<TextView>(R.id.rank_num)
            val brandImg = view.findViewById<TextView>(R.id.brand_img)
            val kuaishou = view.findViewById<ImageView>(R.id.brand_kuaishou)
            val douyin = view.findViewById<ImageView>(R.id.brand_douyin)
            // Each branch returns its rank, and a missing rank becomes 101. For example, cnt =
            // null gives 101, which falls into the above-100 case below, so the position shows 未上榜
            // at 14sp.
            val rank = when (adapterIndex) {
                0 -> {
                    view.findViewById<TextView>(R.id.user_name).text=item.user_name
                    val imageView = view.findViewById<ImageView>(R.id.worker_img)
                    GlideUtils.loadImageAllRound(
                        item.cover,
                        imageView, 4
                    )
                    // The lambda reads share_url, user_name and dealer_name from this bean, the
                    // apply receiver, when the tap happens.
                    imageView.setOnClickListener {
                        function.invoke(share_url, user_name, dealer_name)
                    }
                    // origin 1 shows only the douyin badge and 2 shows only the kuaishou badge.
                    // Any other value, including null, hides both.
                    when (origin) {
                        1 -> {
                            douyin.visibility = View.VISIBLE
                            kuaishou.visibility = View.GONE
                        }

                        2 -> {
                            kuaishou.visibility = View.VISIBLE
                            douyin.visibility = View.GONE
                        }

                        else -> {
                            kuaishou.visibility = View.GONE
                            douyin.visibility = View.GONE
                        }
                    }
                    // This local shadows the bean's cnt inside this branch only.
                    val cnt = cnt ?: 101
                    // Total-count labels. An unmatched name falls back to play_count. A null count
                    // leaves rank_num empty, because the safe call yields null.
                    val content = when (adapterSelectRank.getSortNameValue()) {
                        "分享"->{
                            forward_count?.formatNumberAndNumberStyle(true)
                        }
                        "点赞"->{
                            digg_count?.formatNumberAndNumberStyle(true)
                        }
                        "评论"->{
                            comment_count?.formatNumberAndNumberStyle(true)
                        }
                        "播放量"->{
                            play_count?.formatNumberAndNumberStyle(true)
                        }
                        "赞评享"->{
                            gather_count?.formatNumberAndNumberStyle(true)
                        }
                        else->{
                            play_count?.formatNumberAndNumberStyle(true)
                        }
                    }
                    rankNum.text = content
                    cnt
                }

                // Mode 1 uses author_name, type and rank_ing instead of user_name, origin and cnt,
                // and its labels are the increment variants.
                1 -> {
                    val imageView = view.findViewById<ImageView>(R.id.worker_img)
                    view.findViewById<TextView>(R.id.user_name).text=item.author_name
                    GlideUtils.loadImageAllRound(
                        item.cover,
                        imageView, 4
                    )

                    imageView.setOnClickListener {
                        function.invoke(item.share_url, item.author_name, item.dealer_name)
                    }

                    // This local shadows the bean's rank_ing, replacing null with 101.
                    val rank_ing = rank_ing ?: 101

                    // Same badge rule as mode 0, but keyed on type.
                    when (item.type) {
                        1 -> {
                            douyin.visibility = View.VISIBLE
                            kuaishou.visibility = View.GONE
                        }

                        2 -> {
                            kuaishou.visibility = View.VISIBLE
                            douyin.visibility = View.GONE
                        }

                        else -> {
                            kuaishou.visibility = View.GONE
                            douyin.visibility = View.GONE
                        }
                    }
                    // An unmatched name again falls back to play_count.
                    val content = when (adapterSelectRank.getSortNameValue()) {
                        "赞评享增量"->{
                            item.interactive_count?.formatNumberAndNumberStyle(true)
                        }
                        "分享增量"->{
                            item.share_count?.formatNumberAndNumberStyle(true)
                        }
                        "播放增量"->{
                            item.play_count?.formatNumberAndNumberStyle(true)
                        }
                        "点赞增量"->{
                            item.digg_count?.formatNumberAndNumberStyle(true)
                        }
                        "评论增量"-> {
                            item.comment_count?.formatNumberAndNumberStyle(true)
                        }
                        else->{
                            item.play_count?.formatNumberAndNumberStyle(true)
                        }
                    }
                    rankNum.text = content
                    rank_ing
                }

                // Mode 2 sets no cover, badges or click listener. It shows frequency in rank_num
                // and item_count in brand_img, with a null item_count shown as 0.
                2 -> {
                    view.findViewById<TextView>(R.id.user_name).text=item.author_name
                    val fre = item.frequency?.formatNumber()
                    rankNum.text = fre
                    brandImg.text = (item.item_count ?: 0).toString()

                    // This reads the bean's rank_ing directly, since the mode 1 local is out of
                    // scope here.
                    rank_ing ?: 101
                }

                else->101
            }
            // Places 1 to 3 clear the text and show a start drawable in the position cell.
            when (rank) {
                1 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).apply {
                        text = ""
                        val drawable =
                            ContextCompat.getDrawable(context, R.mipmap.gold_activity_img)
                        setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }

                2 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).apply {
                        text = ""
                        val drawable =
                            ContextCompat.getDrawable(context, R.mipmap.copper_activity_img)
                        setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }

                3 -> {
                    holder.itemView.findViewById<TextView>(R.id.position).apply {
                        text = ""
                        val drawable =
                            ContextCompat.getDrawable(context, R.mipmap.silver_activity_img)
                        setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                    }
                }

                else -> {
                    // Any rank up to 100, including 0 or a negative number, is shown as a number
                    // at 16sp. Only ranks above 100 show 未上榜 at 14sp. The drawable is cleared
                    // because a recycled row may still carry a medal.
                    holder.itemView.findViewById<TextView>(R.id.position).apply {
                        if (rank > 100) {
                            text = "未上榜"
                            textSize = 14F
                        } else {
                            text = (rank).toString()
                            textSize = 16F
                        }
                        setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    }
                }

            }
        }

    }


    /**
     * Stores the callback that the cover click listeners in modes 0 and 1 invoke.
     */
    fun setStartActivityListener(function: (shareUrl: String?, name: String?, user_company: String?) -> Unit) {
        this.function = function
    }
}
