/*
 * Exposes the case-tail repository to the UI through LiveData. Copying and deleting call the
 * repository on the caller's thread and then post a result, while the file list is loaded in
 * viewModelScope and posted as a page bean. Observers of mFinish, mDelete and fileListData receive
 * only the latest posted value.
 */
package com.garmedex.template.case_tail

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

import kotlinx.coroutines.launch

class CaseTailEditViewModel(application: Application) : CommonPageViewModel(application) {

    val repository by lazy {
        CaseTailEditRepository()
    }

    val mFinish = MutableLiveData<Boolean>()
    val mDelete = MutableLiveData<Boolean>()


    fun copyNewTail(list: ArrayList<CaseTailEditBean>) {
        repository.copyNewTail( list)
        // This is posted once copyNewTail returns, whatever the copy did, so it signals completion
        // rather than success.
        mFinish.postValue(true)
    }

    val fileListData = MutableLiveData<CommonPageStatusBean<CaseTailEditBean>>()

    fun loadFileList() {
        viewModelScope.launch {
            val dataList = repository.loadFileList()
            val bean = CommonPageStatusBean<CaseTailEditBean>()
            bean.list.addAll(dataList)
            fileListData.postValue(bean)
        }
    }

    fun deleteItem(deleteCaseTailsBeanCache: CaseTailEditBean?) {
        val deleteItem = repository.deleteItem(deleteCaseTailsBeanCache)
        mDelete.postValue(deleteItem)
    }

    fun markLastUseTail(path: String?) {
        repository.markLastUseTail(path)
    }

    fun getMarkLastUseTail(): String? {
        return repository.getMarkLastUseTail()
    }
}
