/*
 * Renders live-room event rows: the user's name followed by a short Chinese action phrase chosen
 * by the event's type code.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmOtherInfoBean
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class CrmLiveGifAdapter: BaseQuickAdapter<CrmOtherInfoBean, BaseViewHolder>(R.layout.item_crm_live_gif){

    override fun convert(helper: BaseViewHolder, item: CrmOtherInfoBean?) {
        if (item == null) return
        helper.setText(R.id.tv_name,item.user_name)
        var content = ""
        // Codes 15, 16 and 17 map to fixed phrases, and any other code leaves the content empty.
        when(item.type){
            "14"->{
                val describe = item.describe
                if (!(describe.isNullOrEmpty())){
                    // A describe with no space gives empty content. With "abc gift", lastIndexOf("
                    // ") is 3, so the substring is " gift" with its leading space, and the content
                    // becomes "送了 gift".
                    if (describe.contains(" ")){
                        val substring = describe.substring(describe.lastIndexOf(" "))
                        content = "送了${substring}"
                    }
                }
            }
            "15"->{
                content = "来了"
            }
            "16"->{
                content = "关注了"
            }
            "17"->{
                content = "点赞"
            }
        }
        helper.setText(R.id.tv_content,content)

    }
}
