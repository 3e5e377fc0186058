/*
 * Click handler that opens the CRM dialogue manager screen with the time filter preset to the
 * "近30天" label. It disables the tapped view first and posts CrmDialogueClickReset to re-enable it
 * after delayMillis.
 */
package com.garmedex.aivideo.keqing.ui.home

import android.view.View
import com.garmedex.aivideo.activity.CrmDialogueManagerActivity
import com.garmedex.common.global.Global

internal class CrmDialogueClick(
    private val clickedView: View,
    private val delayMillis: Long,
    private val fragment: KeQingPPLKFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Disabled before launching so repeated taps within the delay cannot open the screen
        // twice.
        clickedView.isClickable = false
        CrmDialogueManagerActivity.launch(
            fragment.requireContext(),
            Global.dy_author_id ?: "",
            CrmDialogueManagerActivity.InitFilterParams(
                timeText = "近30天"
            )
        )
        clickedView.postDelayed(CrmDialogueClickReset(clickedView), delayMillis)
    }
}
