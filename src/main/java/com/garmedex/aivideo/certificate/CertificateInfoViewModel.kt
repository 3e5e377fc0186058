/*
 * Loads paged certificate rank data for mId into mList and signals observers to refresh. Set mId
 * and currentPage before calling getDataList; page 1 replaces the list and later pages append to
 * it.
 */
package com.garmedex.aivideo.certificate

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.DealerInfoVo
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.pageExecute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class CertificateInfoViewModel @Inject constructor(application: Application) : BaseViewModel(application) {

    var mFrom = 0
    var total = 0
    var mList = arrayListOf<DealerInfoVo>()
    var mId = ""
    var mName: String? = ""
    var currentPage = 1
    var pageSize = 30

    val updateAdapterTag = MutableLiveData<Long>()

    fun getDataList(callBack: () -> Unit) {
        viewModelScope.launch {
            pageExecute {
                CollegeService.create().getScoreCertificateRankDataList(mId, currentPage, pageSize)
            }.collect {
                it.onSuccess {
                    total = it?.total ?: 0
                    // Only page 1 clears the list, so loading page 2 with pageSize 30 keeps the
                    // first 30 entries and adds the next ones after them.
                    if (currentPage == 1) {
                        mList.clear()
                    }
                    it?.list?.let{ mList.addAll(it) }
                    // A new timestamp is posted after each successful load so observers can
                    // refresh the adapter.
                    updateAdapterTag.value = System.currentTimeMillis()
                }
                it.onFailure {

                }
                // This runs after both success and failure, once for each collected result.
                callBack()
            }
        }
    }

}
