/*
 * Runs as a background job that deletes the shared-copy directory and then reports the share's
 * shareId and error codes to the server. The cleanup runs first, and its failures are only posted
 * to Bugly, so the report is attempted either way.
 */
package com.garmedex.douyin_share.share_utils

import android.content.Context
import android.util.Log
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.garmedex.common.BuildConfig
import com.garmedex.common.global.Global
import com.garmedex.douyin_share.net.ApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.Single

class UpLoadWorker(val context: Context, val workerParams: WorkerParameters) :
    RxWorker(context, workerParams) {

    override fun createWork(): Single<Result> {
        val shareId = workerParams.inputData.getString("shareId")
        val errorCode = workerParams.inputData.getString("errorCode")
        val subErrorCode = workerParams.inputData.getString("subErrorCode")
        //不论上传成功与否，都需要清理一下外部储存文件
        try {
            // This cleanup runs on every attempt, including retries, because it sits inside
            // createWork.
            FilePath.getSavePath(context).apply {
                if (exists()) deleteRecursively()
            }
        }catch (ex:Exception){
            CrashReport.postCatchedException(Exception("清理一下外部储存文件报错 版本==(${BuildConfig.VERSION_NAME}\n" +
                    "是否是测试版：${BuildConfig.DEBUG}\n" +
                    "用户名字==${Global.username}\n" +
                    " 用户类型${Global.userType}\n" +
                    "报错信息==${ex.localizedMessage}"))
        }

        Log.e("xx","上传,shareId: $shareId" + "errorCode: $errorCode")
        return NetworkApi.getRetrofit(ApiService::class.java).uploadShareStatus(
                shareId,
                errorCode,
                subErrorCode
        ).onErrorReturn {
            CrashReport.postCatchedException(Exception("分享后上报信息接口 版本==(${BuildConfig.VERSION_NAME}\n" +
                    "是否是测试版：${BuildConfig.DEBUG}\n" +
                    "用户名字==${Global.username}\n" +
                    " 用户类型${Global.userType}\n" +
                    "报错信息==${it.localizedMessage}"))
                BaseResponse(-1,"","")
        }.map {
            // Only code 200 finishes the work. Any other code, including the -1 from a failed
            // call, asks WorkManager to retry later.
            if (it.code == 200) {
                Result.success()
            } else {
                Result.retry()
            }
        }
    }
}
