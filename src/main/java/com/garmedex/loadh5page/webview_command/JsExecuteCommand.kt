/*
 * Declares one entry point that runs a JsParam command and reports through the dispatcher's
 * CommandCallback, returning a Boolean result.
 */
package com.garmedex.loadh5page.webview_command

import com.garmedex.aidl_utils.main_process.WebViewProcessCommandDispatcher
import com.garmedex.loadh5page.bean.JsParam

interface JsExecuteCommand {

    /**
     * Js执行的对应命令
     */
    fun executeCommand(jsParam: JsParam, jsSyncCallback: WebViewProcessCommandDispatcher.CommandCallback): Boolean

}
