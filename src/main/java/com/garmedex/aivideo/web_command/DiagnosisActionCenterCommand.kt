/*
 * Opens the diagnosis action center from the application context when the web side sends
 * "toDiagnosisActionCenter". The string argument is ignored and the callback is never invoked.
 */
package com.garmedex.aivideo.web_command

import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.college.diagnosis.action_center.DiagnosisActionCenterActivity
import com.garmedex.common.CommonApplication

class DiagnosisActionCenterCommand : Command {
    override fun name(): String {
        return "toDiagnosisActionCenter"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        DiagnosisActionCenterActivity.launch(CommonApplication.instance)
    }
}
