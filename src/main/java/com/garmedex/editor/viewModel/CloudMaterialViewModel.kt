/*
 * Loads cloud material data for the editor from EditorApiService. Each call runs in viewModelScope
 * and handles every result its execute flow emits. Recommendations are cached in mRecommendList,
 * and changeData hands them out in batches of up to four. Brand materials, their total and keyword
 * matches go to LiveData, and car series go to a callback. Failures are shown as toasts, except in
 * the statistic report.
 */
package com.garmedex.editor.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galrarel.network.bean.AftResult
import com.galrarel.network.execute
import com.pelnedex.business.bean.videoresposity.KeyWordsBean
import com.pelnedex.business.bean.videoresposity.MaterialBean
import com.pelnedex.business.bean.videoresposity.MaterialBrandStatisticRequestParams
import com.pelnedex.business.bean.videoresposity.RecommendRequestBean
import com.pelnedex.business.bean.videoresposity.Series
import com.pelnedex.business.network.EditorApiService
import com.sdk.common.utils.ToastUtils
import com.sdk.common.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CloudMaterialViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Read into the recommend request when getRecommendList builds it, so it must be set before
     * that call.
     */
    var mBrandId: String? = ""
    var mSeriesId: String? = ""
    /**
     * Replaced as a whole on each successful recommend fetch; each item's isShow flag records
     * whether changeData has already returned it.
     */
    val mRecommendList = ArrayList<MaterialBean>()
    val mListData = MutableLiveData<List<MaterialBean>>()
    val total = MutableLiveData<Int>()
    val keyWords = MutableLiveData<List<KeyWordsBean>>()

    fun getRecommendList(
        carModelId: String?,
        carSeriesId: String?,
        storyboardRuleCodes: ArrayList<String>?,
        callback: () -> Unit
    ) {
        val request = RecommendRequestBean(
            carModelId,
            carSeriesId,
            mBrandId,
            storyboardRuleCodes
        )
        viewModelScope.launch {
            execute {
                EditorApiService.create().getRecommendList(request)
            }.collect {
                if (it is AftResult.Success) {
                    // A success with a null value keeps the previous list.
                    it.value?.let { it1 ->
                        mRecommendList.clear()
                        mRecommendList.addAll(it1)
                    }
                }
                if (it is AftResult.Failure) {
                    ToastUtils.showShort(it.throwable?.message)
                }
                // Runs for every emitted result, success or failure, after the list has been
                // updated, so the caller can call changeData here.
                callback()
            }
        }
    }

    // Marks at most four not yet shown recommendations as shown and returns them
    fun changeData(): ArrayList<MaterialBean> {
        // Counts how many items this batch has taken, so the batch stops at four.
        var justLoadCount = 0
        val result = ArrayList<MaterialBean>()
        mRecommendList.forEach {
            if (justLoadCount >= 4) {
                // Only skips the current element: the loop still visits the rest but adds nothing
                // more. For example, with ten items of which the first two are shown, items three
                // to six are marked and returned. When every item is already shown, the result is
                // empty.
                return@forEach
            } else {
                if (!it.isShow) {
                    it.isShow = true
                    result.add(it)
                    justLoadCount++
                }
            }
        }
        return result
    }

    fun getMaterialBrand(
        carModelId: String? = null,
        carSeriesId: String? = null,
        principalId: String? = null,
        tagIds: String? = null,
        page: String? = "1",
        size: String? = "20",
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            execute {
                EditorApiService.create().getMaterialBrand(
                    carModelId,
                    carSeriesId,
                    principalId,
                    tagIds,
                    page ?: "1",
                    size ?: "20"
                )
            }.collect {
                // Unlike getRecommendList, the callback runs before the LiveData is updated.
                callback()
                if (it is AftResult.Failure) {
                    showToast.value = it.throwable?.message
                }
                if (it is AftResult.Success) {
                    it.value?.list?.let {
                        // Set synchronously, while total is posted and so arrives later. A null
                        // list leaves the previous value in place.
                        mListData.value = it
                    }
                    // Falls back to 0 when the value or its total is null.
                    total.postValue(it.value?.total ?: 0)

                }
            }
        }
    }

    fun getCarSeries(callback: (List<Series>) -> Unit) {
        viewModelScope.launch {

            execute {
                EditorApiService.create().getCarSeries()
            }.collect {
                if (it is AftResult.Failure) {
                    showToast.value = it.throwable?.message
                }
                if (it is AftResult.Success) {

                    it.value?.seriesList?.let {
                        // If the list is missing or empty, or the call fails, the callback is
                        // never invoked.
                        if (it.isNotEmpty()) {
                            callback.invoke(it)
                        }
                    }
                }
            }
        }
    }

    fun listByKeyword(
        keyword: String,
        callback: () -> Unit
    ) {
        viewModelScope.launch {
            execute {
                EditorApiService.create().listByKeyword(
                    keyword = keyword
                )
            }.collect {
                // Called for every result before keyWords is posted, so the caller cannot read the
                // new keywords inside it.
                callback()
                if (it is AftResult.Success) {
                    it.value?.let {
                        keyWords.postValue(it)
                    }
                }
                if (it is AftResult.Failure) {
                    ToastUtils.showShort(it.throwable?.message)
                }
            }
        }
    }

    fun reportVideoMaterialStatistic(request: MaterialBrandStatisticRequestParams) {
        viewModelScope.launch {
            execute {
                EditorApiService.create().reportVideoMaterialStatistic(request)
            }.collect {
                // Both outcomes are ignored, so a failed report shows nothing to the user.
                if (it is AftResult.Success) {
                }
                if (it is AftResult.Failure) {
                }
            }
        }
    }
}
