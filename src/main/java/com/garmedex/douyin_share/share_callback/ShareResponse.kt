/*
 * Receives Douyin SDK callbacks after a share. For a share response, it queues an UpLoadWorker job
 * that carries shareId and both error codes, then passes isSuccess to callback. shareId must be
 * set before the response arrives, because it is read when the work data is built.
 */
package com.garmedex.douyin_share.share_callback

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.garmedex.douyin_share.share_utils.UpLoadWorker
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.aweme.share.Share

class ShareResponse(val application:Application) : IApiEventHandler {

    var callback :((Boolean) -> Unit)? = null
    var shareId:String? = null

    /**
     * An undeliverable intent counts as a failed share and is reported without queuing an upload.
     */
    override fun onErrorIntent(p0: Intent?) {
        callback?.invoke(false)
    }

    override fun onReq(p0: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // Only type 4 is handled. Any other type, or a null response, queues nothing and leaves
        // callback uncalled.
        when(resp?.type){
            4 -> //分享,状态回调
            {
                (resp as Share.Response).apply {
                    // The error codes are stored as text, so UpLoadWorker reads every value with
                    // getString.
                    val inputData = Data.Builder()
                        .putString("shareId", shareId)
                        .putString("errorCode",errorCode.toString())
                        .putString("subErrorCode",subErrorCode.toString())
                        .build()

                    val work = OneTimeWorkRequest.Builder(UpLoadWorker::class.java)
                        .setInputData(inputData)
                        .build()

                    WorkManager.getInstance(application).enqueue(work)

                    Log.e("xx","分享,isCancel: ${isCancel}isSuccess: ${isSuccess}errorCode: ${errorCode}subcode${subErrorCode} Error Msg : ${errorMsg}")
                    callback?.invoke(isSuccess)
                }
            }
        }
    }

}
