/*
 * Shared singleton click listener that does nothing when invoked.
 */
package com.pelnedex.business.newCover

import android.view.View

object EmptyClickListener1: View.OnClickListener {
    override fun onClick(p0: View?) {
    }
}
