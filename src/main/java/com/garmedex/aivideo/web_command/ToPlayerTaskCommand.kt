/*
 * Handles "toNewPlayerTaskPage" only by logging the name of the thread execute runs on. Neither
 * the argument nor the callback is used.
 */
package com.garmedex.aivideo.web_command

import android.util.Log
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command

class ToPlayerTaskCommand : Command {
    override fun name(): String {
        return "toNewPlayerTaskPage"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        Log.e("xx", "toNewPlayerTaskPage date==" + Thread.currentThread().name)
    }
}
