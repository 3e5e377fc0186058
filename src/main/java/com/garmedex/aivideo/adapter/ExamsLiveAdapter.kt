/*
 * Binds live-stream rows and keeps at most one row selected. convert fills the cover, title,
 * status-dependent time and badges, platform logo and selector state. Writing selectPosition
 * updates mSelectPosition, then calls notifyItemChanged with the "select" payload.
 * onBindViewHolder sees that payload and refreshes only the selector image instead of running the
 * full convert again. Setting the already-selected position clears the selection.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.ExamsLiveBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.airbnb.lottie.LottieAnimationView

class ExamsLiveAdapter : BaseQuickAdapter<ExamsLiveBean.LiveBean, BaseViewHolder>(R.layout.item_exams_live) {

    /**
     * -1 means no row is selected. Both convert and the payload path read this value, so the
     * setter changes it before calling notifyItemChanged.
     */
    var mSelectPosition = -1
    override fun convert(helper: BaseViewHolder, item: ExamsLiveBean.LiveBean?) {
        item?.run {
            GlideUtils.loadImageAllRound(cover, helper.getView(R.id.iv_cover), 8)
            helper.setText(R.id.tv_name, title)
            val tvLiving = helper.getView<TextView>(R.id.tv_living)
            val tvLiveOver = helper.getView<TextView>(R.id.tv_live_over)
            val lavPlaying = helper.getView<LottieAnimationView>(R.id.lav_playing)
            // Only room_status 2 counts as live. Any other value, including an unknown one, shows
            // the finished state with finish_time.
            when (room_status) {
                2 -> {
                    //正在直播
                    helper.setText(R.id.tv_time, publish_time)
                    // Every branch sets all three badge views, because a recycled holder keeps the
                    // previous row's visibility.
                    tvLiving.visibility = View.VISIBLE
                    lavPlaying.visibility = View.VISIBLE
                    tvLiveOver.visibility = View.GONE
                }
                else -> {
                    //直播结束
                    helper.setText(R.id.tv_time, finish_time)
                    // Mirror of the live branch: hide the live badge and animation, show the ended
                    // label.
                    tvLiving.visibility = View.GONE
                    lavPlaying.visibility = View.GONE
                    tvLiveOver.visibility = View.VISIBLE
                }
            }

            // A full bind derives the selected state from layoutPosition, so it stays consistent
            // after list scrolls.
            helper.getView<ImageView>(R.id.iv_selector).apply {
                isSelected = helper.layoutPosition == mSelectPosition
            }

            helper.getView<ImageView>(R.id.iv_logo).apply {
                // Only type 1 gets the first logo; every other value falls back to the second.
                when (type) {
                    1 -> setImageResource(R.mipmap.icon_titalk_logo)
                    else -> setImageResource(R.mipmap.icon_ks_logo)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the first payload is read, and it is cast to String. A non-empty payload other than
        // "select" leaves the row untouched.
        if (payloads.isNotEmpty()) {
            val change = payloads[0] as String
            if ("select" == change) {
                holder.getView<ImageView>(R.id.iv_selector).apply {
                    isSelected = position == mSelectPosition
                }
            }
        } else {
            // No payload means a full bind, which goes through convert.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    var selectPosition: Int
        get() = mSelectPosition
        set(value) {
            // Works as a toggle. Example: with 3 selected, setting 3 clears it and refreshes row
            // 3; setting 5 moves the selection and refreshes rows 3 and 5.
            when (mSelectPosition) {
                -1 -> { //没有选中任何一个，则直接选中
                    // Nothing was selected before, so only the new row needs a refresh.
                    mSelectPosition = value
                    notifyItemChanged(mSelectPosition, "select")
                }

                // The requested position is already selected, so it is deselected.
                value -> { //取消选中选择的，然后还原
                    mSelectPosition = -1
                    notifyItemChanged(value, "select")
                }
                else -> {
                    if (value == -1) {  //取消所有选择
                        // The old position is kept so that row can be refreshed after
                        // mSelectPosition changes.
                        val hisSelectP = mSelectPosition
                        mSelectPosition = -1
                        notifyItemChanged(hisSelectP, "select")
                        notifyItemChanged(mSelectPosition, "select")
                    } else { //之前原本已经选中一个，然后切换
                        // The old position is saved before it is overwritten, so both the old and
                        // the new rows get the "select" refresh.
                        val hisSelectP = mSelectPosition
                        mSelectPosition = value
                        notifyItemChanged(hisSelectP, "select")
                        notifyItemChanged(mSelectPosition, "select")
                    }
                }
            }
        }

}
