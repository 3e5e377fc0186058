/*
 * Calls the activity's revertToOriginShow on click, then keeps the view unclickable until a
 * delayed post re-enables it after delayMillis.
 */
package com.pelnedex.business.newCover

import android.view.View

class RevertToOriginClickListener(val view: View, val delayMillis: Long, val activity: NewVideoCoverEditActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        // Block repeated clicks until delayMillis has passed
        view.isClickable = false
        activity.revertToOriginShow()
        view.postDelayed({ view.isClickable = true }, delayMillis)
    }

}
