/*
 * Requests a video data overview from the repository for a time range fixed at construction, so
 * every invoke repeats the same startTime and endTime query.
 */
package com.garmedex.aivideo.keqing.viewmodel

import com.garmedex.common.common_page_new_utils.bean.LoadStatusBean

internal class GetVideoDataOverviewRequest(
    private val model: KeQingViewModel,
    private val startTime: String,
    private val endTime: String,
) {
    suspend operator fun invoke(param: LoadStatusBean) = model.repository.getVideoDataOverview(startTime, endTime)
}
