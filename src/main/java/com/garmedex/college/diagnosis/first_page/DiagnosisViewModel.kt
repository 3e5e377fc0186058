/*
 * Loads and saves a diagnosis record through DiagnosisRepository in viewModelScope coroutines, and
 * publishes each result to a LiveData that the page observes. Fetched data goes to
 * responseDiagnosisData and save results go to mDiagnosisData. A save is sent only when the
 * selection map holds all three account-title keys.
 */
package com.garmedex.college.diagnosis.first_page

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.college.bean.RequestSaveDiagnosisBean
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.ToastUtils
import kotlinx.coroutines.launch

class DiagnosisViewModel(application : Application) : CommonPageViewModel(application){

    /**
     * Built on first access, so no repository exists until a load or save runs.
     */
    val repository by lazy {
        DiagnosisRepository()
    }

    var toAuthor = false

    /**
     * Receives the result of saveDiagnosisData, and only when a request was actually sent.
     */
    val mDiagnosisData = MutableLiveData<CommonPageStatusBean<Any>>()
    val responseDiagnosisData = MutableLiveData<CommonPageStatusBean<RequestSaveDiagnosisBean>>()

    /**
     * postValue hands the result over from the coroutine; observers see only the latest value if
     * several arrive quickly.
     */
    fun getDiagnosisData(){
        viewModelScope.launch {
            val date = repository.getDiagnosisData()
            responseDiagnosisData.postValue(date)
        }
    }

    /**
     * Each map entry whose key equals one of the three titles fills that title's author id and
     * channel fields. For example, a map with only the first two titles gives a count of 2, so a
     * toast is shown and nothing is saved.
     */
    fun saveDiagnosisData(selectList:HashMap<String,AuthBean>){
        viewModelScope.launch {
            val requestSaveDiagnosisBean = RequestSaveDiagnosisBean()
            // Counts how many of the three required account titles were selected
            var isAllSet = 0
            selectList.forEach{
                if (it.key == firstSelectAccountTitle){
                    requestSaveDiagnosisBean.accountAuthorId = it.value.authorId
                    requestSaveDiagnosisBean.accountChannel = it.value.origin
                    isAllSet ++
                }
                if (it.key == secondSelectAccountTitle) {
                    requestSaveDiagnosisBean.liveAuthorId = it.value.authorId
                    requestSaveDiagnosisBean.liveChannel = it.value.origin
                    isAllSet ++
                }
                if (it.key == thirdSelectAccountTitle){
                    requestSaveDiagnosisBean.awemeAuthorId = it.value.authorId
                    requestSaveDiagnosisBean.awemeChannel = it.value.origin
                    isAllSet ++
                }
            }
            // HashMap keys are unique, so 3 means each title matched exactly once.
            if (isAllSet == 3) {
                val date = repository.saveDiagnosisData(requestSaveDiagnosisBean)
                mDiagnosisData.postValue(date)
            }else{
                ToastUtils.showShort("数据错误")
            }
        }
    }

    val platformBeans: MutableList<AuthBean> = mutableListOf()

    val selectAuthorList = hashMapOf<String,String>()

    /**
     * These titles are the keys that saveDiagnosisData matches against the selection map.
     */
    val firstSelectAccountTitle = "账号主营"
    val secondSelectAccountTitle = "直播主营"
    val thirdSelectAccountTitle = "短视频主营"
}
