/*
 * Loads one page of brand videos, filtered by the current brand, series, tags and keyword. Each
 * returned bean gets play and download URLs signed to expire in one hour, a display duration and
 * local file paths. The beans are then merged into the shared
 * CloudVideoSelectRepository.brandVideoList. Page 1 replaces the cached list and any later page
 * appends to it, so videoBrandListPage must be set before the call. The list is posted only when
 * isShow is true, while failures show a toast and raise the network-error flag.
 */
package com.garmedex.editor.viewModel

import android.annotation.SuppressLint
import android.util.Log
import cn.hutool.core.date.DateUtil
import com.galrarel.network.VideoUrlUtils
import com.galrarel.network.bean.AftResult
import com.galrarel.network.bean.CommonPageBean
import com.pelnedex.business.bean.videoresposity.CloudBrandVideoBean
import com.pelnedex.business.bean.videoresposity.SampleUrlBean
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.pelnedex.business.widget.draft.DraftManager
import com.google.gson.Gson
import com.sdk.business.R
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.FileUtils
import com.sdk.common.utils.ToastUtils
import com.sdk.meishesdk.utils.FormatUtils
import kotlinx.coroutines.flow.collect
import java.util.Date

@SuppressLint("LongLogTag")
internal suspend fun CloudBrandVideoSelectViewModel.loadBrandVideoList(isShow: Boolean) {
    pageExecute {
        var principalId = ""
        var carSeriesId = ""
        // When the selection is the default brand id, principalId stays empty and the request is
        // not filtered by brand; the same holds for the series at the next check, so a request can
        // name a brand while covering all its series.
        if (currentBandForVideo?.id != AppUtils.getApp().getString(R.string.default_band_id)) {
            principalId = currentBandForVideo?.id.toString()//存在serId为全部车系而banId为某个指定品牌
        }
        if (currentSeriesForVideo?.id != AppUtils.getApp().getString(R.string.default_series_id)) {
            carSeriesId = currentSeriesForVideo?.id.toString()
        }
        Log.i("CloudVideoSelectViewMod", "getBrandVideoList: principalId:$principalId")
        Log.i("CloudVideoSelectViewMod", "getBrandVideoList: carSeriesId:$carSeriesId")
        Log.i("CloudVideoSelectViewMod", "getBrandVideoList: searchFilterName:$keywordForBrandVideo")
        // Paging uses videoBrandListPage and videoBrandListPageSize as they stand at call time.
        CloudVideoSelectRepository.getBrandVideoListFromNet(
            principalId,
            carSeriesId,
            currentTagsForVideo,
            keywordForBrandVideo,
            videoBrandListPage,
            videoBrandListPageSize
        )
    }.collect { result ->
        if (result is AftResult.Success) {
            val value = result.value as CommonPageBean<CloudBrandVideoBean>?
            ShowNetWorkErrorLiveData.postValue(false)
            if (value != null) {
                val list = value.list
                if (list != null) {
                    list.forEach { it ->
                        Log.i(
                            "CloudVideoSelectViewMod",
                            "startVideoPreviewActivity getVideoList: before playUrl:" + it.videoCompressedUrl
                        )
                        Log.i(
                            "CloudVideoSelectViewMod",
                            "getBrandVideoList: bean principalId carSeriesId: ${it.materialTitle} ${it.principalId} ${it.carSeriesId}"
                        )
                        // videoCompressedUrl is parsed as JSON into SampleUrlBean, and the query
                        // string of its SD URL is dropped before re-signing, e.g. "v/a.mp4?x=1"
                        // becomes "v/a.mp4".
                        try {
                            val jsonObj = Gson().fromJson(
                                it.videoCompressedUrl,
                                SampleUrlBean::class.java
                            )
                            it.playUrl = jsonObj.SD.split("?")[0]

                            //将原来低分辨率视频，超高清视频的链接参数进行赋值
                            it.playUrl = VideoUrlUtils.convertAuthVideoUrl(
                                it.playUrl,
                                DateUtil.offsetHour(Date(), 1)//一小时后过期
                            )
                        } catch (e: Exception) {
                            // If parsing or the SD lookup throws, the raw videoCompressedUrl is
                            // signed as is.
                            e.printStackTrace()
                            it.playUrl = VideoUrlUtils.convertAuthVideoUrl(
                                it.videoCompressedUrl,
                                DateUtil.offsetHour(Date(), 1)
                            )
                        }
                        Log.i(
                            "CloudVideoSelectViewMod",
                            "startVideoPreviewActivity getVideoList: after playUrl:" + it.playUrl
                        )
                        // The download URL always comes from the original videoUrl, signed with a
                        // fresh one-hour expiry.
                        it.downloadUrl = VideoUrlUtils.convertAuthVideoUrl(
                            it.videoUrl,
                            DateUtil.offsetHour(Date(), 1)
                        )
                        Log.i(
                            "CloudVideoSelectViewMod",
                            "startVideoPreviewActivity getVideoList: after originUrl:" + it.downloadUrl
                        )
                        // An empty play URL, or the literal text "null", falls back to the
                        // download URL.
                        if (it.playUrl.isEmpty() || it.playUrl == "null") {
                            it.playUrl = it.downloadUrl
                        }
                        Log.i("CloudVideoSelectViewMod", "getVideoList: cloudVideoBean.duration:${it.duration}")
                        // Durations under 1000 display as "00:01". Longer ones are multiplied by
                        // 1000 before microsecond2Time, e.g. 2500 becomes 2500000, and 1000L makes
                        // the product a Long.
                        if (it.duration < 1000) it.durationStr = "00:01"
                        else {
                            it.durationStr = FormatUtils.microsecond2Time(it.duration * 1000L)
                            Log.i("CloudVideoSelectViewMod", "getVideoList: cloudVideoBean.durationStr:${it.durationStr}")
                        }
                        // The cache directory is ensured before any path under it is used.
                        FileUtils.createOrExistsDir(DraftManager.getInstance().cloudBrandVideoRespositoryRootPath)
                        it.fileName =
                            "${AppUtils.getApp().getString(R.string.CLOUD_BRAND_VIDEO_TAG)}${it.id}.mp4"
                        // The download goes to a temp sibling file, e.g. "<tag>42.mp4" becomes
                        // "<tag>42_temp.mp4". The replace removes every ".mp4" in the name.
                        it.downloadPath =
                            "${DraftManager.getInstance().cloudBrandVideoRespositoryRootPath}/${
                                it.fileName.replace(".mp4", "")
                            }_temp.mp4"
                        it.localPath =
                            "${DraftManager.getInstance().cloudBrandVideoRespositoryRootPath}/${it.fileName}"
                        // Only the final localPath counts as downloaded, so a leftover temp file
                        // does not.
                        it.hadDownload = FileUtils.isFileExists(it.localPath)
                    }
                    // Page 1 starts a fresh result set; later pages accumulate.
                    if (videoBrandListPage == 1) CloudVideoSelectRepository.brandVideoList.clear()
                    CloudVideoSelectRepository.brandVideoList.addAll(list)
                    if (isShow) {
                        // The repository's own list object is posted, so later appends change what
                        // observers hold.
                        brandVideoListLiveData.postValue(CloudVideoSelectRepository.brandVideoList)
                    }
                }
            }
        }
        if (result is AftResult.Failure) {
            // Unlike the brand loader, a failure leaves brandVideoListLiveData and the cached list
            // untouched.
            ToastUtils.showShort("获取视频列表错误: ${result.throwable?.message}")
            ShowNetWorkErrorLiveData.postValue(true)
        }
    }

}
