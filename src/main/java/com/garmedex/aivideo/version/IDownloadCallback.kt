/*
 * Callback for an APK download's result and progress.
 */
package com.garmedex.aivideo.version

import java.io.File

interface IDownloadCallback {
	fun onSuccess(apkFile: File)
	fun onFailure(throwable: Throwable)
	fun progress(progress: Int)
}
