/*
 * Contract for entering a live room by activity id, with the result passed to the callback, and
 * for leaving it.
 */
package com.garmedex.common.auto_service

import androidx.fragment.app.FragmentActivity

interface IAppToBdLivePage {

    fun toBdLivePage(context: FragmentActivity, activityId: String, callback: (success: Boolean) -> Unit)

    fun leaveLiveRoom(requireActivity: FragmentActivity)


}
