/*
 * Binds one ranked video entry per row for an activity leaderboard: dealer and author names, a
 * formatted count, the ranking position, a platform badge, the author avatar and the cover image.
 * The shared rank field decides which count every row shows, so a caller changes it and then
 * rebinds the rows. setStartActivityListener must run before any cover is tapped, because the
 * click handler reads the lateinit callback. With needBgColor true, ranks 1 to 3 get tinted
 * backgrounds and medal icons and the rest get a dark tint; otherwise rows lose their background
 * and show plain text positions.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ActivityRankingBean
import com.garmedex.aivideo.helper.PptHelper
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getSortNameValue
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

/**
 * Only an explicit true for needBgColor turns on the tinted layout; false and null both take the
 * plain branch. The value is fixed per adapter, so rows never switch between the two branches.
 */
class ActivityRankingAdapter(layoutResId: Int, data: MutableList<ActivityRankingBean>?, private val needBgColor: Boolean? = true) :
    BaseQuickAdapter<ActivityRankingBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Read on every bind and passed through getSortNameValue; the result must equal one of the
     * labels matched in convert for a count to be written. A new value reaches rows only when they
     * are rebound.
     */
    var rank = "点赞-1"
    /**
     * Invoked with the row's url when brand_img is tapped; it stays uninitialized until
     * setStartActivityListener runs, and reading it earlier throws.
     */
    private lateinit var function: (String) -> Unit
    private val pptHelper by lazy { PptHelper(mContext) }

    fun setStartActivityListener(listener: ((String) -> Unit)) {
        function = listener
    }

    override fun convert(holder: BaseViewHolder, item: ActivityRankingBean?) {
        item?.let {
            holder.itemView.findViewById<ImageView>(R.id.brand_img).setOnClickListener{
                // A null url is passed as an empty string, so the listener always receives a
                // non-null value.
                function(item.url?:"")
            }
            holder.itemView.findViewById<TextView>(R.id.brand).text = item.dealer_name

            holder.itemView.findViewById<TextView>(R.id.user_name).text = item.author_nickname

            // Reset to the translucent color on every bind and overridden only for ranks 1 to 3,
            // so a recycled view that last showed a top-three row does not keep opaque text for
            // other ranks.
            holder.itemView.findViewById<TextView>(R.id.rank_num).setTextColor(Color.parseColor("#99FFFFFF"))

            // Each label selects one count field, and a null count is shown as 0. If the value
            // matches none of the five labels, this call leaves rank_num text unchanged.
            when (rank.getSortNameValue()) {
                "播放" -> {
                    holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                        (it.play_count ?: 0).formatNumberAndNumberStyle(true)
                }
                "评论" -> {
                    holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                        (it.comment_count ?: 0).formatNumberAndNumberStyle(true)
                }
                "点赞" -> {
                    holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                        (it.digg_count ?: 0).formatNumberAndNumberStyle(true)
                }
                "转发" -> {
                    holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                        (it.share_count ?: 0).formatNumberAndNumberStyle(true)
                }
                "赞评转" -> {
                    holder.itemView.findViewById<TextView>(R.id.rank_num).text =
                        (it.interactive_count ?: 0).formatNumberAndNumberStyle(true)
                }
            }

            if (needBgColor == true) {
                holder.itemView.findViewById<TextView>(R.id.user_name).setTextColor(Color.parseColor("#ffffff"))
                // Ranks 1, 2 and 3 each get their own tint and icon with empty position text;
                // every other value, including null, falls through to else.
                when (it.ranking) {
                    1 -> {
                        holder.itemView.findViewById<TextView>(R.id.rank_num)
                            .setTextColor(Color.parseColor("#ffFFFFFF"))
                        holder.itemView.findViewById<ConstraintLayout>(R.id.item_background)
                            .background.setTint(Color.parseColor("#FFA38E68"))

                        holder.itemView.findViewById<TextView>(R.id.position).apply {
                            text = ""
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.gold_activity_img
                                ), null, null, null
                            )
                        }
                    }
                    2 -> {
                        holder.itemView.findViewById<TextView>(R.id.rank_num)
                            .setTextColor(Color.parseColor("#ffFFFFFF"))
                        holder.itemView.findViewById<ConstraintLayout>(R.id.item_background)
                            .background.setTint(Color.parseColor("#FF587190"))

                        holder.itemView.findViewById<TextView>(R.id.position).apply {
                            text = ""
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.copper_activity_img
                                ), null, null, null
                            )
                        }
                    }
                    3 -> {
                        holder.itemView.findViewById<TextView>(R.id.rank_num)
                            .setTextColor(Color.parseColor("#ffFFFFFF"))
                        holder.itemView.findViewById<ConstraintLayout>(R.id.item_background)
                            .background.setTint(Color.parseColor("#FF977C71"))

                        holder.itemView.findViewById<TextView>(R.id.position).apply {
                            text = ""
                            setCompoundDrawablesWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context,
                                    R.mipmap.silver_activity_img
                                ), null, null, null
                            )
                        }
                    }
                    else -> {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.item_background)
                            .background.setTint(Color.parseColor("#FF2B2B34"))
                        holder.itemView.findViewById<TextView>(R.id.position).apply {
                            // A null ranking is treated as 101, so both null and anything above
                            // 100 show the off-list label at 14sp. For example, 150 shows the
                            // label, while 100 shows "100" at 16sp.
                            if ((it.ranking
                                    ?: 101) > 100
                            ) {
                                text = "未上榜"
                                textSize = 14f
                            } else {
                                text = it.ranking.toString()
                                textSize = 16f
                            }
                            // Clears any medal icon left on a recycled view from a top-three row.
                            setCompoundDrawablesWithIntrinsicBounds(
                                null,
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            } else {
                holder.itemView.findViewById<TextView>(R.id.user_name).setTextColor(Color.parseColor("#ffd4af7c"))

                // Removes the background drawable entirely instead of tinting it.
                holder.itemView.findViewById<ConstraintLayout>(R.id.item_background).background = null

                holder.itemView.findViewById<TextView>(R.id.position).apply {
                    // Only this branch sets the position text color.
                    setTextColor(Color.parseColor("#ffffffff"))
                    if ((it.ranking
                            ?: 101) > 100
                    ) {
                        text = "未上榜"
                        textSize = 14f
                    } else {
                        text = it.ranking.toString()
                        textSize = 16f
                    }
                    setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }

            // A video_type of 1 shows the douyin badge; any other value, including null, shows the
            // kuaishou badge. Both visibilities are set on every bind, so recycled rows always
            // show exactly one badge.
            if (it.video_type == 1) {
                holder.itemView.findViewById<AppCompatImageView>(R.id.brand_kuaishou).visibility =
                    View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.brand_douyin).visibility =
                    View.VISIBLE
            } else {
                holder.itemView.findViewById<AppCompatImageView>(R.id.brand_kuaishou).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.brand_douyin).visibility =
                    View.GONE
            }

            holder.itemView.findViewById<HeadView>(R.id.user_head).setHeadUrl(it.author_cover)
            GlideUtils.loadCourseCover(holder.itemView.findViewById<ImageView>(R.id.brand_img), it.cover)
        }
    }
}
