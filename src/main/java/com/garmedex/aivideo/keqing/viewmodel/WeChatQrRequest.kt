/*
 * Adapts repository getWeChatQr into a suspend function taking a LoadStatusBean.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 *微信二维码
 */
internal class WeChatQrRequest(private val model: KeQingViewModel) :
    suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; returns the repository result.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.getWeChatQr()
    }
}
