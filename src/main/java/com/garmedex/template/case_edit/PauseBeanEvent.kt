package com.garmedex.template.case_edit

/** EventBus event: pause (true) or resume the playing video. */
data class PauseBeanEvent(val pause: Boolean)
