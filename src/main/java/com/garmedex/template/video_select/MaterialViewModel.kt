/*
 * Loads the current user's drafts from the local Room cache. findDraftByUser starts a coroutine in
 * viewModelScope, runs the repository query through roomExecute and passes each result to the
 * caller's callback.
 */
package com.garmedex.template.video_select

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.global.Global
import com.garmedex.common.net.roomExecute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.garmedex.room.entity.CaseStoryboardCache
import javax.inject.Inject
import kotlinx.coroutines.launch

class MaterialViewModel @Inject constructor(private val repository: CaseDraftRepository, val app: Application): BaseViewModel(app) {
    fun findDraftByUser(callBack: (list: List<CaseStoryboardCache>?) -> Unit) {
        viewModelScope.launch {
            // A null user id becomes "". The callback gets the list on success or null on failure,
            // once per emission of the collected flow.
            roomExecute { repository.findDraftByUser(Global.user_id ?: "") }.collect {
                it.onSuccess { list -> callBack(list) }
                it.onFailure { callBack(null) }
            }
        }
    }

}
