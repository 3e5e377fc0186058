/*
 * Fetches a contribution ranking list and the current store's own ranking entry from the
 * repository, and publishes each through a read-only LiveData. Both requests run in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. The list path publishes
 * whatever the repository returns. The own-rank path wraps its call in execute and collects the
 * results. The two calls are independent and share only the repository.
 */
package com.garmedex.college.contest.viewmodel_respository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.college.bean.dto.StoreContributionRanking
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.execute
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.garmedex.network.bean.onSuccess
import com.garmedex.network.bean.onFailure

class StoreContributionRankingViewModel @Inject constructor(
    private val repository: EventCompetitionRepository,
    application: Application
) :
    BaseViewModel(application) {

    companion object {
        private const val TAG = "StoreContributionRankingViewModel"
    }

    /**
     * 门店贡献榜列表
     */
    private val _storeContributionRankingListLiveData =
        MutableLiveData<CommonPageStatusBean<StoreContributionRanking>>()
    val storeContributionRankingListLiveData: LiveData<CommonPageStatusBean<StoreContributionRanking>> =
        _storeContributionRankingListLiveData

    /**
     * 当前店铺贡献榜信息
     */
    private val _meContributionRankingLiveData = MutableLiveData<StoreContributionRanking>()
    val meContributionRankingLiveData: LiveData<StoreContributionRanking> =
        _meContributionRankingLiveData


    /**
     * 获取贡献榜列表
     */
    fun getStoreContributionRankingList(
        loadStatus: LoadStatusBean,
        entity: EventCompetitionRepository.ContributionRankQueryParams
    ) {
        viewModelScope.launch {
            val list = repository.getContributionRankList(
                loadStatus,
                entity
            )

            // setValue is allowed here because viewModelScope runs on the main thread once the
            // suspending repository call returns.
            _storeContributionRankingListLiveData.setValue(list)
        }
    }

    /**
     * 查当前门店在活动中所在的贡献榜信息
     */
    fun getMimeContributionRank(activityId: String?, activityType: Int?) {
        viewModelScope.launch {
            // A null activityId is sent as an empty string, while a null activityType is passed
            // through unchanged.
            val mContributionRanked = execute {
                repository.getMimeContributionRank(
                    activityId ?: "",
                    activityType
                )
            }
            // Each collected result updates the own-rank LiveData in the order it arrives.
            mContributionRanked.collect { result ->
                result.onSuccess { response ->
                    _meContributionRankingLiveData.setValue(response)
                }
                result.onFailure {
                    // A failure publishes null and replaces any earlier entry, so observers must
                    // handle a null value.
                    _meContributionRankingLiveData.setValue(null)
                }
            }
        }
    }
}
