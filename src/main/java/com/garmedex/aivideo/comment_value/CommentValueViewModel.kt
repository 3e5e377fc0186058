/*
 * Loads the market strategy list from the common network service inside a coroutine and publishes
 * it as read-only LiveData. Callers start a load with getStrategyList and observe
 * marketStrategyListLiveData.
 */
package com.garmedex.aivideo.comment_value

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.bean.dto.MarketStrategy
import com.garmedex.common.net.CommonService
import com.garmedex.common.net.execute
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.launch

class CommentValueViewModel(application: Application) : BaseViewModel(application)
{
    /**
     * Only this class writes to it. Outside code sees it through the read-only property below.
     */
    private val _marketStrategyListLiveData = MutableLiveData<List<MarketStrategy>>()
    val marketStrategyListLiveData :LiveData<List<MarketStrategy>>
        get() = _marketStrategyListLiveData

    fun getStrategyList()
    {
        // Each call starts its own request, which is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            execute { CommonService.create().getStrategyList() }.collect {
                it.onSuccess {
                    _marketStrategyListLiveData.value = it
                }
                it.onFailure {
                    // On failure it publishes null rather than keeping the old list, so observers
                    // must handle null.
                    _marketStrategyListLiveData.value = null
                }
            }
        }
    }

}
