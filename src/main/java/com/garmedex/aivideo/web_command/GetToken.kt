/*
 * Answers "getToken" by sending the current global authorization token back through the callback
 * as the JSON object {"token": ...}. The incoming argument is passed back as the first result
 * value. With a null callback, nothing is returned.
 */
package com.garmedex.aivideo.web_command

import android.util.Log
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.common.global.Global
import org.json.JSONObject

class GetToken : Command {
    override fun name(): String {
        return "getToken"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        val token = Global.authorizationToken
        val callbackJsonObject = JSONObject()
        callbackJsonObject.put("token", token)
        Log.e("xx", "GetToken token返回")
        callback?.onResult(date, callbackJsonObject.toString())
    }
}
