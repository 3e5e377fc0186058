package com.galrarel.meishe.effect

import com.sdk.meishesdk.bean.EffectBean

import java.io.File

/**
 * Same events as EffectDownloadCallback, except that the file-only success and failure carry no
 * position.
 */
interface EffectDownloadListener {
    /**
     * 下载成功
     *
     * @param file
     */
    fun onSuccess(file: File?)
    /**
     * 下载成功
     *
     * @param file
     */
    fun onSuccess(file: File?, effectInfo: EffectBean?, position: Int)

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
    fun onFailure(throwable: Throwable?)
}
