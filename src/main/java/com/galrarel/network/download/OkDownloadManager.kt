package com.galrarel.network.download

import com.liulishuo.okdownload.DownloadTask
import java.io.File

/**
 * Starts okdownload tasks, each saving its url to the given file path: a batch whose tasks all
 * report to one DownloadCallback, or a single task whose events go to the actions of a
 * DownloadCallbackBuilder.
 */
class OkDownloadManager private constructor() {

    companion object {
        private val sInstance by lazy { OkDownloadManager() }

        @JvmStatic
        fun getInstance(): OkDownloadManager = sInstance
    }

    fun queueTasksWithTotalCallback(tasks: List<Pair<String, String>>, callback: DownloadCallback) {
        val listener = MyDownloadListener(callback)
        tasks.forEach { (url, path) -> buildTask(url, path).enqueue(listener) }
    }

    fun enqueueSingleTask(url: String, path: String, build: DownloadCallbackBuilder.() -> Unit): DownloadTask {
        val listener = MyDownloadListener().apply { setCallback(build) }
        return buildTask(url, path).also { it.enqueue(listener) }
    }

    private fun buildTask(url: String, path: String): DownloadTask {
        val file = File(path)
        return DownloadTask.Builder(url, file.parentFile ?: File("."))
            .setFilename(file.name)
            .build()
    }
}
