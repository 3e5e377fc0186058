package com.garmedex.aivideo.adapter

import com.garmedex.aivideo.bean.TrainItemBean
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.base.third.adpater.MultipleItemRvAdapter

/**
 * Mixes several training card kinds in one list by mapping each `TrainItemBean.type` to the
 * provider whose `viewType` returns the same number. All five providers share the one
 * `TrainClickCallback`. The `init` block runs after the constructor property is set, so
 * `finishInitialize` sees the callback when providers are registered.
 */
class TrainAdapter(var mTrainClickCallback: TrainClickCallback) :
        MultipleItemRvAdapter<TrainItemBean, BaseViewHolder>(ArrayList()) {
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(TrainLiveItemProvider(mTrainClickCallback))
        mProviderDelegate.registerProvider(TrainPracticeEvaluationTwoItemProvider(mTrainClickCallback))
        mProviderDelegate.registerProvider(TrainCurseNewItemProvider(mTrainClickCallback))
        mProviderDelegate.registerProvider(TrainKnowledgeEvaluationItemProvider(mTrainClickCallback))
        mProviderDelegate.registerProvider(TrainPracticeEvaluationItemProvider(mTrainClickCallback))

    }

    /**
     * The bean's `type` must equal a registered provider's `viewType`; for example 3 selects
     * `TrainCurseNewItemProvider`.
     */
    override fun getViewType(t: TrainItemBean): Int {
        return t.type
    }

    init {
        finishInitialize()
    }

    interface TrainClickCallback {
        /**
         * 进入直播页面
         */
        fun liveClick(data: TrainItemBean)

        /**
         * 进入练习页面
         */
        fun practiceEvaluationClick(data: TrainItemBean, shortVideoNum: String)

        /**
         * 进入练习直播页面
         */
        fun practiceEvaluationLiveClick(data: TrainItemBean, time: String)

        /**
         * 进入知识点评
         */
        fun knowEvaluationClick(data: TrainItemBean)

        /**
         * Called by `TrainCurseNewItemProvider` when its cover image is tapped.
         */
        fun curseClick(data: TrainItemBean)


    }
}
