/*
 * Event holding a name and an optional payload, with the name defaulting to the
 * modify-template-text constant.
 */
package com.lanrorex.aevideo.track

data class TrackEvent(
    val eventName:String = EVENT_MODIFY_TEMP_TEXT,
    val eventObj:Any? = null
) {
    companion object {
        const val EVENT_MODIFY_TEMP_TEXT = "modifyTempText"
    }
}
