/*
 * Starts the activity's image permission check on click, leaving the view unclickable until a
 * delayed post re-enables it after delayMillis.
 */
package com.pelnedex.business.newCover

import android.view.View

class PermissionCheckClickListener(val view: View, val delayMillis: Long, val activity: NewVideoCoverEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Block repeated clicks until delayMillis has passed
        view.isClickable = false
        activity.permissionCheckGetImg()
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }

}
