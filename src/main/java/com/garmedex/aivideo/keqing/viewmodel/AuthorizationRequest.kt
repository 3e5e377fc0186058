/*
 * Adapts the view model's repository isAuthorization call into a suspend function taking a
 * LoadStatusBean.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 * 是否授权
 */
internal class AuthorizationRequest(private val model: KeQingViewModel) :
    suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; returns the repository result as is.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.isAuthorization()
    }
}
