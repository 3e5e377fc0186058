/*
 * Declares effect downloads by URL or EffectBean, reporting through an EffectDownloadListener or
 * an RxJava Observable; listener downloads take a tag, the same kind of value that cancel accepts.
 */
package com.sdk.meishesdk.effect

import com.sdk.meishesdk.bean.EffectBean

import io.reactivex.Observable

import java.io.File

interface IEffectManager {

    fun download(
        url: String,
        targetFile: File,
        downloadListener: EffectDownloadListener,
        tag: Any?
    );

    fun download(
        url: EffectBean,
        position: Int,
        targetFile: File,
        downloadListener: EffectDownloadListener,
        tag: Any?
    );

    fun download(
        url: EffectBean
    ): Observable<EffectBean>?;


    fun cancel(tag: Any?)
}
