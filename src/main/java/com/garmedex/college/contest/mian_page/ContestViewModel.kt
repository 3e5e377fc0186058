/*
 * Fetches contest data through the repository and publishes it to observers: getContestList starts
 * a coroutine tied to the view model's lifetime, awaits the repository result for the given load
 * status, and posts it into the lazily created LiveData.
 */
package com.garmedex.college.contest.mian_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.ContestBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import kotlinx.coroutines.launch

class ContestViewModel(application: Application) : CommonPageViewModel(application) {

    val mContestList by lazy {
        MutableLiveData<CommonPageStatusBean<ContestBean>>()
    }

    val mContestRepository by lazy {
        ContestRepository()
    }

    fun getContestList(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // postValue works from any thread, but if several values are posted quickly, observers
            // may see only the latest.
            mContestList.postValue(mContestRepository.getContestList(loadStatus))
        }
    }

}
