/*
 * Fills mList with mount rules and sets isOpened and settingId, either from a one-shot JSON string
 * already held in json or from MarketingService. Both paths clear mList before refilling it and
 * call callBack afterwards. json is consumed once, so later calls go to the network.
 */
package com.garmedex.marketing.video_widget

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.RuleDataBean
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch

class RuleListViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {
    /**
     * When non-empty, getData parses this instead of making a request, then sets it back to null.
     */
    var json: String? = null
    val mList: MutableList<RuleBean> = mutableListOf()
    var isOpened = false
    var settingId: String = ""

    fun getData(callBack: () -> Unit) {
        if (!json.isNullOrEmpty()) {
            mList.clear()
            Gson().fromJson(json, RuleDataBean::class.java).run {
                mountRuleDetailsVoList?.let { mList.addAll(it) }
                // isOpened becomes true only for the exact string "1"; "0", null or any other
                // value gives false.
                this@RuleListViewModel.isOpened = this.isOpened == "1"
                this@RuleListViewModel.settingId = this.settingId ?: ""
            }
            // callBack runs before json is nulled, so a getData call made inside callBack would
            // parse the same JSON again.
            callBack()
            json = null
            return
        }
        viewModelScope.launch {
            execute { MarketingService.create().getMountRuleList() }.collect { ret ->
                ret.onFailure {
                    // On failure, mList, isOpened and settingId keep their previous values; only
                    // the toast changes before callBack runs.
                    showToast.value = it?.message
                    callBack()
                }
                ret.onSuccess {
                    mList.clear()
                    it?.mountRuleDetailsVoList?.let { mList.addAll(it) }
                    isOpened = it?.isOpened == "1"
                    settingId = it?.settingId ?: ""
                    callBack()
                }
            }
        }
    }
}
