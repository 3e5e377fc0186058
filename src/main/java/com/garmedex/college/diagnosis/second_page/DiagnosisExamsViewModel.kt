/*
 * Loads diagnosis exams through the repository, keeps the full bean in cacheData and publishes
 * only its topic list as CommonPageStatusBean<Topic>. saveReport writes edited topics back into
 * that cached bean and sends the whole bean, so a successful load must come first. The
 * auto-calculation result is posted unchanged. All results reach observers through postValue from
 * viewModelScope coroutines.
 */
package com.garmedex.college.diagnosis.second_page

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.college.bean.DiagnosisExamsBean
import com.garmedex.college.bean.Topic
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

import kotlinx.coroutines.launch

class DiagnosisExamsViewModel(application: Application) : CommonPageViewModel(application) {

    /**
     * Assigned only by getDiagnosisExamsData, including when a load yields null data, which clears
     * it; saveReport reads it.
     */
    private var cacheData :DiagnosisExamsBean? = null

    //是否提交过问答
    var answerCount :HashMap<String, Boolean> = HashMap()
    //是否提交过保存
    var saveCheckMap :HashMap<String, Boolean> = HashMap()

    val repository by lazy {
        DiagnosisExamsRepository()
    }

    val mDiagnosisExamsData = MutableLiveData<CommonPageStatusBean<Topic>>()

    fun getDiagnosisExamsData(loadStatus: LoadStatusBean) {
        viewModelScope.launch {
            val date = repository.getDiagnosisExamsData(loadStatus)
            cacheData = date.data
            // Copies the error flag and message. hasMoreData is false because the whole list comes
            // in one response; null data or a null topicList leaves the list empty.
            val date1 = CommonPageStatusBean<Topic>().also {
                it.loadError = date.loadError
                it.localizewdMessage = date.localizewdMessage
                it.hasMoreData = false
                date.data?.topicList?.let { it1 ->
                    it.list.addAll(it1)
                }
            }
            mDiagnosisExamsData.postValue(date1)
        }
    }

    //自动计算
    val autoCalculationResponse = MutableLiveData<CommonPageStatusBean<Any>>()

    fun getDiagnosisAutoCalculationBack() {
        viewModelScope.launch {
            val date = repository.getDiagnosisAutoCalculationBack()
            autoCalculationResponse.postValue(date)
        }
    }

    //保存提交报告
    val reportResponse = MutableLiveData<CommonPageStatusBean<Any>>()
    /**
     * With nothing cached, posts an error bean and makes no request.
     */
    fun saveReport(data: List<Topic>) {
        viewModelScope.launch {
            //判空
            if (cacheData == null) {
                reportResponse.postValue(CommonPageStatusBean<Any>().also {
                    it.loadError = true
                    it.localizewdMessage = "数据错误"
                })
            } else {
                // Replaces the cached topics with a mutable copy of the edited list, so the saved
                // bean carries them.
                cacheData?.topicList = data.toMutableList()
                val date = repository.saveReport(cacheData!!)
                reportResponse.postValue(date)
            }
        }
    }

}
