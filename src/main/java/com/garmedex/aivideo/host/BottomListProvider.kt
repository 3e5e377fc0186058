/*
 * Supplies the bottom item views, but each call returns a new empty list.
 */
package com.garmedex.aivideo.host

import android.view.View

internal data object BottomListProvider : () -> List<View> {

    override fun invoke(): List<View> {
        val itemViews = ArrayList<View>()
        return itemViews
    }
}
