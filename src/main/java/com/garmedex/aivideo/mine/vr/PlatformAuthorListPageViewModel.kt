/*
 * Runs the repository's two requests in viewModelScope coroutines and posts each result, a
 * CommonPageStatusBean, to its own LiveData for the UI to observe.
 */
package com.garmedex.aivideo.mine.vr

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.aivideo.bean.AuthUrlResultBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

import kotlinx.coroutines.launch

class PlatformAuthorListPageViewModel(application: Application) : CommonPageViewModel(application) {
    /**
     * Built lazily on first request by a direct constructor call.
     */
    val repository: PlatformAuthorListPageRepository by lazy {
        PlatformAuthorListPageRepository()
    }

    /**
     * 获取vr平台授权
     */
    val mAuthorResultUrl = MutableLiveData<CommonPageStatusBean<AuthUrlResultBean>>()


    /**
     * 广告平台
     */
    val mAdAuthorBean = MutableLiveData<CommonPageStatusBean<AdAuthBean>>()

    /*
* 获取vr平台授权
* */

    fun getP6PlatformToAuthorResultUrl(authorId: String?, p6OauthType: Int?) {
        // Cancelled when the ViewModel is cleared, so a late response is dropped.
        viewModelScope.launch {
            val date = repository.getP6PlatformToAuthorResultUrl(authorId, p6OauthType)
            // postValue hands the result to the main thread; quick repeated calls may surface only
            // the latest value.
            mAuthorResultUrl.postValue(date)
        }
    }

    /**
     * 广告平台
     */
    fun getAdAuthorList()  {
        viewModelScope.launch {
            val date = repository.getAdAuthorList()
            mAdAuthorBean.postValue(date)
        }
    }
}
