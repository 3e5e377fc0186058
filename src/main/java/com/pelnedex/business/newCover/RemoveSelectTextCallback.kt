/*
 * A single shared instance that any caption-clip callback slot can reuse.
 */
package com.pelnedex.business.newCover

import com.sdk.meishesdk.bean.MeicamCaptionClip

// No-op callback
object RemoveSelectTextCallback : (MeicamCaptionClip) -> Unit {
    override fun invoke(it: MeicamCaptionClip) {
    }

}
