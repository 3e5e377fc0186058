/*
 * Binds fan-interaction ranking rows with an avatar, names, a position, one count and a video
 * button. The needBg constructor flag picks between two colour styles and two position sources:
 * the item's own cnt, or the row's adapter position offset by four. The rank field selects whether
 * the like count or the comment count is shown. When a row has a share_url, the video button
 * passes it to the callback registered through setStartActivityListener.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.FansInteractiveRankListItemBean
import com.garmedex.common.utils.UiUtils
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class FansInterActiveRankingAdapter(layoutResId:Int, data:MutableList<FansInteractiveRankListItemBean>?, val needBg:Boolean = false) : BaseQuickAdapter<FansInteractiveRankListItemBean, BaseViewHolder>(layoutResId, data){

    /**
     * Declared lateinit, so a row with a non-blank share_url must not be tapped before
     * setStartActivityListener has stored this callback.
     */
    private lateinit var function: (id: String?) -> Unit
    /**
     * Read on each bind: 1 shows digg_count and 2 shows comment_count.
     */
    var rank:Int = 1

    override fun convert(holder: BaseViewHolder, item: FansInteractiveRankListItemBean?) {
        holder.itemView.apply {
            item?.run {
                findViewById<TextView>(R.id.brand).text=dealer_name
                findViewById<TextView>(R.id.user_name).text=user_name

                val rankNum=findViewById<TextView>(R.id.rank_num)
                val brandImg=findViewById<ImageView>(R.id.brand_img)

                if (needBg){
                    val rankPosition=findViewById<TextView>(R.id.position)
                    rankPosition.setTextColor(Color.parseColor("#66ffffff"))
                    // A null cnt counts as 101 and so takes the unranked branch. For example, cnt
                    // 57 prints "57" at 16sp, while cnt 150 or a null cnt prints the fixed
                    // unranked label at 14sp.
                    if ((cnt?:101) > 100){
                        rankPosition.text="未上榜"
                        rankPosition.setTextSize(14f)
                    }else{
                        rankPosition.text=item.cnt.toString()
                        rankPosition.setTextSize(16f)
                    }
                    rankPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    findViewById<TextView>(R.id.user_name).setTextColor(Color.parseColor("#FFDFB972"))
                    rankNum.setTextColor(Color.parseColor("#ffffffff"))
                    findViewById<ConstraintLayout>(R.id.item_background).background.setTint(Color.TRANSPARENT)
                }else{
                    // Here the position comes from where the row sits in the list, not from cnt.
                    // Adapter position 0 prints 4, position 96 prints 100, and position 97 gives
                    // 101 and shows the unranked label.
                    val rankPosition=findViewById<TextView>(R.id.position)
                    rankPosition.setTextColor(Color.parseColor("#66ffffff"))
                    // list positions start at 4
                    if ((holder.adapterPosition+4) > 100){
                        rankPosition.text="未上榜"
                        rankPosition.setTextSize(14f)
                    }else{
                        rankPosition.text=(holder.adapterPosition+4).toString()
                        rankPosition.setTextSize(16f)
                    }
                    rankPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    findViewById<TextView>(R.id.user_name).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<ConstraintLayout>(R.id.item_background).background.setTint(Color.parseColor("#FF1F1F28"))
                    rankNum.setTextColor(Color.parseColor("#99ffffff"))
                }

                // Any rank other than 1 or 2 leaves rank_num's text as it was.
                when(rank){
                    1->{
                        rankNum.text=(digg_count ?: 0).formatNumberAndNumberStyle(true)
                    }
                    2->{
                        rankNum.text=(comment_count ?: 0).formatNumberAndNumberStyle(true)
                    }
                }

                val dateDay=findViewById<TextView>(R.id.date_day)
                val dateTime=findViewById<TextView>(R.id.date_time)
                val userHead=findViewById<HeadView>(R.id.user_head)
                userHead.setHeadUrl(avatar)
                // Every bind hides the date views and shows the count and the video button, so a
                // recycled row never keeps another visibility state.
                dateDay.visibility=View.GONE
                dateTime.visibility=View.GONE
                rankNum.visibility=View.VISIBLE
                brandImg.visibility=View.VISIBLE
                brandImg.setPadding(UiUtils.dp2px(8f).toInt(),UiUtils.dp2px(8f).toInt(),UiUtils.dp2px(8f).toInt(),UiUtils.dp2px(8f).toInt())

                // A blank or null share_url shows a disabled placeholder. Disabling the view stops
                // clicks, and the empty listener replaces any listener left over from the row the
                // recycled view showed before.
                if (share_url.isNullOrBlank()){
                    brandImg.background=ContextCompat.getDrawable(brandImg.context, R.drawable.fans_interactive_item_video_circle_bg)
                    brandImg.setImageDrawable(ContextCompat.getDrawable(brandImg.context, R.mipmap.rank_none_video_img))
                    brandImg.isEnabled=false
                    brandImg.setOnClickListener { }
                }else{
                    brandImg.background=ContextCompat.getDrawable(brandImg.context, R.drawable.shape_171722_18dp)
                    brandImg.setImageDrawable(ContextCompat.getDrawable(brandImg.context, R.mipmap.fans_interactive_video_img))
                    brandImg.isEnabled=true
                    // Captures this row's share_url at bind time.
                    brandImg.setOnClickListener {
                        function.invoke(share_url)
                    }
                }
            }
        }

    }

    fun setStartActivityListener(function: (id: String?) -> Unit){
        this.function=function
    }

}
