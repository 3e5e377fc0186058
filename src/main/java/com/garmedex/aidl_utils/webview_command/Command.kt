/*
 * Contract for named commands that take a string or bitmap payload plus an AIDL callback; the
 * bitmap form does nothing by default.
 */
package com.garmedex.aidl_utils.webview_command

import android.graphics.Bitmap
import android.os.RemoteException
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl

interface Command {
    fun name(): String

    @Throws(RemoteException::class)
    fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?)
    fun execute(date: Bitmap?, callback: IMainprocessToWebViewProcessAidl?) {}
}
