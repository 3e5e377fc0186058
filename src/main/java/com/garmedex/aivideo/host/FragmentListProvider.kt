/*
 * Supplies the fragment list, but each call returns a new, empty, mutable list.
 */
package com.garmedex.aivideo.host

import androidx.fragment.app.Fragment

internal data object FragmentListProvider : () -> List<Fragment> {

    override fun invoke(): List<Fragment> {
        val fragmentList = ArrayList<Fragment>()
        return fragmentList
    }
}
