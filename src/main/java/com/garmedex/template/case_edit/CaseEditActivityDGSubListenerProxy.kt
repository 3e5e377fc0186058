/*
 * Forwards Aria sub-task failures in a download group to CaseEditActivity: setListener stores the
 * activity, and onSubTaskFail passes the group task, failed entry and exception to subTaskFail.
 */
package com.garmedex.template.case_edit

import com.arialyy.aria.core.download.DownloadEntity
import com.arialyy.aria.core.scheduler.AptSubTaskListener
import com.arialyy.aria.core.task.DownloadGroupTask

class `CaseEditActivity$$DGSubListenerProxy` :
    AptSubTaskListener<DownloadGroupTask, DownloadEntity>() {
    /**
     * Unset until setListener runs; a failure reported before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: CaseEditActivity
    override fun onSubTaskFail(
        task: DownloadGroupTask,
        subEntity: DownloadEntity,
        e: Exception
    ) {
        activity.subTaskFail(task, subEntity, e)
    }

    override fun setListener(target: Any) {
        activity = target as CaseEditActivity
    }

}
