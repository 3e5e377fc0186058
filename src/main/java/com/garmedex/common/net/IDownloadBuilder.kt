/*
 * Describes a download request. Subclasses must provide a Context, and every other getter returns
 * null unless it is overridden, so a subclass overrides only what applies.
 */
package com.garmedex.common.net

import android.content.Context
import android.net.Uri
import java.io.File

abstract class IDownloadBuilder {
    abstract fun getContext(): Context
    open fun getFileName(): String? {
        return null
    }

    open fun getDownloadFile(): File? {
        return null
    }

    open fun getUri(contentType: String): Uri? {
        return null
    }

    open fun getMd5(): String? {
        return null
    }

    open fun getDownloadTag(): String? {
        return null
    }
}
