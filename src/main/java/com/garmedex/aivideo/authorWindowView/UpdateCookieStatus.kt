/*
 * Background WorkManager job that sends an author's cookie renewal status to the server, built
 * from four strings in the work input data. A 200 response ends the work; any other code,
 * including a network error, asks for a retry until the attempt limit, then ends it as success.
 */
package com.garmedex.aivideo.authorWindowView

import android.content.Context

import androidx.work.RxWorker
import androidx.work.WorkerParameters

import com.garmedex.aivideo.bean.UpdateRenewalCookieBean
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.network.NetworkApi
import com.garmedex.network.bean.BaseResponse

import io.reactivex.Single

class UpdateCookieStatus(val context: Context, val workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    /**
     * Attempt limit checked against runAttemptCount.
     */
    var tryTime = 3
    override fun createWork(): Single<Result> {
        val id = workerParams.inputData.getString("authorId")
        val nickname = workerParams.inputData.getString("nickname")
        val origin = workerParams.inputData.getString("origin")
        val authorize_status = workerParams.inputData.getString("authorizeStatus")
        // Network errors become a -1 response so they reach the retry branch instead of failing
        // the Single.
        return NetworkApi.getRetrofit(KtApiService::class.java)
            .updateRenewalCookieStatus(UpdateRenewalCookieBean(id, nickname, origin, authorize_status))!!
            .onErrorReturn { BaseResponse<Any?>(-1, null, "") }
            .map {
                if (it?.code == 200) {
                    Result.success()
                } else {
                    // Retry a limited number of times, then give up without failing the work
                    if (runAttemptCount < tryTime) {
                        // runAttemptCount starts at 0, so runs 0, 1 and 2 return retry and the
                        // fourth run returns success.
                        tryTime--
                        Result.retry()
                    } else {
                        Result.success()
                    }
                }
            }
    }
}
