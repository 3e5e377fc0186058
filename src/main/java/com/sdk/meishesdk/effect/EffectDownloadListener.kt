/*
 * Receives effect download events: progress updates, then success with the finished file, or
 * failure.
 */
package com.sdk.meishesdk.effect

import com.sdk.meishesdk.bean.EffectBean

import java.io.File

interface EffectDownloadListener {

    /** 进度 */
    fun progress(progress: Int, effectInfo: EffectBean? = null, position: Int = -1)

    /** 下载成功结束,返回下载完成的文件*/
    fun onSuccess(file: File)

    /**
     * Overload that also passes back the effect and its list position, which default to null and
     * -1.
     */
    fun onSuccess(
        file: File,
        effectInfo: EffectBean? = null,
        position: Int = -1
    )

    fun onFailure(throwable: Throwable)
}
