/*
 * Bundles a download's output stream with an optional file or Uri.
 */
package com.galrarel.network.bean

import android.net.Uri
import java.io.File
import java.io.OutputStream

data class DownloadInfo(val ops: OutputStream?, val file: File?=null,val uri: Uri?=null)
