package com.garmedex.aivideo.activity

import com.garmedex.aivideo.bean.VodCateBean
import com.garmedex.network.bean.BaseResponse
import com.garmedex.network.observer.BaseObserver

/**
 * Keeps the Aliyun VOD category id and template group id of one shooting type on the exam
 * screen: 2 teaching, 3 case, 4 template, in the order ExamsVideoActivity asks for them.
 */
internal class CateIdObserver(private val type: Int, private val activity: ExamsVideoActivity) :
    BaseObserver<BaseResponse<VodCateBean?>>() {

    override fun onSuccess(response: BaseResponse<VodCateBean?>) {
        val bean = response.data ?: return
        val pair = Pair(bean.cateId, bean.templateGroupId)
        when (type) {
            2 -> activity.mTeachCatePair = pair
            3 -> activity.mExampleCatePair = pair
            4 -> activity.mTemplateCatePair = pair
        }
    }

    override fun onFailure(e: Throwable) {}
}
