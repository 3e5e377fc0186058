/*
 * Registers a web command named "ToConcatMicCommand" whose execute does nothing. Each call to
 * name() writes a log line.
 */
package com.garmedex.aivideo.web_command

import android.util.Log
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command

class ToConcatMicCommand : Command {
    override fun name(): String {
        Log.e("xx","name")
        return "ToConcatMicCommand"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
    }
}
