package com.garmedex.template.case_edit

/** EventBus event asking the dialog named by [tag] to close. */
class CloseEvent {
    var tag: String? = null

    companion object {
        const val CLOSE_DROP_VOICE_DIALOG = "close_drop_voice_dialog"
    }
}
