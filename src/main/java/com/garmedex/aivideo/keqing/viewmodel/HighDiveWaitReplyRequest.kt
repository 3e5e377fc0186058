/*
 * Adapts repository highDiveWaitReply into a suspend LoadStatusBean function whose time range is
 * fixed at construction.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 *highDive 待回复
 */
internal class HighDiveWaitReplyRequest(
    private val model: KeQingViewModel,
    private val startTime: String,
    private val endTime: String
) : suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; passes startTime then endTime.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.highDiveWaitReply(startTime, endTime)
    }
}
