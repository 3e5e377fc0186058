/*
 * Wraps the widget statistics and component-mounting requests of MarketingService for the UI, one
 * coroutine per call in viewModelScope. Each request goes through execute, and the emitted result
 * is collected. A failure puts its message into the inherited showToast, and a success with a
 * non-null payload is passed to the caller's callback. The list calls also switch the inherited
 * isLoading on before launching and off once a result arrives. listTools keeps the manageable tool
 * list between calls, so getAllManageToolList reaches the network only while it is empty.
 */
package com.garmedex.marketing.video_widget

import android.app.Application
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.viewModelScope
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.net.execute
import com.garmedex.common.utils.getDp
import com.garmedex.marketing.bean.ListBean
import com.garmedex.marketing.bean.RequestModifyWidgetBean
import com.garmedex.marketing.bean.WidgetBean
import com.garmedex.marketing.bean.WidgetStatisticsBean
import com.garmedex.marketing.bean.WidgetStatisticsBean2
import com.garmedex.marketing.net.MarketingService
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * showToast and isLoading come from BaseViewModel. The callbacks are invoked from inside the
 * collecting coroutine.
 */
class WidgetStatisticsViewModel @Inject constructor(application: Application) :
    BaseViewModel(application) {

    /**
     * Filled only by getAllManageToolList and readable by callers after its callback runs. An
     * empty list counts as not loaded, so an empty server reply makes the next call fetch again.
     */
    val listTools = mutableListOf<WidgetBean>()

    fun toolViewAll(callBack: (WidgetStatisticsBean) -> Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create().toolViewAll()
            }.collect {
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    // A success with a null payload neither calls back nor shows a toast, so the
                    // caller hears nothing.
                    it?.let {
                        callBack(it)
                    }
                }
            }
        }
    }

    fun toolStatistical(callBack: (List<WidgetStatisticsBean2>) -> Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create().toolStatistical()
            }.collect {
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.let {
                        callBack(it)
                    }
                }
            }
        }
    }

    fun updateStatistical(callBack: () -> Unit) {
        viewModelScope.launch {
            execute {
                MarketingService.create().updateStatistical()
            }.collect {
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.let {
                        // The callback runs before the result code is checked, so the caller is
                        // notified whatever the code is.
                        callBack()
                        // Each of the codes "1" to "4" maps to its own fixed toast. Any other
                        // value, or null, shows nothing.
                        when (it.result) {
                            '1'.toString() -> {
                                showToast.value = "成功发起更新任务"
                            }
                            '2'.toString() -> {
                                showToast.value = "正在更新任务中"
                            }
                            '3'.toString() -> {
                                showToast.value = "今天的更新次数已用完"
                            }
                            '4'.toString() -> {
                                showToast.value = "出错了"
                            }
                        }
                    }
                }
            }
        }
    }

    fun toolStatisticalListInfo(type: String, callBack: (List<ListBean>) -> Unit) {
        // Set before the launch so the indicator is on at once. It is cleared at the top of
        // collect, before success or failure is examined, so it goes off in both cases.
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().toolStatisticalListInfo(type)
            }.collect {
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.let {
                        val dataList = arrayListOf<ListBean>()
                        // "2" keeps only is_mounted_list, "3" keeps only not_mounted_list, and any
                        // other type joins both with mounted entries first. For example, type "1"
                        // with mounted [a, b] and not mounted [c] gives [a, b, c]. Null or empty
                        // lists are skipped, so the callback may receive an empty list.
                        when (type) {
                            "2" -> {
                                if (!it.is_mounted_list.isNullOrEmpty()) {
                                    dataList.addAll(it.is_mounted_list)
                                }
                            }
                            "3" -> {
                                if (!it.not_mounted_list.isNullOrEmpty()) {
                                    dataList.addAll(it.not_mounted_list)
                                }
                            }
                            else -> {
                                if (!it.is_mounted_list.isNullOrEmpty()) {
                                    dataList.addAll(it.is_mounted_list)
                                }
                                if (!it.not_mounted_list.isNullOrEmpty()) {
                                    dataList.addAll(it.not_mounted_list)
                                }
                            }
                        }
                        callBack(dataList)
                    }
                }
            }
        }
    }

    fun toolStatisticalById(toolId: String, callBack: (List<ListBean>) -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().toolStatisticalById(toolId)
            }.collect {
                isLoading.value = false
                it.onFailure {
                    showToast.value = it?.message
                }
                it.onSuccess {
                    it?.let {
                        callBack(it)
                    }
                }
            }
        }
    }

    fun getAllManageToolList(callBack: () -> Unit) {
        // Cached path: the callback runs synchronously, with no loading indicator and no request.
        if (listTools.isNotEmpty()) {
            callBack()
            return
        }
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().getAllManageToolList()
            }.collect {
                // On failure the error message is shown and callBack is not called.
                it.onFailure {
                    isLoading.value = false
                    showToast.value = it?.message
                }
                it.onSuccess {
                    isLoading.value = false
                    it?.let {
                        // Clearing first keeps a reload from appending duplicates to entries
                        // already held.
                        listTools.clear()
                        listTools.addAll(it)
                        callBack()
                    }
                }
            }
        }
    }

    fun mountComponentToDyVideo(reBean: RequestModifyWidgetBean, callBack: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch {
            execute {
                MarketingService.create().mountComponentToDyVideo(reBean)
            }.collect {
                isLoading.value = false
                it.onFailure {
                    // A failure without a message still shows the fixed failure text instead of a
                    // null toast.
                    showToast.value = it?.message?:"组件挂载失败"
                }
                it.onSuccess {
                    it?.let {
                        // The success toast and the callback need a non-null payload, even though
                        // the payload itself is not read.
                        showToast.value = "组件挂载成功"
                        callBack()
                    }
                }
            }
        }
    }

    /**
     * Styles the text after the first newline with a 24dp size and white colour, up to the end of
     * the text. With no newline, indexOf gives -1, so styling starts at 0. For example,
     * "12\nabc" has index 2, so the span covers 3 to 6, which is "abc".
     */
    fun formatString(text1: String): SpannableStringBuilder {
        var index = text1.indexOf("\n")
        var ssBuilder = SpannableStringBuilder(text1)
        val styleSpan = AbsoluteSizeSpan(24.getDp())
        // SPAN_INCLUSIVE_INCLUSIVE lets the size span grow to cover text later inserted at either
        // edge of its range.
        ssBuilder.setSpan(styleSpan, index + 1, ssBuilder.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        val redSpan = ForegroundColorSpan(Color.parseColor("#FFFFFF"));
        // SPAN_EXCLUSIVE_INCLUSIVE differs from the size span at the start edge: text inserted
        // just before the range gets the size but not this colour.
        ssBuilder.setSpan(redSpan, index + 1, ssBuilder.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return ssBuilder
    }
}
