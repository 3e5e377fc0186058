/*
 * Adapts repository getVideoValueCommentReminder into a suspend LoadStatusBean function whose time
 * range is fixed at construction.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

/**
 * 高价值评论提醒
 */
internal class VideoValueCommentReminderRequest(
    private val model: KeQingViewModel,
    private val startTime: String,
    private val endTime: String
) : suspend (LoadStatusBean) -> Any? {
    /**
     * Ignores bean; passes startTime then endTime.
     */
    override suspend fun invoke(bean: LoadStatusBean): Any? {
        return model.repository.getVideoValueCommentReminder(startTime, endTime)
    }
}
