/*
 * Hands the file, checksum string and tag given to the constructor back through the
 * IDownloadBuilder getters unchanged. getUri and getFileName keep the base class's null.
 */
package com.galrarel.network

import android.content.Context
import java.io.File

class DownloadBuilder(
    val ctx: Context, file: File, md5Str : String?, tag : String?
) : IDownloadBuilder() {

    val file = file

    val md5Str = md5Str

    val tag = tag

    override val context: Context
        get() = ctx

    override fun getDownloadFile(): File? {
        return file
    }

    override fun getMd5(): String? {
        return md5Str
    }

    override fun getDownloadTag(): String? {
        return tag
    }
}
