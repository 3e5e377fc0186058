/*
 * Renders the view type 3 training card: it puts the preparation title and cover into
 * `train_curse_item_layout` and forwards taps on the cover to `TrainClickCallback.curseClick`.
 * Each tap turns off clickability and posts a task to turn it back on one second later.
 */
package com.garmedex.aivideo.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.TrainItemBean
import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider

/**
 * 训练页面 -- 开口训练
 */
class TrainCurseNewItemProvider(
        val mTrainClickCallback: TrainAdapter.TrainClickCallback
) : BaseItemProvider<TrainItemBean, BaseViewHolder>() {


    /**
     * Must equal the `type` of the beans this card shows, since `TrainAdapter.getViewType` returns
     * that field.
     */
    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.train_curse_item_layout
    }

    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {

        if (helper != null) {
            if (data != null) {
                val title = helper.getView<TextView>(R.id.title)
                val liveBg = helper.getView<ImageView>(R.id.live_bg)
                // A null `preparation` leaves the title null and passes a null cover to the image
                // loader.
                title.text = data.preparation?.preparationTitle
                GlideUtils.loadImageAllRound(data.preparation?.cover,
                        liveBg, 16)

                // Disable the view after a click and re-enable it after the delay to block repeated clicks
                val delayMillis = 1000L
                liveBg.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        liveBg.isClickable = false
                        Log.e("xx", "liveClick")
                        mTrainClickCallback.curseClick(data)

                        // The re-enable runs on the view's own message queue after `delayMillis`,
                        // so taps within that second after the first one reach no listener.
                        liveBg.postDelayed({
                            liveBg.isClickable = true
                        }, delayMillis)
                    }
                })

            }
        }

    }
}
