/*
 * Converts dp to whole pixels with the system display density, truncating any fraction.
 */
package com.garmedex.view_dialog.utils

import android.content.res.Resources

object Utils {
    fun getDp(dp: Int): Int {
        return (Resources.getSystem().displayMetrics.density * dp).toInt()
    }
}
