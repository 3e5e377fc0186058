/*
 * Fills IDownloadBuilder from constructor values: a fixed target file, an optional checksum and a
 * tag. getFileName and getUri keep null.
 */
package com.garmedex.common.net

import android.content.Context
import java.io.File

//需要传入下载的文件名
class DownloadBuilder(val ctx: Context, val file: File, val md5Str: String?, val tag: String?) : IDownloadBuilder() {
    override fun getContext() = ctx
    override fun getDownloadFile() = file
    override fun getMd5() = md5Str
    override fun getDownloadTag() = tag
}
