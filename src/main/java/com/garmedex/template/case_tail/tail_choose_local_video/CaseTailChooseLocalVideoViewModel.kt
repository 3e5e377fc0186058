/*
 * Loads the local media list in viewModelScope through MediaUtils. It wraps each result in a new
 * CommonPageStatusBean and posts it to LiveData that the fragment observes.
 */
package com.garmedex.template.case_tail.tail_choose_local_video

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.galrarel.meishe.base.bean.MediaData
import com.galrarel.meishe.base.utils.MediaUtils

import kotlinx.coroutines.launch

class CaseTailChooseLocalVideoViewModel(application: Application) :
    CommonPageViewModel(application) {

    val repository: CaseTailChooseLocalVideoRepository by lazy {
        CaseTailChooseLocalVideoRepository()
    }


    /**
     * Each posted bean holds the whole list from one load, not a page to be appended.
     */
    val mCaseTailChooseLocalVideoData = MutableLiveData<CommonPageStatusBean<MediaData>>()

    fun getCaseTailChooseLocalVideoData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            // postValue can be called from any thread, so the bean is delivered to observers on
            // the main thread whatever thread runs this callback.
            MediaUtils.getMediaList(1) { it ->
                val data = CommonPageStatusBean<MediaData>().apply {
                    list.addAll(it)
                }
                mCaseTailChooseLocalVideoData.postValue(data)
            }
        }
    }

}
