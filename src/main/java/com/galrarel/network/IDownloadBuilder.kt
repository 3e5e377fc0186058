/*
 * Describes a download request: a subclass must supply context, and every other getter returns
 * null unless it is overridden.
 */
package com.galrarel.network

import android.content.Context
import android.net.Uri
import java.io.File

abstract class IDownloadBuilder {

    abstract val context: Context

    open fun getUri(contentType:String):Uri?{
        return null
    }

    open fun getDownloadFile():File?{
        return null
    }

    open fun getDownloadTag():String?{
        return null
    }

    open fun getFileName():String?{
        return null
    }

    open fun getMd5():String?{
        return null
    }
}
