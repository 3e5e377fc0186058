/*
 * Renders a live-session row of the training list for view type 2. It shows the session's time
 * range, loads the cover image with rounded corners, and sends cover taps to the shared click
 * callback.
 */
package com.garmedex.aivideo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.TrainItemBean
import com.garmedex.aivideo.util.TimeHelper
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider

class TrainLiveItemProvider(val mTrainClickCallback: TrainAdapter.TrainClickCallback) :
    BaseItemProvider<TrainItemBean, BaseViewHolder>() {

    override fun viewType(): Int = 2

    override fun layout(): Int {
        return R.layout.recyclerview_train_item_layout
    }

    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {
        helper ?: return

        data ?: return

        // item背景
        val view = helper.getView<ConstraintLayout>(R.id.root_view)

        // "--" shows when either time bound is missing or formatting returns null.
        helper.getView<TextView>(R.id.train_start_time).text = if (data.live?.beginTime == null || data.live.endTime == null) "--" else TimeHelper.getFormatTime(data.live.beginTime, data.live.endTime) ?: "--"

        val liveBg = helper.getView<ImageView>(R.id.live_bg)

        // The 16 is the corner rounding passed to the image loader.
        GlideUtils.loadImageAllRound(data.live?.cover, liveBg, 16)

        // The cover ignores further taps for 1000 ms after each click, so a quick double tap fires
        // liveClick only once.
        liveBg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View) {
                liveBg.isClickable = false
                mTrainClickCallback.liveClick(data)
                liveBg.postDelayed(object : Runnable {
                    override fun run() {
                        liveBg.isClickable = true
                    }
                }, 1000)
            }
        })
    }
}
