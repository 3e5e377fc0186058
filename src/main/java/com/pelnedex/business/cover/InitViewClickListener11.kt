/*
 * Click listener object whose onClick ignores every click it receives.
 */
package com.pelnedex.business.cover

import android.view.View

val InitViewClickListener11 = object : View.OnClickListener {
    override fun onClick(view: View?) {
        // Intentionally does nothing.
    }
}
