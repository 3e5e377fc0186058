/*
 * Binds each CrmLiveBean to a row of the live helper list. Each row gets a highlight if it is the
 * chosen row, one of two logos picked by type, a circular avatar and a status line that depends on
 * room_status. The adapter's only state is chooseIndex, which the caller sets. Rows are restyled
 * only when they are bound again, so a new chooseIndex needs a rebind notification before it
 * shows.
 */
package com.garmedex.aivideo.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.CrmLiveBean
import com.garmedex.common.utils.getDp
import com.garmedex.common.utils.transLiveTime
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class HelperLiveAdapter :
    BaseQuickAdapter<CrmLiveBean, BaseViewHolder>(R.layout.item_message_live_helper) {

    /**
     * Adapter position of the highlighted row. The default -1 matches no bound row, so nothing is
     * highlighted until a caller sets it.
     */
    var chooseIndex = -1

    override fun convert(helper: BaseViewHolder, item: CrmLiveBean?) {
        item?.apply {
            // Both branches set a background, so a recycled row never keeps the highlight of the
            // item it showed before.
            if (helper.adapterPosition == chooseIndex) {
                helper.itemView.setBackgroundResource(R.drawable.shape_3872ff_16dp)
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_1e1e2c_16dp)
            }
            val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
            val iv_logo = helper.getView<ImageView>(R.id.iv_logo)

            // Any type other than "1", including null or empty, falls to the second logo.
            if (item.type == "1") {
                iv_logo.setImageResource(R.mipmap.icon_titalk_logo)
            } else {
                iv_logo.setImageResource(R.mipmap.icon_ks_logo)
            }
            // The listener only retints the avatar view's background; Glide still places the image
            // itself.
            GlideUtils.loadHeadCircleImg(
                avatar,
                iv_avatar,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        iv_avatar?.background?.setTint(Color.parseColor("#FFBECAE6"))
                        // Returning false lets Glide carry on with its normal failure handling on
                        // the target instead of treating the event as consumed.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean,
                    ): Boolean {
                        iv_avatar?.background?.setTint(Color.parseColor("#ffffffff"))
                        // As on failure, false leaves placing the loaded drawable on the target to
                        // Glide.
                        return false
                    }

                },
                34.getDp(),
                34.getDp(),
            )
            // Only "-1" and "2" are named cases. Every other status, including null, is shown as
            // ended, with finish_time as its time.
            when (room_status) {
                "-1" -> {
                    helper.setText(R.id.tv_status, "暂无直播")
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#33FFFFFF"))
                    // Each branch sets both the animation view and the time view, so a recycled
                    // row carries no visibility over from an earlier status.
                    helper.setGone(R.id.lav_playing, false)
                    helper.setGone(R.id.tv_time, false)
                }
                "2" -> {
                    helper.setText(R.id.tv_status, "直播中")
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"))
                    helper.setGone(R.id.lav_playing, true)
                    helper.setGone(R.id.tv_time, true)
                    helper.setText(R.id.tv_time, start_time.transLiveTime())
                }
                else -> {
                    helper.setText(R.id.tv_status, "下播")
                    helper.setTextColor(R.id.tv_status, Color.parseColor("#FFFFFF"))
                    helper.setGone(R.id.lav_playing, false)
                    helper.setGone(R.id.tv_time, true)
                    helper.setText(R.id.tv_time, finish_time.transLiveTime())
                }
            }
            helper.setText(R.id.tv_name, nickname)
        }
    }
}
