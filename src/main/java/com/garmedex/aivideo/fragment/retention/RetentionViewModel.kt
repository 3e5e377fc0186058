/*
 * Loads a paged list of retention records from CrmApiService and a user's label info from
 * MarketingService, each in viewModelScope. Both results arrive wrapped in CommonPageStatusBean
 * and are published through LiveData. retentionList hands its loadStatus to
 * executeReturnCommonBean, whose lambda argument supplies current and pageSize for the request,
 * while the label lookup passes no load status.
 */
package com.garmedex.aivideo.fragment.retention

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.RetentionAnalysisBean
import com.garmedex.aivideo.http.CrmApiService
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.marketing.bean.UserLabelInfo
import com.garmedex.marketing.net.MarketingService
import kotlinx.coroutines.launch

class RetentionViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * This field has the same name as the fetch method and is publicly mutable, and it is filled
     * with postValue.
     */
    val retentionList = MutableLiveData<CommonPageStatusBean<RetentionAnalysisBean>>()

    /**
     * Only this class writes it; outside code reads it through userLabelInfoLiveData.
     */
    private var _userLabelInfoLiveData = MutableLiveData<CommonPageStatusBean<UserLabelInfo>>()

    val userLabelInfoLiveData: LiveData<CommonPageStatusBean<UserLabelInfo>>
        get() = _userLabelInfoLiveData

    /**
     * 获取留存人员列表
     */
    fun retentionList(
        loadStatus: LoadStatusBean,
        authorId: String?,
        startTime: String?,
        endTime: String?,
        leaveType: Int?,
        ppLeaveSubtype: Int?
    ) {
        viewModelScope.launch {
            val resetResponse = executeReturnCommonBean<RetentionAnalysisBean>(loadStatus) {
                // Both visit time bounds are always sent as null, while the other filters pass
                // through unchanged, nulls included.
                CrmApiService.create().retentionList(
                    authorId,
                    startTime,
                    endTime,
                    current = it.current,
                    page_size = it.pageSize,
                    visit_begin_time = null,
                    visit_end_time = null,
                    leaveType = leaveType,
                    ppLeaveSubtype = ppLeaveSubtype
                )
            }
            // postValue queues the update for the main thread, so an observer may see it slightly
            // after this line runs.
            retentionList.postValue(resetResponse)
        }
    }

    /**
     * 获取用户基础数据
     */
    fun getUserLabelInfoByOpenId(userOpenId:String?){
        viewModelScope.launch {
            // No load status is passed here, so this request carries no paging values.
            val responseData = executeReturnCommonBean<UserLabelInfo> {
                MarketingService.create().getUserLabelInfoByOpenId(userOpenId)
            }
            _userLabelInfoLiveData.value = responseData
        }
    }
}
