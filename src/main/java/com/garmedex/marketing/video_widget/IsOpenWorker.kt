/*
 * Background work that tells the server whether a setting rule is open, using the isOpened and
 * settingId input strings. Any request error becomes a response with code -1. Every code other
 * than 200, including -1, makes WorkManager retry, so only code 200 finishes the work.
 */
package com.garmedex.marketing.video_widget

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.garmedex.marketing.bean.RequestIsOpenBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse

import io.reactivex.Single

class IsOpenWorker (val context: Context,val workerParams: WorkerParameters)  : RxWorker(context, workerParams) {
    
    override fun createWork(): Single<Result> {
        // getString returns null for a missing key, and that null is sent in the request
        // unchanged.
        val isOpened = workerParams.inputData.getString("isOpened")
        val settingId = workerParams.inputData.getString("settingId")
        val settingBean = RequestIsOpenBean(isOpened, settingId)
        return NetworkApi.getRetrofit(MarketingService::class.java)
            .settingRuleIsOpen(settingBean)
            .onErrorReturn {
                //网络异常处理
                BaseResponse(-1, "", "")
            }.map {
                //业务异常处理
                if (it.code == 200) {
                    //成功不再重试
                    Result.success()
                } else {
                    //重试，直到成功
                    Result.retry()
                }
            }
    }
}
