/*
 * Turns okdownload's DownloadListener events into calls on up to two optional sinks: a
 * DownloadCallback interface passed to the constructor, and lambdas collected by
 * DownloadCallbackBuilder through setCallback. Each event is logged under the tag
 * "OkDownloadManager". Only task start, fetch start, fetch progress, fetch end and task end are
 * forwarded; the connection and breakpoint events are only logged. Either sink may be absent,
 * because every call goes through a safe call.
 */
package com.galrarel.network.download

import android.util.Log
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

internal class MyDownloadListener(private val mCallback: DownloadCallback? = null) : DownloadListener {

    private var mDslCallback: DownloadCallbackBuilder? = null

    /**
     * Each call builds a fresh builder, so it replaces all earlier DSL lambdas, including those
     * the new block leaves unset.
     */
    fun setCallback(build: DownloadCallbackBuilder.() -> Unit) {
        this.mDslCallback = DownloadCallbackBuilder().apply(build)
    }

    override fun taskStart(task: DownloadTask) {
        Log.i("OkDownloadManager", "taskStart : " + task.url)
        // The DSL action runs before the interface's onStart. In taskEnd the order is reversed,
        // and the interface is called first.
        this.mDslCallback?.mTaskStartAction?.invoke(task.url)
        this.mCallback?.onStart()
    }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.i("OkDownloadManager", "connectTrialStart : " + task.url)
    }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.i("OkDownloadManager", "connectTrialEnd : " + task.url)
    }

    override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) {
        Log.i("OkDownloadManager", "startDownload downloadFromBeginning : " + task.url)
        Log.i("OkDownloadManager", "startDownload downloadFromBeginning cause: $cause")
    }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
        Log.i("OkDownloadManager", "downloadFromBreakpoint : " + task.url)
    }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.i("OkDownloadManager", "connectStart : " + task.url)
    }

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: MutableMap<String, MutableList<String>>
    ) {
        Log.i("OkDownloadManager", "connectEnd : " + task.url)
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        Log.i(
            "OkDownloadManager",
            "startDownxload fetchStart : " + task.url + ", contentLength:" + contentLength
        )
        // fetchStart and fetchEnd both feed the same fetch action, passing that block's
        // contentLength along.
        this.mDslCallback?.mFetchAction?.invoke(task.url, blockIndex, contentLength, false)
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        Log.i(
            "OkDownloadManager",
            "startDownload fetchProgress : " + task.url + " blockIndex is " + blockIndex + "  increaseBytes is " + increaseBytes
        )
        // increaseBytes is the amount added since the previous progress call, not a running total.
        // A caller must sum it per blockIndex to get the bytes done.
        this.mDslCallback?.mUpdateProgressAction?.invoke(task.url, blockIndex, increaseBytes)
    }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        Log.i("OkDownloadManager", "fetchEnd : " + task.url)
        this.mDslCallback?.mFetchAction?.invoke(task.url, blockIndex, contentLength, false)
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        Log.i(
            "OkDownloadManager",
            "taskEnd : " + task.url + " end cause is " + cause.name + " realCause:" + realCause?.message
        )
        // If the task has no file, the path falls back to empty. If realCause or its message is
        // null, toString() makes the reason the literal text "null".
        this.mCallback?.onComplete(task.url, task.file?.path?:"" , cause.name, realCause?.message.toString())
        // The DSL completion action gets no failure reason, only the cause name, such as
        // cause.name of the EndCause.
        this.mDslCallback?.mCompleteAction?.invoke(task.url, task.file?.path?:"", cause.name)
    }
}
