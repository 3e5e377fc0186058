/*
 * Fetches the series list for a brand video, puts a default unlimited entry first, caches the list
 * by video ID and publishes it through LiveData. With isPreferToLastSelect, the list goes to
 * preferToLastSelect with a stored key and the draft's series ID instead of being posted directly.
 * On failure, the user gets a toast, the list LiveData is set to null and the network error flag
 * is raised.
 */
package com.garmedex.editor.viewModel

import android.util.Log
import com.garmedex.editor.bean.videoresposity.BandForVideo
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.repository.CloudVideoSelectRepository
import com.sdk.business.R
import com.sdk.common.bean.BaseBean
import com.sdk.common.utils.AppUtils
import com.sdk.common.utils.ToastUtils
import kotlinx.coroutines.flow.collect

internal suspend fun CloudBrandVideoSelectViewModel.loadSeriesList(
    video: BandForVideo,
    isPreferToLastSelect: Boolean,
    isSelectFirst: Boolean
) {
    execute {
        CloudVideoSelectRepository.getSeriesListFromNet(video.id)

    }.collect {
        when (it) {
            is AftResult.Success -> {
                val result = it.value
                // Any success clears the network error flag, even when the returned list is null.
                ShowNetWorkErrorLiveData.postValue(false)
                if (result != null) {
                    // Prepend the default "unlimited series" entry
                    val unlimit = AppUtils.getApp().getString(R.string.default_series_id)
                    val unlimitStr = AppUtils.getApp().getString(R.string.unlimit_series)
                    result.add(
                        0, BaseBean(
                            unlimit, unlimitStr
                        )
                    )
                    result.forEach {
                        Log.i(
                            "CloudVideoSelectViewMod",
                            "getSeriesList: name id:" + it.name + " " + it.id
                        )
                    }
                    // The cached list already holds the unlimited entry at index 0, so it is the
                    // same list the observers receive.
                    CloudVideoSelectRepository.seriesListHashMap[video.id] = result
                    if (!isPreferToLastSelect) {
                        SeriesListLiveData.postValue(result)
                        // isSelectFirst is only used on the direct-post path.
                        if (isSelectFirst) {
                            SeriesSelectFirstLiveData.postValue(true)
                        }
                    } else {
                        preferToLastSelect(
                            "local_series_select_id_2",
                            result,
                            alreadyUseSeriesIdByDraft
                        )
                    }

                }
            }
            is AftResult.Failure -> {
                ToastUtils.showShort("获取车系错误: ${it.throwable?.message}")
                SeriesListLiveData.postValue(null)
                ShowNetWorkErrorLiveData.postValue(true)
            }
        }
    }
}
