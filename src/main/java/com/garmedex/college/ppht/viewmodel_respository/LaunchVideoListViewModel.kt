/*
 * Connects the paging screen to the repository. Each request runs in a viewModelScope coroutine
 * and posts its page result to mLaunchVideoListData. A request still running when the ViewModel is
 * cleared is cancelled and posts nothing.
 */
package com.garmedex.college.ppht.viewmodel_respository

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.LaunchVideoListBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import kotlinx.coroutines.launch

/**
 * @description: 上新视频列表
 */
class LaunchVideoListViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * The repository is built directly on first use rather than injected.
     */
    val repository: LaunchVideoListRepository by lazy { LaunchVideoListRepository() }

    // 上新视频列表
    val mLaunchVideoListData = MutableLiveData<CommonPageStatusBean<LaunchVideoListBean>>()

    fun getLaunchVideoListData(
        loadStatus: LoadStatusBean,
        dataFilterType: Int?,
        sortType: Int?,
        videoFilterType: Int?
    ) {
        // Each call starts an independent coroutine, so results are posted in the order requests
        // finish.
        viewModelScope.launch {
            val date = repository.getLaunchVideoListData(loadStatus, dataFilterType, sortType, videoFilterType)
            // If several values are posted before the main thread runs, LiveData delivers only the
            // latest.
            mLaunchVideoListData.postValue(date)
        }
    }
}
