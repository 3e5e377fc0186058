package com.garmedex.template.case_edit

/** How the user leaves the case editor, for its quit statistics. */
object Constant {
    const val QUIT_TYPE_CONTINUE = 0
    const val QUIT_TYPE_NEWGUIDE = 1
}
