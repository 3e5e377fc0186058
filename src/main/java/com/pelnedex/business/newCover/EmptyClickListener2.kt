/*
 * A second shared singleton click listener that ignores clicks.
 */
package com.pelnedex.business.newCover

import android.view.View

object EmptyClickListener2: View.OnClickListener {
    override fun onClick(p0: View?) {
    }
}
