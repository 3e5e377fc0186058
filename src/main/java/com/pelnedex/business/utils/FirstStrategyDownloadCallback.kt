/*
 * Counts how each download in a batch ended and, once all have reported, decides whether the
 * timeline is done, must retry or has failed. The success, error and other counters and the error
 * text are Ref holders shared by every callback of the batch, so all of them add to the same
 * totals. A completed file whose bean stays not downloaded counts as an error, and so does an
 * ERROR cause without "timeout". Anything else counts as retryable.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.constants.BaseUrlProvider
import com.galrarel.network.download.DownloadCallback
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.liulishuo.okdownload.core.cause.EndCause
import com.sdk.common.utils.ToastUtils
import kotlin.jvm.internal.Ref

private const val TAG = "AftTimelineDownloadReso"

/**
 * totalSize must equal the number of callbacks expected for the batch. The final decision runs
 * only when the three counters add up to it exactly.
 */
class FirstStrategyDownloadCallback(
    private val timeline: AftTimelineBean,
    private val callbackSuccessIndex: Ref.IntRef,
    private val needDownloadBeans: List<AftDownloadResourceBean>,
    private val callbackErrorIndex: Ref.IntRef,
    private val downloadErrorMsg: Ref.ObjectRef<String>,
    private val callbackOtherIndex: Ref.IntRef,
    private val totalSize: Int,
    private val callback: (Boolean, String) -> Unit,
) : DownloadCallback {

    override fun onStart() {

    }

    override fun onComplete(url: String, filePath: String, endCauseName: String, endCauseReason: String) {
        Log.i(TAG, "onComplete: endCauseReason:$endCauseReason")
        if (endCauseName == EndCause.COMPLETED.name) {
            Log.i(TAG, "startDownload onComplete下载模板数据成功：$url")
            var md5Mismatch = false
            needDownloadBeans.forEach {
                // A bean matches only when both URL and target path agree, so beans that share a
                // URL but have different paths are handled separately.
                if (url == it.downloadUrl && filePath == it.downloadPath) {
                    Log.i(TAG, "onComplete: 完成下载+++++++++++++++++")
                    with(AftTimelineDownloadResourceManager) { it.setDownloadStatus() }
                    // isDownload is read after setDownloadStatus has set it. A false value after a
                    // completed transfer is reported as an md5 mismatch.
                    if (!it.isDownload) {
                        Log.i(
                            TAG,
                            "onComplete: 下载类型为{${it.tag}}的文件${it.timelineKey}成功，但是保存的字段与文件md5不匹配"
                        )
                        md5Mismatch = true
                    }
                    Log.i(TAG, "startDownload onComplete: after setDownloadStatus: " + it.isDownload)
                }
            }
            if (md5Mismatch) {
                callbackErrorIndex.element++
                downloadErrorMsg.element += "下载模板数据时发生错误:$url,原因是md5不匹配;\n"
            } else {
                callbackSuccessIndex.element++
            }
        } else if (endCauseName == EndCause.ERROR.name && !endCauseReason.contains("timeout")) {
            // Only errors without "timeout" in the reason reach here. Timed-out errors fall
            // through to the retry branch.
            callbackErrorIndex.element++
            Log.i(TAG, "startDownload onComplete 下载模板数据时发生错误:$url")
            downloadErrorMsg.element += "下载模板数据时发生错误:$url,原因是$endCauseName;\n"
        } else {
            if (BaseUrlProvider.isDebugMode) {
                ToastUtils.showLong("已超时，需要重试")
                val caculate = System.currentTimeMillis() - AftTimelineDownloadResourceManager.caculateBeginTime
                Log.i(TAG, "startDownload caculate: timeout:$caculate")
            }

            Log.i(
                TAG,
                "startDownload onComplete: timeout name:$endCauseName endCauseReason:$endCauseReason"
            )
            callbackOtherIndex.element++ // 其他情况，也要重试
            Log.i(TAG, "startDownload onComplete 下载模板数据时发生其他情况:$url")
        }
        // Example: totalSize 3 with 2 successes and 1 other triggers the decision. The checks
        // below put a fully downloaded timeline before retries, and retries before errors.
        if (totalSize == (callbackSuccessIndex.element + callbackOtherIndex.element + callbackErrorIndex.element)) {
            Log.i(TAG, "startDownload onComplete: callbackSuccessIndex:${callbackSuccessIndex.element}")
            Log.i(TAG, "startDownload onComplete: callbackOtherIndex:${callbackOtherIndex.element}")
            Log.i(TAG, "startDownload onComplete: callbackErrorIndex:${callbackErrorIndex.element}")
            if (with(AftTimelineDownloadResourceManager) { timeline.isDownloadAllResources() }) {
                val caculate = System.currentTimeMillis() - AftTimelineDownloadResourceManager.caculateBeginTime
                if (BaseUrlProvider.isDebugMode) ToastUtils.showLong("下载资源测试用时：${caculate}")
                Log.i(TAG, "startDownload caculate: end:${caculate}毫秒")

                Log.i(TAG, "startDownload: 已经下载所有素材")
                callback(true, "")
            } else if (callbackOtherIndex.element > 0) { // 每次都要重试
                // Restarts the first strategy for the whole timeline with the same outer callback,
                // so a later batch delivers the final result.
                with(AftTimelineDownloadResourceManager) { timeline.startDownloadByFirstStragey(callback) }
                Log.i(
                    TAG,
                    "startDownload onComplete: download not success size:${timeline.downloadClipBeans.filter { !it.isDownload }.size}"
                )
            } else {
                ToastUtils.showShort("某资源下载发生错误")
                // The callback fires only when at least one error was counted, and it passes the
                // message that lists each failed URL.
                if (callbackErrorIndex.element > 0) {
                    callback(false, downloadErrorMsg.element)
                }
            }
        }
    }

}
