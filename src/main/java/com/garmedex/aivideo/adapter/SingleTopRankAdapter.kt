/*
 * Binds single-live ranking rows into single_ton_item_layout. Each row shows its position, the
 * nickname, the dealer, the title, the cover, a marker for the user's own entry, a platform badge,
 * the time and the audience count.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.SingleTopRankBean
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class SingleTopRankAdapter : BaseQuickAdapter<SingleTopRankBean, BaseViewHolder>(R.layout.single_ton_item_layout){
    override fun convert(helper: BaseViewHolder, item: SingleTopRankBean?) {
        item?.apply {
            // The position is the adapter position plus one, so the order of the list itself is
            // the ranking shown.
            helper.getView<TextView>(R.id.position).text =(helper.adapterPosition+1).toString()
            helper.getView<TextView>(R.id.user_name).text = item.nickname
            helper.getView<TextView>(R.id.user_company).text = item.dealer_name
            helper.getView<TextView>(R.id.live_title).text = item.title
            //是否是自己
            if(item.is_local==true){
                helper.getView<TextView>(R.id.mine).visibility= View.VISIBLE
            }else{
                helper.getView<TextView>(R.id.mine).visibility= View.GONE
            }
            //设置类型
            val douyin = helper.getView<ImageView>(R.id.brand_douyin)
            val kuaishou = helper.getView<ImageView>(R.id.brand_kuaishou)
            // Only the exact string "ks" shows the kuaishou badge. Any other type, including null,
            // shows douyin.
            if(item.type== "ks"){
                douyin.visibility=View.GONE
                kuaishou.visibility=View.VISIBLE
            }else{
                douyin.visibility=View.VISIBLE
                kuaishou.visibility=View.GONE
            }
            val img = helper.getView<ImageView>(R.id.live_img)
            GlideUtils.loadImageAllRound(item.cover,img,4)
            helper.getView<TextView>(R.id.value1).text = item.time
            // A null audience count is formatted as 0.
            helper.getView<TextView>(R.id.value2).text = (item.total_audience ?: 0).formatNumberAndNumberStyle(true)

        }
    }
}
