package com.garmedex.template.case_edit

/** Event names of the case editor's output steps, as tracked. */
object EventConstant {
    object AftUser {
        const val AftUser_Page_Output = "AftUser_Page_Output"
    }

    object Module {
        const val Page_CaptureFinished_Output = "Page_CaptureFinished_Output"
    }
}
