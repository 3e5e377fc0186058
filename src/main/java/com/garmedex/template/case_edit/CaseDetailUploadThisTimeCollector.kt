/*
 * Collects the result of an upload-this-time request for one logId and builds a status bean that
 * is only logged, never posted. Success records the returned flag as data. Failure marks
 * loadError, saves logId through JPushHelper.saveToMMKV and, unless the message is "50001", sets
 * the toast.
 */
package com.garmedex.template.case_edit

import com.garmedex.common.Jpush.JPushHelper
import com.garmedex.common.common_page_new_utils.CommonPageViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.common.utils.LogUtil
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess

import kotlinx.coroutines.flow.FlowCollector

internal class CaseDetailUploadThisTimeCollector(private val commonPageViewModel: CommonPageViewModel, private val logId: String) : FlowCollector<AftResult<Boolean?>> {

    override suspend fun emit(value: AftResult<Boolean?>) {

        val mCommonPageStatusBean = CommonPageStatusBean<Boolean?>()
        value.onSuccess {
            mCommonPageStatusBean.hasMoreData = false
            mCommonPageStatusBean.pageNum = 1
            mCommonPageStatusBean.list.clear()
            mCommonPageStatusBean.data = it
            LogUtil.debug("CaseDetailActivityViewModel", "data:${mCommonPageStatusBean.data},loadError:${mCommonPageStatusBean.loadError}")
            // Nothing in this branch sets loadError, so the save runs only if the bean's default
            // already reports an error.
            if (mCommonPageStatusBean.loadError) {
                //失败保存到本地
                JPushHelper.saveToMMKV(logId)
            }
        }
        value.onFailure {
            mCommonPageStatusBean.hasMoreData = false
            mCommonPageStatusBean.loadError = true
            mCommonPageStatusBean.localizewdMessage = it?.localizedMessage
            LogUtil.debug("CaseDetailActivityViewModel", "data:${mCommonPageStatusBean.data},loadError:${mCommonPageStatusBean.loadError}")
            // loadError was set just above, so this check always passes and logId is saved for
            // every failure that arrives.
            if (mCommonPageStatusBean.loadError) {
                //失败保存到本地
                JPushHelper.saveToMMKV(logId)
            }
            // A null error leaves the message null, which is not "50001", so the toast value is
            // still set, to null.
            if (it?.localizedMessage != "50001") {
                commonPageViewModel.showToast.value = it?.localizedMessage
            }
        }
    }
}
