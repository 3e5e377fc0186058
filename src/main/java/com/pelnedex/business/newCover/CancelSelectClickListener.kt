/*
 * Clears the activity's selection, then starts its image permission check; the view stays
 * unclickable until a delayed post restores it after delayMillis.
 */
package com.pelnedex.business.newCover

import android.view.View

class CancelSelectClickListener(val view: View, val delayMillis: Long, val activity: NewVideoCoverEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Block repeated clicks until delayMillis has passed
        view.isClickable = false
        activity.cancelSelect()
        activity.permissionCheckGetImg()
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }

}
