/*
 * Starts a download into a file and cancels it by tag.
 */
package com.garmedex.aivideo.version

import java.io.File

interface INetManager {
	fun download(url: String?, targetFile: File, downloadCallback: IDownloadCallback?, tag: Any?)
	fun cancel(tag: Any?)
}
