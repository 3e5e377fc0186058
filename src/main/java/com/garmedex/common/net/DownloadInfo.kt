/*
 * Holds a download's output stream together with an optional target file or content Uri.
 */
package com.garmedex.common.net

import android.net.Uri
import java.io.File
import java.io.OutputStream

data class DownloadInfo(val ops: OutputStream?, val file: File? = null, val uri: Uri? = null)
