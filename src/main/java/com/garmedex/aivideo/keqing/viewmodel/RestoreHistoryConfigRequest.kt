/*
 * Adapts repository keQingRestoreHistoryConfig into a suspend function taking a LoadStatusBean.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 * 恢复历史配置
 */
internal class RestoreHistoryConfigRequest(private val model: KeQingViewModel) :
    suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; returns the repository result as is.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.keQingRestoreHistoryConfig()
    }

}
