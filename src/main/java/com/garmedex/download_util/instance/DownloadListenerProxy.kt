/*
 * Forwards each Aria download event to the matching DownloadUtil method, passing the task
 * unchanged. onTaskRunning goes to running, and onTaskFail also passes the exception. setListener
 * must run before the first event, because obj is lateinit and reading it earlier throws.
 */
package com.garmedex.download_util.instance

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria 按 "类名$$DownloadListenerProxy" 查找此代理类
class `DownloadUtil$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>(){

    private lateinit var obj: DownloadUtil

    override fun setListener(obj: Any) {
        // A listener that is not a DownloadUtil fails here with a ClassCastException.
        this.obj = obj as DownloadUtil
    }

    override fun onTaskResume(task: DownloadTask?) { obj.taskResume(task) }

    override fun onTaskComplete(task: DownloadTask?) { obj.taskComplete(task) }

    override fun onTaskStop(task: DownloadTask?) { obj.taskStop(task) }

    override fun onTaskCancel(task: DownloadTask?) { obj.taskCancel(task) }

    override fun onWait(task: DownloadTask?) {
        obj.onWait(task)
    }

    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj.taskFail(task, e)
    }

    override fun onPre(task: DownloadTask?) {
        obj.onPre(task)
    }

    override fun onTaskRunning(task: DownloadTask?) {
        obj.running(task)
    }

    override fun onTaskStart(task: DownloadTask?) {
        obj.taskStart(task)
    }
}
