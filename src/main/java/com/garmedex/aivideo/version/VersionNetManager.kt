package com.garmedex.aivideo.version

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/** The update apk download over OkHttp; callbacks come on the main thread, and cancel(tag) stops the calls of that tag. */
class VersionNetManager : INetManager {
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())

    override fun download(url: String?, targetFile: File, downloadCallback: IDownloadCallback?, tag: Any?) {
        if (url.isNullOrEmpty()) {
            downloadCallback?.onFailure(IllegalArgumentException("empty url"))
            return
        }
        targetFile.parentFile?.mkdirs()
        val request = Request.Builder().url(url).tag(tag).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { downloadCallback?.onFailure(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val body = response.body ?: throw IOException("empty body")
                    val total = body.contentLength()
                    var read = 0L
                    body.byteStream().use { input ->
                        targetFile.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            var n = input.read(buffer)
                            while (n != -1) {
                                if (call.isCanceled()) throw IOException("canceled")
                                output.write(buffer, 0, n)
                                read += n
                                if (total > 0) {
                                    val progress = (read * 100 / total).toInt()
                                    handler.post { downloadCallback?.progress(progress) }
                                }
                                n = input.read(buffer)
                            }
                        }
                    }
                    handler.post { downloadCallback?.onSuccess(targetFile) }
                } catch (e: Throwable) {
                    handler.post { downloadCallback?.onFailure(e) }
                } finally {
                    response.close()
                }
            }
        })
    }

    override fun cancel(tag: Any?) {
        client.dispatcher.queuedCalls().filter { it.request().tag() == tag }.forEach { it.cancel() }
        client.dispatcher.runningCalls().filter { it.request().tag() == tag }.forEach { it.cancel() }
    }
}
