package com.garmedex.template.case_edit

/** Request codes and flags shared between the case editor and the video SDK's pages. */
object SdkStaticFields {
    /** The camera's result (handled as request 32 in the case editor). */
    const val REQUEST_CODE_MAKE_STORY_BOARD_VIDEO = 32
    const val AreaCodeUS = 1

    /** Set when the storyboard list changed elsewhere; the editor resets once and clears it. */
    @JvmField
    var UPDATE_STORYBOARD = false
}
