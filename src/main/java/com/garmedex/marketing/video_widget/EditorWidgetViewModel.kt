/*
 * Backs a widget editor screen: it loads the tools offered for the top-left and top-right sticker
 * positions, and creates, edits, deletes and reads mount rules through MarketingService. Each
 * request runs in viewModelScope, so it is cancelled along with the ViewModel. Results reach the
 * caller through the callback each method takes. The screen-facing state shared by all methods is
 * isLoading and showToast, both inherited from BaseViewModel. The two tool lists are public, so
 * callers can read them once getManageToolList calls back.
 */
package com.garmedex.marketing.video_widget

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.marketing.bean.RuleBean
import com.garmedex.marketing.bean.WidgetBean
import com.garmedex.marketing.bean.WidgetRequestBean
import com.garmedex.marketing.bean.WidgetRequestBean2
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

class EditorWidgetViewModel @Inject constructor(
    application: Application,
) : BaseViewModel(application) {


    /**
     * Each list caches one position's tools for the life of this ViewModel; once filled it is
     * never refetched, and a fetch replaces what it holds.
     */
    val listRight = mutableListOf<WidgetBean>()//贴片-右上贴片
    val listLeft = mutableListOf<WidgetBean>()//贴片-左上贴片


    /**
     * 获取，管理工具信息
     * @param displayPosition 所在位置（1-左上）（2-右上）
     */
    fun getManageToolList(displayPosition: Int, callBack: () -> Unit) {
        //若是已经有数据则直接调用回调
        if (displayPosition == 1 && listLeft.isNotEmpty()) {
            callBack()
            return
        }
        // Position 1 checks listLeft and position 2 checks listRight. Any other value skips both
        // checks and fetches on every call.
        if (displayPosition == 2 && !listRight.isEmpty()) {
            callBack()
            return
        }

        isLoading.value = true
        viewModelScope.launch {
            execute {
                // The position is sent as a string, so 2 becomes "2".
                MarketingService.create().getManageToolList(displayPosition = "$displayPosition")
            }.collect {
                // On failure the error message is shown and callBack is not called.
                it.onFailure {
                    isLoading.value = false
                    showToast.value = it?.message
                }
                it.onSuccess {
                    isLoading.value = false
                    it?.let {
                        // Clearing before adding keeps the list from doubling when two calls for
                        // the same position both pass the empty check before the first reply
                        // arrives. Any position other than 1 is stored in listRight. A null
                        // payload skips this block, so the cache stays empty and callBack is not
                        // called.
                        if (displayPosition == 1) listLeft.apply { clear() }.addAll(it)
                        else listRight.apply { clear() }.addAll(it)
                        callBack()
                    }
                }
            }
        }
    }

    /**
     * 新增规则
     */
    fun addComponentMountRule(re: WidgetRequestBean2, callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            execute {
                // The WidgetRequestBean2 fields are passed one by one into a new
                // WidgetRequestBean, the type the service call takes. modifyComponentMountRule
                // sends the same six fields.
                MarketingService.create().addComponentMountRule(
                    WidgetRequestBean(
                        re.id,
                        re.componentId,
                        re.displayPosition,
                        re.keyword,
                        re.ruleName,
                        re.videoRange
                    )
                )
            }.collect {
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                    // The Boolean reports whether the server accepted the rule. On failure the
                    // server's message is also shown.
                    callBack(false)
                }
                it.onSuccess {
                    showToast.value = "提交成功"
                    callBack(true)
                }
            }
        }
    }

    /**
     * 修改规则信息
     */
    fun modifyComponentMountRule(re: WidgetRequestBean2, callBack: (Boolean) -> Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create().modifyComponentMountRule(
                    WidgetRequestBean(
                        re.id,
                        re.componentId,
                        re.displayPosition,
                        re.keyword,
                        re.ruleName,
                        re.videoRange
                    )
                )
            }.collect {
                isLoading.value = false
                it.onFailure {
                    // This reports the outcome the same way addComponentMountRule does, except
                    // that callBack(false) runs before the toast is set.
                    callBack(false)
                    showToast.value = it?.message
                }
                it.onSuccess {
                    showToast.value = "提交成功"
                    callBack(true)
                }
            }
        }
    }

    /**
     * 删除规则
     */
    fun deleteComponentMountRule(id: String?, callBack: () -> Unit) {
        // A null or empty id returns at once, with no request, no loading state and no callBack.
        if (TextUtils.isEmpty(id)) return
        isLoading.value = true
        viewModelScope.launch {
            execute {
                // The isEmpty check has already ruled out null, so the elvis only satisfies the
                // non-null parameter type.
                MarketingService.create().deleteComponentMountRule(id ?: "")
            }.collect {
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    showToast.value = "规则删除成功"
                    // callBack runs only on success. A failure only shows the message.
                    callBack()
                }
            }
        }
    }

    /**
     * 根据规则id，获取规则信息
     * @param id 规则id
     */
    fun getMountRuleInfo(id: String, callBack: (RuleBean) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().getMountRuleInfo(id = id)
            }.collect {
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    // A null rule body skips callBack, just as a failure does.
                    it?.let { callBack(it) }
                }
            }
        }
    }
}
