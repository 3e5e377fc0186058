package com.garmedex.template.case_edit

/** Keys of the case editor's tracking maps. */
object AftTrackConstant {
    object Module {
        const val MODULE_ID = "moduleId"
    }
}
