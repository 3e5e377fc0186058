/*
 * Loads the category tabs and a paged list of teach items from the API in viewModelScope
 * coroutines. Each result, wrapped in CommonPageStatusBean, is published to its own LiveData for
 * the page to observe. The two loads are independent of each other.
 */
package com.garmedex.aivideo.teach_photo

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.aivideo.bean.rebuild.TeachBean
import com.garmedex.aivideo.http.KtApiService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean

import kotlinx.coroutines.launch

class PhotoTeachViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * Holds the tab tree posted by getTeachData. Observers get nothing until the first call
     * finishes.
     */
    val teachTabLiveData = MutableLiveData<CommonPageStatusBean<PhotoTeachTabBean>>()
    fun getTeachData() {
        viewModelScope.launch {
            val mPhotoTeachTabBean = executeReturnCommonBean<PhotoTeachTabBean> {
                KtApiService.create().getTeachData()
            }
            // postValue hands the value to the main thread later, so if two posts land before it
            // runs, observers see only the last one.
            teachTabLiveData.postValue(mPhotoTeachTabBean);
        }
    }

    val mPhotoTeachItemBean = MutableLiveData<CommonPageStatusBean<TeachBean>>()
    fun getTeachListData(
        loadStatus: LoadStatusBean,
        categoryOneId: String?,
        categoryTwoId: String?
    ) {
        viewModelScope.launch {
            // The page number and page size come from the lambda argument's current and pageSize,
            // not from this method's parameters. The category ids are forwarded as given, null
            // included.
            val commonBean = executeReturnCommonBean<TeachBean>(loadStatus) {
                KtApiService.create().getTeachListData(
                    it.current,
                    it.pageSize,
                    categoryOneId,
                    categoryTwoId
                )
            };
            mPhotoTeachItemBean.postValue(commonBean);
        }
    }
}
