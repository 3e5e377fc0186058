/*
 * Answers "showToast" by posting a short toast of the incoming string to the main looper, because
 * execute may be called off the main thread. The callback is never used.
 */
package com.garmedex.aivideo.web_command

import android.os.Handler
import android.os.Looper
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.common.utils.ToastUtils

class ShowToastCommand : Command {
    override fun name(): String {
        return "showToast"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(Runnable {
            ToastUtils.showShort(date);
        })
    }
}
