/*
 * Holds one screen popup's display settings, and isInDate checks the string begin and end times
 * against the clock. noShowed is declared in the body, so equals, hashCode and copy ignore it.
 */
package com.garmedex.common.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ScreenDialogBean(
    val screenUrl: String? = "",
    val suspendedBallImg: String? = "",
    val isShowSuspendedBall: Int? = 0,
    val screenJumpUrl: String?,
    val mtime: String?,
    val beginTime: String,
    val endTime: String,
    val screenName: String? = "",
    val sort: Int? = 0,
    val location: Int? = 1,
) {
    var noShowed = true
    //是否在展示时间内
    fun isInDate(): Boolean {
        try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val dateB: Date? = simpleDateFormat.parse(beginTime)
            val dateE: Date? = simpleDateFormat.parse(endTime)
            if (dateB != null && dateE != null) {
                val timeS = dateB.time
                val timeE = dateE.time
                val timeCurrent = System.currentTimeMillis()
                // The window runs from begin plus 1 ms, inclusive, to end, exclusive: with begin
                // 10:00:00 and end 10:05:00, it gives true at 10:02 and false at exactly 10:05:00.
                return timeS + 1 <= timeCurrent && timeCurrent < timeE
            }
        } catch (e: Exception) {
            // Unparseable times return true, so the popup still shows.
            return true
        }
        return false
    }

}
