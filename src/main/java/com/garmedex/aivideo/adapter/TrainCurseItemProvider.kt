/*
 * Declares a provider for view type 3 with the `train_curse_item_layout` layout; its `convert`
 * binds nothing. `TrainAdapter` registers `TrainCurseNewItemProvider` for that type instead.
 */
package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.TrainItemBean
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.provider.BaseItemProvider

/**
 * 训练页面 -- 开口训练
 */
class TrainCurseItemProvider(
        val mTrainClickCallback: TrainAdapter.TrainClickCallback
) : BaseItemProvider<TrainItemBean, BaseViewHolder>() {


    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.train_curse_item_layout
    }

    override fun convert(helper: BaseViewHolder?, data: TrainItemBean?, position: Int) {
    }
}
