/*
 * Loads a page of a medal's ranking from CollegeService and publishes it to observers through
 * medalRankLiveData. Each call runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.garmedex.aivideo.medal

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.MedalRankBean
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.pageExecute
import javax.inject.Inject
import kotlinx.coroutines.launch

class MedalRankViewModel @Inject constructor(
    application: Application
) : CommonPageViewModel(application) {

    val medalRankLiveData = MutableLiveData<CommonPageStatusBean<MedalRankBean>>()

    fun getMedalRank(medalId: String?) {
        viewModelScope.launch {
            pageExecute {
                // current and size are paging values from CommonPageViewModel, so which page is
                // fetched depends on their values at the moment this runs.
                CollegeService.create().getMedalRank(medalId, current, size)
            }.collect(successCommonPageFlowCollector {
                medalRankLiveData.value = it
            })
        }

    }


}
