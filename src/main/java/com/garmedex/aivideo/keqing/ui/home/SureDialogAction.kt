/*
 * Confirm action for the one-click-open dialog. It disables the open button and shows loading. It
 * then records on the fragment which features are being enabled and asks the view model to enable
 * them, based on the two permissions.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.common.utils.userHasPermission

internal class SureDialogAction(
    private val fragment: KeQingPPLKFragment
) : Function0<Unit> {
    override fun invoke() {
        // Disabled before the request is made so the open button cannot trigger a second request
        // while loading.
        fragment.mBinding.tvOpen.isEnabled = false
        fragment.showLoading()
        // Each argument is 1 to enable that feature or null to leave it out; both permissions give
        // (1, 1).
        if (userHasPermission("/news/v2/pipi/potential") && userHasPermission("/news/v2/pipi/smartReply")) {
            fragment.oneClickOpenOption = KeQingPPLKFragment.OneClickOpenOption.ALL
            fragment.mViewModel.pplkOneClickOpen(1, 1)
        } else if (userHasPermission("/news/v2/pipi/potential")) {
            fragment.oneClickOpenOption =
                KeQingPPLKFragment.OneClickOpenOption.HIGH_DIVE_CONVERSATION
            fragment.mViewModel.pplkOneClickOpen(1, null)
        } else if (userHasPermission("/news/v2/pipi/smartReply")) {
            fragment.oneClickOpenOption =
                KeQingPPLKFragment.OneClickOpenOption.CHAT_INTELLIGENCE_REPLY
            fragment.mViewModel.pplkOneClickOpen(null, 1)
        }
    }
}
