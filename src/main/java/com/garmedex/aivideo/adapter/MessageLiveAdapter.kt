/*
 * Binds one live-stream account per row: avatar, nickname, platform images, and a status label
 * driven by room_status. An account whose type is "1" gets one pair of platform images, and every
 * other type gets the second pair. room_status "-1" is shown as no live, "2" as live now with its
 * start time, and any other value as ended with its finish time. openLiveReport is fixed when the
 * adapter is built and decides with room_status whether the report view is shown.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmLiveBean
import com.garmedex.common.utils.transLiveTime
import com.garmedex.common.widget.HeadView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder

class MessageLiveAdapter(val openLiveReport: Boolean) :
    BaseQuickAdapter<CrmLiveBean, BaseViewHolder>(R.layout.item_message_live) {
    override fun convert(helper: BaseViewHolder, item: CrmLiveBean?) {
        item?.let {
            (item as? CrmLiveBean)?.let { bean ->
                val mIvAvatar: HeadView = helper.getView(R.id.iv_avatar)
                var liveReport: View = helper.getView(R.id.live_report)
                // The report view appears only when this adapter was built with openLiveReport
                // true and the room has a status other than "-1".
                if (item?.room_status != "-1" && openLiveReport){
                    liveReport.visibility = View.VISIBLE
                }else{
                    liveReport.visibility = View.GONE
                }
                mIvAvatar.setHeadUrl(bean.avatar)
                val mImgLogo: ImageView = helper.getView(R.id.iv_platform_logo)
                val mImg: ImageView = helper.getView(R.id.iv_logo)
                if (bean.type == "1") {
                    mImg.setImageResource(R.mipmap.douyin_img)
                    mImgLogo.setImageResource(R.mipmap.bg_titalk_logo)
                } else {
                    mImg.setImageResource(R.mipmap.kuaishou_img)
                    mImgLogo.setImageResource(R.mipmap.bg_ks_logo)
                }
                // Each branch sets the label, its color, and the playing animation and time views
                // through setGone. Only "2" passes true for both, and "-1" passes false for both.
                when (bean.room_status) {
                    "-1" -> {//暂无直播
                        helper.setText(R.id.tv_status, "暂无直播")
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#33FFFFFF"))
                        helper.setGone(R.id.lav_playing, false)
                        helper.setGone(R.id.tv_time, false)
                    }
                    "2" -> {//直播中
                        helper.setText(R.id.tv_status, "直播中")
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"))
                        helper.setGone(R.id.lav_playing, true)
                        helper.setGone(R.id.tv_time, true)
                        // Live rooms show when the stream started, while ended rooms show
                        // finish_time below.
                        helper.setText(R.id.tv_time, bean.start_time.transLiveTime())
                    }
                    else -> {//直播结束
                        helper.setText(R.id.tv_status, "直播结束")
                        helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"))
                        helper.setGone(R.id.lav_playing, false)
                        helper.setGone(R.id.tv_time, true)
                        helper.setText(R.id.tv_time, bean.finish_time.transLiveTime())

                    }
                }
                helper.setText(R.id.tv_name, bean.nickname)
            }
        }

    }
}
