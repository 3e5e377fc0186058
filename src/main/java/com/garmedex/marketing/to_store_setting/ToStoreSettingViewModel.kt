/*
 * Loads a to-store setting, saves one setting entry and sends pasted text to the server for
 * formatting, each through the repository inside viewModelScope. Each result is wrapped in
 * CommonPageStatusBean and posted to its own LiveData for the page to observe. Saving and
 * formatting turn the inherited isLoading flag on and off around their call, but loading does not.
 */
package com.garmedex.marketing.to_store_setting

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.global.Global
import com.garmedex.marketing.bean.ToStoreSettingBean
import com.garmedex.marketing.bean.ToStoreSettingDataRequestBean

import kotlinx.coroutines.launch

class ToStoreSettingViewModel(application: Application): CommonPageViewModel(application) {
    /**
     * The repository is created on first access and then reused by all three calls.
     */
    val repository: ToStoreSettingRepository by lazy {
        ToStoreSettingRepository()
    }
    
    val mToStoreSettingData: MutableLiveData<CommonPageStatusBean<ToStoreSettingBean>> = MutableLiveData()
    
    fun getToStoreSettingData() {
        viewModelScope.launch {
            val date = repository.getToStoreSettingData()
            mToStoreSettingData.postValue(date)
        }
    }
    
    val saveResult: MutableLiveData<CommonPageStatusBean<Any>> = MutableLiveData()
    
    fun saveOneConfig(id: String?, name: String?, cacheInputUrl: String?) {
        viewModelScope.launch {
            isLoading.value = true
            
            // The author id is read at save time, so if it is null it goes into the request as
            // null.
            val authorId: String? = Global.dy_author_id
            val bean = ToStoreSettingDataRequestBean(id, authorId, name, cacheInputUrl)
            val date = repository.saveToStoreSettingData(bean)
            saveResult.postValue(date)
            
            // postValue delivers its value later on the main thread, so observers may see
            // isLoading turn false before saveResult changes.
            isLoading.value = false
        }
    }
    
    val formatResult: MutableLiveData<CommonPageStatusBean<String>> = MutableLiveData()
    
    fun formatPasteByInternet(text: String) {
        viewModelScope.launch {
            isLoading.value = true
            
            val date = repository.formatPasteByInternet(text)
            formatResult.postValue(date)
            
            isLoading.value = false
        }
    }
}
