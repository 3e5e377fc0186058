/*
 * Binds each ranking entry into a list row showing author and dealer names, a platform badge, one
 * metric picked by the current `selectRank` category, a rounded cover and a position marker.
 * `selectRank` is read on every bind, so a change only shows on rows bound after it. A tap on the
 * cover calls the callback from `setStartActivityListener` with the entry's share URL, author name
 * and dealer name. That callback is `lateinit`, so it must be set before any cover is tapped, or
 * Kotlin throws `UninitializedPropertyAccessException`.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.SoarRankBean
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getSortNameValue
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class SoarRankingAdapter(data: MutableList<SoarRankBean>?) : BaseQuickAdapter<SoarRankBean, BaseViewHolder>(R.layout.fragment_soar_ranking_item_layout, data) {
    /**
     * It is passed through `getSortNameValue` and matched against five category labels to choose
     * which count fills `rank_num`; null or any other value shows "0".
     */
    var selectRank: String? = null
    private lateinit var function: ((String?, String?, String?) -> Unit)
    /**
     * Only delegates to the base class, so partial updates with payloads add no binding of their
     * own.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: SoarRankBean?, payloads: List<Any?>) {
        super.convertPayloads(helper, item, payloads)
    }

    override fun convert(holder: BaseViewHolder, item: SoarRankBean?) {
        val itemView = holder.itemView
        if (null != item) {
            val workerImg = itemView.findViewById<ImageView>(R.id.worker_img)
            itemView.findViewById<TextView>(R.id.user_name).text = item.author_name
            itemView.findViewById<TextView>(R.id.user_company).text = item.dealer_name
            val rankNum = itemView.findViewById<TextView>(R.id.rank_num)
            val kuaishou = itemView.findViewById<ImageView>(R.id.brand_kuaishou)
            val douyin = itemView.findViewById<ImageView>(R.id.brand_douyin)
            val videoStyle = item.type
            // Both badge views are set in every branch so a recycled row never keeps the previous
            // entry's badge: type 1 shows only `douyin`, type 2 only `kuaishou`, any other value
            // hides both.
            when (videoStyle) {
                1 -> {
                    //抖音
                    douyin.visibility = View.VISIBLE
                    kuaishou.visibility = View.GONE
                }
                2 -> {
                    //快手
                    kuaishou.visibility = View.VISIBLE
                    douyin.visibility = View.GONE
                }
                else -> {
                    kuaishou.visibility = View.GONE
                    douyin.visibility = View.GONE
                }
            }
            // A null count makes the safe-call chain yield null, which is assigned as the text,
            // rather than falling to the "0" branch.
            when (selectRank?.getSortNameValue()) {
                "播放增量" -> rankNum.text = item.play_count?.toInt()?.formatNumberAndNumberStyle(true)
                "点赞增量" -> rankNum.text = item.digg_count?.toInt()?.formatNumberAndNumberStyle(true)
                "分享增量" -> rankNum.text = item.share_count?.toInt()?.formatNumberAndNumberStyle(true)
                "评论增量" -> rankNum.text = item.comment_count?.toInt()?.formatNumberAndNumberStyle(true)
                "赞评享增量" -> rankNum.text = item.interactive_count?.toInt()?.formatNumberAndNumberStyle(true)
                else -> rankNum.setText("0")
            }

            GlideUtils.loadImageAllRound(item.cover, workerImg, 4)
            // The lambda captures this bind's `item`, so a tap reports the entry currently shown
            // in the row, not one bound earlier.
            workerImg.setOnClickListener {
                this@SoarRankingAdapter.function.let {
                    it(item.share_url, item.author_name, item.dealer_name)
                }
            }
            // Ranks 1 to 3 clear the text and show a medal drawable on the left; any other rank
            // shows its number, for example 7 gives "7" at 16 sp, and the drawable is cleared so a
            // recycled medal row does not keep its icon.
            when (item.rank_ing) {
                1 -> {
                    val textView = itemView.findViewById<TextView>(R.id.position)
                    textView.text = ""
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.context,
                            R.mipmap.gold_activity_img), null, null, null)
                }
                2 -> {
                    val textView = itemView.findViewById<TextView>(R.id.position)
                    textView.text = ""
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.context,
                            R.mipmap.copper_activity_img), null, null, null)
                }
                3 -> {
                    val textView = itemView.findViewById<TextView>(R.id.position)
                    textView.text = ""
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.context,
                            R.mipmap.silver_activity_img), null, null, null)
                }
                else -> {
                    val textView = itemView.findViewById<TextView>(R.id.position)
                    textView.text = item.rank_ing.toString()
                    textView.textSize = 16f
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }

    /**
     * Stores the cover-tap callback that `convert` invokes; a later call replaces the earlier one.
     */
    fun setStartActivityListener(function: ((String?, String?, String?) -> Unit)) {
        this.function = function
    }
}
