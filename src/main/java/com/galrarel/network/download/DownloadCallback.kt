package com.galrarel.network.download

/**
 * onStart fires from taskStart; onComplete fires once per task end, whether it succeeded or
 * failed.
 */
interface DownloadCallback {
    fun onStart();

    /**
     * @param filePath  下载文件存储的路径
     * @param endCauseReason  失败原因
     */
    fun onComplete(url: String, filePath: String, endCauseName: String, endCauseReason: String)
}
