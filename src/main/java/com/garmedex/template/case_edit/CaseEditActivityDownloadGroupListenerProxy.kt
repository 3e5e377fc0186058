/*
 * Relays complete, running and fail callbacks of an Aria download-group task to the
 * CaseEditActivity given to setListener, as taskComplete, running and taskFail.
 */
package com.garmedex.template.case_edit

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

class `CaseEditActivity$$DownloadGroupListenerProxy` :
    AptNormalTaskListener<DownloadGroupTask>() {

    /**
     * Null until setListener runs; a callback before then throws, through !! or the cast of null
     * to a non-null type.
     */
    private var activity: CaseEditActivity? = null
    override fun onTaskComplete(task: DownloadGroupTask) {
        activity!!.taskComplete(task)

    }

    override fun onTaskRunning(task: DownloadGroupTask) {
        (activity as CaseEditActivity).running(task)
    }

    override fun onTaskFail(
        task: DownloadGroupTask,
        e: Exception
    ) {
            (activity as CaseEditActivity).taskFail(task, e)
    }

    override fun setListener(target: Any) {
        activity = target as CaseEditActivity
    }
}
