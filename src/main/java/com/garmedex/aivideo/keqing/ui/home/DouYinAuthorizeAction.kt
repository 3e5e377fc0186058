/*
 * Callback that opens the common DouYin authorization page for the author id held in
 * Global.userBean.
 */
package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.common.global.Global
import com.garmedex.common.platform_author.PlatformAuthorViewModel

internal class DouYinAuthorizeAction(
    private val fragment: KeQingPPLKFragment
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when the user bean or its dyAuthorId is null.
        Global.userBean?.dyAuthorId?.let {
            fragment.platformAuthorViewModel.toCommonWarrantPage(
                PlatformAuthorViewModel.AuthorizeTypeInfo.P2.DouYin,
                it
            )
        }
    }
}
