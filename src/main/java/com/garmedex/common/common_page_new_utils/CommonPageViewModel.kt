/*
 * Turns the results of paged and unpaged network flows into CommonPageStatusBean objects for list
 * screens. Each factory returns a FlowCollector that builds a fresh status bean for every emitted
 * AftResult and hands it to the caller's dataResult callback. On failure the bean gets loadError
 * and the error message, and the message is posted to showToast from BaseViewModel, with one
 * exception noted below. Only the paged collector tracks paging: it reads and advances the shared
 * mutable current and size, so resetCursor must run before reloading from the first page.
 */
package com.garmedex.common.common_page_new_utils

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean
import com.garmedex.network.bean.AftResult
import com.garmedex.network.bean.CommonPageBean
import com.garmedex.network.bean.onFailure
import com.garmedex.network.bean.onSuccess
import kotlinx.coroutines.flow.FlowCollector

abstract class CommonPageViewModel(
    application: Application,
) : BaseViewModel(application) {
    companion object {
        /**
         * Both 0 and 1 count as the first page, so callers using zero-based or one-based numbering
         * both get a refresh; a null page number gives false.
         */
        fun isRefresh(pageNum: Int?) = (pageNum == 1) || (pageNum == 0)
    }

    /*--------------- 新版分页相关参数 ------------------*/
    /**
     * 从1开始
     */
    @Deprecated("")
    var current = 1

    /**
     * 默认每页数量
     */
    @Deprecated("")
    open var size = 21

    /**
     * 重置页码至第一页
     */
    @Deprecated("")
    fun resetCursor() {
        // Needed before a new first-page load, because hasMoreData advances current whenever more
        // data remains, and the count would otherwise carry over.
        current = 1
    }

    /**
     * 判断是否需要继续翻页
     */
    @Deprecated("")
    private fun hasMoreData(total: Int): Boolean {
        // Compares the rows covered so far with total and advances current as a side effect. For
        // example, with size 21 and total 50: current 1 gives 21 < 50, so current becomes 2 and
        // the result is true; next 42 < 50 makes current 3; then 63 < 50 is false and current
        // stays 3.
        return if (current * size < total) {
            current++
            true
        } else {
            false
        }
    }

    /**
     * 分页数据转换为通用刷新数据
     */
    @Deprecated("")
    fun <DATA> successCommonPageFlowCollector(
        dataResult: (commonPageStatusBean: CommonPageStatusBean<DATA>) -> Unit,
    ):
            FlowCollector<AftResult<CommonPageBean<DATA>>> {
        return object : FlowCollector<AftResult<CommonPageBean<DATA>>> {
            override suspend fun emit(value: AftResult<CommonPageBean<DATA>>) {
                // A new bean per emission means no list, error flag or page state leaks from an
                // earlier result.
                val mCommonPageStatusBean = CommonPageStatusBean<DATA>()
                value.onSuccess {
                    // A null body skips the paging step, but dataResult is still called with the
                    // empty bean.
                    it?.run {
                        pageCalculation(mCommonPageStatusBean, this)
                        // The list holds only this page's items, and a null list gives an empty
                        // page; adding pages together is left to the callback.
                        mCommonPageStatusBean.list.clear()
                        mCommonPageStatusBean.list.addAll(list ?: arrayListOf())
                    }
                    dataResult(mCommonPageStatusBean)
                }
                value.onFailure {
                    mCommonPageStatusBean.loadError = true
                    mCommonPageStatusBean.localizewdMessage = it?.localizedMessage
                    dataResult(mCommonPageStatusBean)
                    // The toast is posted after the callback has already received the error bean.
                    showToast.value = it?.localizedMessage
                }
            }
        }
    }


    /**
     * base响应体转换为通用下拉刷新实体
     */
    @Deprecated("")
    fun <DATA> successFlowCollector(
        dataResult: (commonPageStatusBean: CommonPageStatusBean<DATA>) -> Unit,
    ): FlowCollector<AftResult<CommonPageBean<DATA>>> {
        return object : FlowCollector<AftResult<CommonPageBean<DATA>>> {
            override suspend fun emit(value: AftResult<CommonPageBean<DATA>>) {
                val mCommonPageStatusBean = CommonPageStatusBean<DATA>()
                value.onSuccess {
                    // Unlike the paged collector, a null body here means dataResult is not called
                    // at all.
                    it?.run {
                        // The response is treated as a single complete page, so it is always
                        // reported as page 1 with no more data.
                        mCommonPageStatusBean.hasMoreData = false
                        mCommonPageStatusBean.apply {
                            this.pageNum = 1
                            this.list.clear()
                            this.list.addAll(it.list ?: arrayListOf())
                        }
                        dataResult(mCommonPageStatusBean)
                    }
                }
                value.onFailure {
                    mCommonPageStatusBean.apply {
                        this.hasMoreData = false
                        this.pageNum = 1
                        loadError = true
                        localizewdMessage = it?.localizedMessage
                    }
                    dataResult(mCommonPageStatusBean)
                    showToast.value = it?.localizedMessage
                }
            }
        }
    }

    /**
     * base响应体转换为通用下拉刷新实体
     */
    @Deprecated("")
    fun <DATA> successListBaseResponseFlowCollector(
        dataResult: (commonPageStatusBean: CommonPageStatusBean<DATA>) -> Unit,
    ): FlowCollector<AftResult<List<DATA>>> {
        return object : FlowCollector<AftResult<List<DATA>>> {
            override suspend fun emit(value: AftResult<List<DATA>>) {
                val mCommonPageStatusBean = CommonPageStatusBean<DATA>()
                value.onSuccess {
                    mCommonPageStatusBean.apply {
                        this.pageNum = 1
                        this.hasMoreData = false
                        this.list.clear()
                        this.list.addAll(it ?: arrayListOf())
                    }
                    dataResult(mCommonPageStatusBean)
                }
                value.onFailure {
                    mCommonPageStatusBean.apply {
                        hasMoreData = false
                        loadError = true
                        pageNum = 1
                        localizewdMessage = it?.localizedMessage
                        // The callback runs inside apply, after every field has been set, so it
                        // sees the complete error state.
                        dataResult(mCommonPageStatusBean)
                    }
                    showToast.value = it?.localizedMessage
                }
            }
        }
    }


    @Deprecated("")
    fun <DATA> flowCollector(
        dataResult: ((commonPageStatusBean: CommonPageStatusBean<DATA>) -> Unit),
    ): FlowCollector<CommonPageStatusBean<DATA>> {
        // Passes ready-made beans straight through, without paging state, error handling or toast.
        return object : FlowCollector<CommonPageStatusBean<DATA>> {
            override suspend fun emit(value: CommonPageStatusBean<DATA>) {
                dataResult(value)
            }
        }
    }


    /**
     * base响应体转换为通用下拉刷新实体
     */
    @Deprecated("")
    inline fun <reified DATA : Any> successBaseResponseFlowCollector(
        noinline dataResult: (commonPageStatusBean: CommonPageStatusBean<DATA>) -> Unit,
    ): FlowCollector<AftResult<DATA>> {
        return object : FlowCollector<AftResult<DATA>> {
            override suspend fun emit(value: AftResult<DATA>) {
                val mCommonPageStatusBean = CommonPageStatusBean<DATA>()
                value.onSuccess {
                    mCommonPageStatusBean.hasMoreData = false
                    mCommonPageStatusBean.apply {
                        this.pageNum = 1
                        this.list.clear()
                        // The whole response object goes into data rather than into list, which
                        // stays empty.
                        this.data = it
                    }
                    dataResult(mCommonPageStatusBean)
                }
                value.onFailure {
                    mCommonPageStatusBean.apply {
                        hasMoreData = false
                        loadError = true
                        localizewdMessage = it?.localizedMessage
                        dataResult(mCommonPageStatusBean)
                    }
                    // A message exactly equal to "50001" still reaches the callback but is not
                    // shown as a toast; a null message is still posted.
                    if (it?.localizedMessage != "50001") {
                        showToast.value = it?.localizedMessage
                    }
                }
            }
        }
    }

    @Deprecated("")
    fun <DATA> pageCalculation(
        mCommonPageStatusBean: CommonPageStatusBean<DATA>, mCommonPageBean: CommonPageBean<DATA>,
    ) {
        // pageNum comes from the server's page_num, while the more-data decision uses the local
        // current, so the two can disagree if current was not reset.
        mCommonPageStatusBean.pageNum = mCommonPageBean.page_num
        mCommonPageStatusBean.hasMoreData = true
        mCommonPageStatusBean.total = mCommonPageBean.total
        if (!hasMoreData(mCommonPageBean.total)) {
            mCommonPageStatusBean.hasMoreData = false
        }
    }


}
