/*
 * Handles the download result for one asset. The three-argument onSuccess checks the file's MD5
 * against the expected value. On a match it installs the package through EffectManager, can record
 * the md5, marks both the EffectBean and the AssetInfo as downloaded and reports success. Progress
 * is written onto the AssetInfo. A failure whose message is "timeout" asks the callback to
 * re-download; any other failure marks the asset with -1 and reports it.
 */
package com.pelnedex.business.simple.effect

import android.content.Context
import android.text.TextUtils
import android.util.Log
import cn.hutool.crypto.digest.DigestUtil
import com.pelnedex.business.interf.IDownloadBaseInfoCallback
import com.pelnedex.business.simple.SimpleOptions
import com.pelnedex.business.utils.PropertiesUtil
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.bean.EffectBean
import com.sdk.meishesdk.bean.asset.AssetInfo
import com.sdk.meishesdk.effect.EffectDownloadListener
import com.sdk.meishesdk.effect.EffectManager
import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref

class CommonAssetDownloadListener(

    private val context: Context,
    private val assetType : Int,
    private val cachePath : String?,
    private val isNeedToSave : Boolean,
    private val assetInfo: AssetInfo,
    private val callback: IDownloadBaseInfoCallback?
) :
    EffectDownloadListener {



    /**
     * This overload is left empty, so a download reported through it reaches no callback.
     */
    override fun onSuccess(file: File) {

    }

    override fun onSuccess(file: File,effectInfo: EffectBean?,position:Int) {
        // A null effectInfo, or a file that does not exist, returns without calling onSuccess or
        // onFail, so the caller hears nothing in those cases.
        effectInfo ?: return
        if (FileUtils.isFileExists(file)){
            file?.let {
                //校验md5
         val newMd5 = DigestUtil.md5Hex(file)?.uppercase(Locale.ROOT) ?: ""
                Log.i("TAG", "onSuccess download newMd5:" + newMd5)
                Log.i(AftEffectManager.TAG, "onSuccess download: effectInfo.md5?.toUpperCase(Locale.ROOT):"+effectInfo.md5?.uppercase(Locale.ROOT))
                // Both sides are uppercased with Locale.ROOT, so an expected "ab12" still matches
                // a computed "AB12"; an empty or null expected md5 always counts as a mismatch.
                if (!TextUtils.isEmpty(effectInfo.md5) && effectInfo.md5?.uppercase(Locale.ROOT).equals(newMd5)){
                    val effectCacheInfo = EffectManager.getInstance()
                            .installCommonPackage(assetType, context.cacheDir, cachePath, file.absolutePath, effectInfo.effect_uuid, true)
                    if (isNeedToSave){
                        // The key joins "filter", the user id and the effect uuid, so the same
                        // effect is stored separately for each user.
                        PropertiesUtil.saveSimpleValue("filter" + SimpleOptions.getInstance().userId + effectInfo.effect_uuid, effectInfo.md5)
                    }
                    effectInfo.hadDownload = true
                    effectInfo.effectCacheInfo = effectCacheInfo
                    assetInfo.setHadDownloaded(true)
                    callback?.onSuccess(assetInfo)
                }else{
                    ToastUtils.showLong("下载文件后的md5 匹配不上")
                    assetInfo.downloadProgress = -1 //打开失败的
                    callback?.onFail(assetInfo)
                }
            }

        }

    }

    override fun progress(progress: Int,effectInfo: EffectBean?,position:Int) {
        // Progress goes onto the AssetInfo given to the constructor, while the callback receives
        // only the position.
        assetInfo.downloadProgress = progress
        callback?.onProgress(position)
    }

    override fun onFailure(throwable: Throwable) {
        //重复下载机制
        if (throwable?.message.equals("timeout")){
            callback?.onReDownload(assetInfo)
        }else{
            //网络请求失败的错误
            ToastUtils.showLong(throwable?.message)
            assetInfo.downloadProgress = -1 //打开失败的
            callback?.onFail(assetInfo)
        }
    }

}
