/*
 * Receives a built timeline and registers it with EditorEngine, TimelineData and EditorController,
 * also passing its video resolution to TimelineData.
 */
package com.garmedex.template.case_edit

import com.galrarel.meishe.engine.EditorEngine
import com.galrarel.meishe.engine.TimelineUtil
import com.galrarel.meishe.engine.bean.TimelineData
import com.galrarel.meishe.engine.editor.EditorController
import com.meicam.sdk.NvsTimeline
import kotlinx.coroutines.flow.FlowCollector

class CreateTimelineCollector(
    private val viewModel: CaseEditViewModelNew,
    private val needGenerate: Boolean
):FlowCollector<NvsTimeline> {
    override suspend fun emit(value: NvsTimeline) {
        viewModel.timeline = value
        // 记录当前时间线
        EditorEngine.getInstance().setCurrentTimeline(viewModel.timeline)
        // 把当前工程转给 TimelineData
        TimelineUtil.loadTimelineToTemplate(viewModel.timeline)
        // 把当前工程的分辨率给 TimelineData
        TimelineData.getInstance().setVideoResolution(viewModel.timeline?.videoRes)
        EditorController.getInstance().setNvsTimeline(value)
        // 将截取值赋给每一个Clip
        viewModel.mClipList?.forEach {
            // Each clip in mClipList gets its trim points applied to the new timeline; a null list
            // skips this step.
            viewModel.moveTrimPoint(viewModel.timeline, it)
        }
        // Only when needGenerate is true is the tail appended, followed by posting true to
        // createTimeLineStatus.
        if (needGenerate) {
            viewModel.appendTail()
            viewModel.createTimeLineStatus.postValue(true)
        }
    }
}
