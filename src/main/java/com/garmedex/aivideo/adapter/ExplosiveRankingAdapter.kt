/*
 * Binds ranking rows of ExplosiveRankListBean: each row shows the user and dealer names, a
 * platform badge chosen from origin, a metric value chosen by selectRank, a rounded cover image
 * and a place marker taken from cnt. Tapping the cover passes share_url, user_name and dealer_name
 * to the callback stored through setStartActivityListener. selectRank is read on every bind, so
 * after it changes, rows show the new metric only once they are bound again.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExplosiveRankListBean
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.getSortNameValue
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class ExplosiveRankingAdapter(data: MutableList<ExplosiveRankListBean>) : BaseQuickAdapter<ExplosiveRankListBean, BaseViewHolder>(R.layout.explosive_rank_item_layout, data){

    /**
     * Declared lateinit, so setStartActivityListener must have stored a callback before any cover
     * is tapped; invoking it while unset throws UninitializedPropertyAccessException.
     */
    private lateinit var function: (sharUrl: String?, title: String?, desc: String?) -> Unit
    /**
     * Sort label that is passed through getSortNameValue on each bind to decide which count fills
     * rank_num.
     */
    var selectRank:String? = null

    override fun convert(holder: BaseViewHolder, item: ExplosiveRankListBean?) {
        holder.itemView.apply {
            item?.run {
                val workerImg=findViewById<ImageView>(R.id.worker_img)
                findViewById<TextView>(R.id.user_name).text=user_name
                findViewById<TextView>(R.id.user_company).text=dealer_name
                val rankNum=findViewById<TextView>(R.id.rank_num)

                val brandKuaishou=findViewById<ImageView>(R.id.brand_kuaishou)
                val brandDouyin=findViewById<ImageView>(R.id.brand_douyin)
                // origin: 1 = Douyin, 2 = Kuaishou
                when(origin){
                    1->{
                        brandDouyin.visibility=View.VISIBLE
                        brandKuaishou.visibility=View.GONE
                    }
                    2->{
                        brandDouyin.visibility=View.GONE
                        brandKuaishou.visibility=View.VISIBLE
                    }
                    else->{
                        brandKuaishou.visibility=View.GONE
                        brandDouyin.visibility=View.GONE
                    }
                }
                // Each of the five labels picks one count field. A null selectRank or an unmatched
                // label shows "0". A matching label whose count is null sets the text to null,
                // which a TextView displays as empty.
                rankNum.text=when(selectRank?.let { it.getSortNameValue() }){
                    "点赞"->{
                        digg_count?.formatNumberAndNumberStyle(true)
                    }
                    "评论"->{
                        comment_count?.formatNumberAndNumberStyle(true)
                    }
                    "分享"->{
                        forward_count?.formatNumberAndNumberStyle(true)
                    }
                    "播放量"->{
                        play_count?.formatNumberAndNumberStyle(true)
                    }
                    "赞评享"->{
                        gather_count?.formatNumberAndNumberStyle(true)
                    }
                    else->"0"
                }
                GlideUtils.loadImageAllRound(cover,workerImg,4,36.getDp(),36.getDp())
                // The listener is attached again on every bind, so it captures this row's
                // share_url and names rather than those of the row the recycled view showed
                // before.
                workerImg.setOnClickListener {
                    function.invoke(share_url, user_name, dealer_name)
                }

                // Places 1 to 3 clear the text and put a medal drawable on the left. Any other cnt
                // prints the number and removes the drawable, so cnt 12 shows "12" with no icon.
                // Each branch sets both the text and the drawable because row views are recycled
                // and would otherwise keep the previous row's marker.
                when(cnt){
                    1->{
                        val rankPosition=findViewById<TextView>(R.id.position)
                        rankPosition.text=""
                        val drawable = ContextCompat.getDrawable(rankPosition.context, R.mipmap.gold_activity_img)
                        rankPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                    2->{
                        val rankPosition=findViewById<TextView>(R.id.position)
                        rankPosition.text=""
                        val drawable = ContextCompat.getDrawable(rankPosition.context, R.mipmap.copper_activity_img)
                        rankPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                    3->{
                        val rankPosition=findViewById<TextView>(R.id.position)
                        rankPosition.text=""
                        val drawable = ContextCompat.getDrawable(rankPosition.context, R.mipmap.silver_activity_img)
                        rankPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }
                    else ->{
                        val rankPosition=findViewById<TextView>(R.id.position)
                        rankPosition.text=item.cnt.toString()
                        rankPosition.setTextSize(16f)
                        rankPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }

                }
            }
        }

    }

    fun setStartActivityListener(function: ( sharUrl: String?, title: String?, desc: String?) -> Unit){
        this.function=function
    }

}
