package com.galrarel.meishe.effect

import com.sdk.meishesdk.bean.EffectBean

import java.io.File

/**
 * Every callback carries the position given with the download, so results can be matched to their
 * request.
 */
interface EffectDownloadCallback {
    /**
     * 下载成功
     *
     * @param file
     */
    fun onSuccess(file: File?, position: Int)
    /**
     * 下载成功
     *
     * @param file
     */
    fun onSuccess(file: File?, effectInfo: EffectBean, position: Int)

    /**
     * 下载进度
     *
     * @param progress
     */
    fun progress(progress: Int, effectInfo: EffectBean?, position: Int)

    /**
     * 下载异常
     *
     * @param throwable
     */
    fun onFailure(throwable: Throwable?, position: Int)
}
