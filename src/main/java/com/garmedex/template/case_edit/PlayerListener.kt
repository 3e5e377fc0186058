package com.garmedex.template.case_edit

/** Listens to the case editor's [YYVideoPlayer]: each play state, and a restart request. */
abstract class PlayerListener {
    abstract fun state(state: Int)

    open fun reStart() {}
}
