/*
 * Reads and writes a per-module list of text changes through CaseEditRepository inside
 * roomExecute, keyed by module id and the current user id, or an empty string when there is none.
 * getTextChangeList posts the stored list to changeTextListLiveData for observers, and
 * saveTextChangeList writes a list back. Both run in viewModelScope, so their coroutines are
 * cancelled when the view model is cleared.
 */
package com.garmedex.template.case_preview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.roomExecute
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.TextChangeBean
import com.garmedex.template.case_edit.CaseEditRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class CasePreviewViewModel @Inject constructor (private val repository: CaseEditRepository, application: Application) : BaseViewModel(application) {

    val  changeTextListLiveData by lazy { MutableLiveData<List<TextChangeBean>>() }

    fun saveTextChangeList(moduleId: String, changeTextList: MutableList<TextChangeBean>) {
        // An empty list returns before launching, so nothing is written and the stored list is
        // left as it was.
        if (changeTextList.isEmpty()) {
            return
        }

        viewModelScope.launch {
            repository.run {
                roomExecute {
                    // The block's result is an empty string, which the empty collect below
                    // discards.
                    updateTextChangeList(moduleId, Global.user_id ?: "", changeTextList)
                    ""
                }
            }.collect {  }
        }
    }


    fun getTextChangeList(moduleId: String) {
        viewModelScope.launch {
            repository.run {
                roomExecute {
                    findCaseCacheById(moduleId, Global.user_id ?: "")
                }
            }.collect {
                it.onSuccess {
                    // A null cache entry posts nothing, so observers keep their previous value.
                    it?.run {
                        changeTextListLiveData.postValue(it.mTextChangeBean)
                    }
                }
            }
        }
    }


    companion object {
        const val FROM_VIDEO = 0
        const val FROM_USER = 1
    }
}
