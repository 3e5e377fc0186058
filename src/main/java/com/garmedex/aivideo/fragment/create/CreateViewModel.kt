/*
 * Loads a paged template list and the create-tab categories into LiveData, and reports a set of
 * used video ids to the server one at a time. Each report calls the next only after the previous
 * one succeeds or runs out of retries, and all reports draw on one shared retry budget.
 */
package com.garmedex.aivideo.fragment.create

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.aivideo.bean.CreateTabCateGory
import com.garmedex.aivideo.college.net.CollegeService
import com.garmedex.common.bean.ReportVideoRequestBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.net.execute
import com.garmedex.common.net.executeReturnCommonBean
import com.garmedex.common.net.pageExecute
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.template.bean.TemplateBean
import com.garmedex.template.net.TemplateService
import javax.inject.Inject
import kotlinx.coroutines.launch

class CreateViewModel @Inject constructor(application: Application) : CommonPageViewModel(application) {
    val createLiveData = MutableLiveData<CommonPageStatusBean<TemplateBean>>()
    val createTabLiveData = MutableLiveData<CommonPageStatusBean<CreateTabCateGory>>()

    /**
     * Retry budget shared by every reportVideo call for the life of this ViewModel and never
     * reset. With 3, the first three failures across all ids are retried and any later failure is
     * not.
     */
    var tryTime = 3

    fun getVideoMaterial(sort: String?, selectTagCategoryId: String?, selectCarCategoryId: String?) {
        viewModelScope.launch {
            pageExecute {
                val templateBean =
                    CollegeService.create().getTemplateList(sort, current, size, selectTagCategoryId, selectCarCategoryId).data
                        ?: CommonPageBean(0, 0, 0, 0, arrayListOf())
                return@pageExecute templateBean
            }.collect(successCommonPageFlowCollector { createLiveData.value = it })
        }
    }

    fun getCreateTab() {
        viewModelScope.launch {
            val resultData = executeReturnCommonBean<CreateTabCateGory> {
                CollegeService.create().getCreateTabCateGory()
            }
            createTabLiveData.postValue(resultData)
        }

    }

    /**
     * 上报已使用的视频
     */
    fun reportHasUseList(hashSet: Set<String>?) {
        upload(hashSet?.iterator())
    }

    /**
     * Sends one id and recurses from the completion callback, so ids go out strictly in sequence.
     * A null or empty set sends nothing.
     */
    private fun upload(hashSet: Iterator<String>?) {
        if ((hashSet?.hasNext() == true)) {
            val id = hashSet.next()
            reportVideo(ReportVideoRequestBean("5.6.4", id, "Android", "homePage")) {
                upload(hashSet)
            }
        }
    }

    fun reportVideo(
        request: ReportVideoRequestBean,
        nextListener: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            execute {
                TemplateService.create().reportVideo(request)
            }.collect { flowResultBean ->
                flowResultBean.onSuccess {
                    nextListener?.invoke()
                }
                flowResultBean.onFailure {
                    // Example: tryTime 3 and one id failing four times gives three retries,
                    // leaving 0 for everything after it.
                    if (tryTime > 0) {
                        tryTime--
                        reportVideo(request, nextListener)
                    } else {
                        // Continues the chain even after giving up, so one failing id does not
                        // stop the remaining ids from being reported.
                        nextListener?.invoke()
                    }
                }
            }
        }
    }

}
