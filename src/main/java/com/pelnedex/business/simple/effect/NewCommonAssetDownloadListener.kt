/*
 * Handles the download result for one EffectBean. The three-argument onSuccess checks the
 * downloaded file's MD5 against the bean's expected md5. On a match it installs the package
 * through EffectManager, can record the md5, marks the bean as downloaded and reports it. A
 * "timeout" failure asks the callback to re-download the constructor's bean; any other failure
 * marks that bean with -1 and reports it.
 */
package com.pelnedex.business.simple.effect

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.hutool.crypto.digest.DigestUtil
import com.pelnedex.business.interf.INewDownloadBaseInfoCallback
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.PropertiesUtil
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.effect.EffectDownloadListener
import com.sdk.meishesdk.effect.EffectManager
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

class NewCommonAssetDownloadListener(

    private val context: Context,
    private val assetType : Int,
    private val cachePath : String?,
    private val isNeedToSave : Boolean,
    private val callback: INewDownloadBaseInfoCallback?,
    private val effectInfo: EffectBean
) :
    EffectDownloadListener {



    /**
     * This overload is left empty, so a download reported through it reaches no callback.
     */
    override fun onSuccess(file: File) {

    }

    /**
     * The effectInfo parameter shadows the constructor field, so success and md5 failure report
     * the bean passed by the downloader, while onFailure uses the constructor's bean.
     */
    override fun onSuccess(file: File,effectInfo: EffectBean?,position:Int) {
        // A null effectInfo, or a file that does not exist, ends here without any callback.
        effectInfo ?: return
        if (FileUtils.isFileExists(file)){
            file?.let {
                //校验md5
         val newMd5 = DigestUtil.md5Hex(file)?.uppercase(Locale.ROOT) ?: ""
                Log.i("TAG", "onSuccess download newMd5:" + newMd5)
                Log.i(AftEffectManager.TAG, "onSuccess download: effectInfo.md5?.toUpperCase(Locale.ROOT):"+effectInfo.md5?.uppercase(Locale.ROOT))
                // Uppercasing both sides with Locale.ROOT makes the match case-insensitive; an
                // empty expected md5 always fails.
                if (!TextUtils.isEmpty(effectInfo.md5) && effectInfo.md5?.uppercase(Locale.ROOT).equals(newMd5)){
                    val effectCacheInfo = EffectManager.getInstance()
                            .installCommonPackage(assetType, context.cacheDir, cachePath, file.absolutePath, effectInfo.effect_uuid, true)
                    if (isNeedToSave){
                        PropertiesUtil.saveSimpleValue("filter" + SimpleOptions.getInstance().userId + effectInfo.effect_uuid, effectInfo.md5)
                    }
                    effectInfo.hadDownload = true
                    effectInfo.effectCacheInfo = effectCacheInfo
                    callback?.onSuccess(effectInfo)
                }else{
                    ToastUtils.showLong("下载文件后的md5 匹配不上")
                    // Unlike onFailure, this branch leaves downloadProgress at its last reported
                    // value.
                    callback?.onFail(effectInfo)
                }
            }

        }

    }

    override fun progress(progress: Int,effectInfo: EffectBean?,position:Int) {
        // Progress is written onto the bean passed in and is skipped when that bean is null.
        effectInfo?.downloadProgress = progress
        callback?.onProgress(position)
    }

    override fun onFailure(throwable: Throwable) {
        //重复下载机制
        if (throwable?.message.equals("timeout")){
            callback?.onReDownload(effectInfo)
        }else{
            //网络请求失败的错误
            ToastUtils.showLong(throwable?.message)
            effectInfo.downloadProgress = -1 //打开失败的
            callback?.onFail(effectInfo)
        }
    }

}
