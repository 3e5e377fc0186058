package com.galrarel.meishe.effect

import com.sdk.meishesdk.bean.EffectBean

import io.reactivex.Observable

import java.io.File

/**
 * The overloads differ in whether a position and target file are supplied. The tag given to
 * download is the key cancel(tag) takes.
 */
interface IEffectManager {
    /**
     * 下载zip
     *
     * @param url
     * @param targetFile
     */
    fun download(url: String, targetFile: File?, downloadCallback: EffectDownloadCallback?, tag: Any?)

    /**
     * 下载zip
     * @param url
     */
    fun download(url: EffectBean): Observable<EffectBean>
    /**
     * 下载zip
     * @param url
     */
    fun download(url: String, position: Int, targetFile: File?, downloadCallback: EffectDownloadCallback?, tag: Any?)
    /**
     * 下载zip
     * @param url
     */
    fun download(url: EffectBean, position: Int, targetFile: File?, downloadCallback: EffectDownloadCallback?, tag: Any?)
    /**
     * 取消下载
     *
     * @param tag
     */
    fun cancel(tag: Any?)
}
