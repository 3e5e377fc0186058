/*
 * Adapts repository markHasRead into a suspend LoadStatusBean function carrying the
 * ReadMessageBean given at construction.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.bean.ReadMessageBean
import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 * 标记为已读
 */
internal class MarkHasReadRequest(
    private val model: KeQingViewModel,
    private val readMessageBean: ReadMessageBean
) : suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; sends the stored ReadMessageBean on each call.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.markHasRead(readMessageBean)
    }
}
