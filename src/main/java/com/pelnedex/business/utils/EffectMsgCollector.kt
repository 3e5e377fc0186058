/*
 * Collects the network result of an effect lookup and copies each returned effect's md5, download
 * URL and cover onto every clip entry whose timelineKey overlaps the effect's uuid. A Success and
 * a Failure each end with one call to callback. This releases whoever is waiting on it, whether
 * the lookup worked or not.
 */
package com.pelnedex.business.utils

import android.util.Log
import com.galrarel.network.bean.AftResult
import com.pelnedex.business.bean.newDraft.AftDownloadResourceBean
import com.pelnedex.business.bean.newDraft.AftTimelineBean
import com.pelnedex.business.bean.newDraft.NewEffectBean
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class EffectMsgCollector(private val thisBean: AftTimelineBean,
                         private val needDownloadClipBeans: MutableList<AftDownloadResourceBean>,
                         private val callback: suspend () -> Unit): FlowCollector<AftResult<List<NewEffectBean>?>> {
    override suspend fun emit(value: AftResult<List<NewEffectBean>?>) {
        if (value is AftResult.Success) {
            val newEffectBeans = value.value
            Log.i("AftTimelineDownloadReso", "getEffectMsgFromNet success")
            newEffectBeans?.forEach { effectBean ->
                Log.i("AftTimelineDownloadReso", "getEffectMsgFromNet: newEffectBean:$effectBean")
                Log.i("AftTimelineDownloadReso", "getEffectMsgFromNet: effectBean.effect_uuid:${effectBean.effect_uuid}")
                // Effects with a null uuid are skipped.
                effectBean.effect_uuid?.let { packageId ->
                    needDownloadClipBeans.filter { it.timelineKey.isNotEmpty() && (packageId.contains(it.timelineKey) || it.timelineKey.contains(packageId)) }
                        .forEach {
                            it.md5 = effectBean.md5.toString()
                            it.downloadUrl = effectBean.effect
                            it.coverPath = effectBean.cover.toString()
                            // On an inexact match the timeline filters holding the old key take the
                            // server packageId, and the path swaps the old key for it: key "ab",
                            // packageId "abc" turns "ab.x" into "abc.x".
                            if (effectBean.effect_uuid != it.timelineKey) {
                                thisBean.editAftTimeLine?.timelineFilters?.forEach { filter ->
                                    if (filter.packageId == it.timelineKey) {
                                        filter.packageId = packageId
                                    }
                                }
                                it.downloadPath =
                                    it.downloadPath?.replace(it.timelineKey, packageId)
                            }
                        }
                }
            }
            // Runs after every effect has been applied, and also when the success list is null.
            callback.invoke()
        }
        if (value is AftResult.Failure) {
            val errMsg: String? = value.throwable?.message
            // The safe call with == true sends a null message to the longer toast.
            if (errMsg?.contains("网络开小差") == true) {
                ToastUtils.showLong("网络开小差")
            } else {
                ToastUtils.showLong("查询特效资源失效，显示下载失败,原因是 $errMsg")
            }
            Log.e("AftTimelineDownloadReso", "getEffectMsgFromNet: failed ${value.throwable}")
            // Failure still invokes callback, so a waiter is released without any data copied.
            callback.invoke()
        }
    }
}
