/*
 * Supplies a no-argument function that builds a fresh NewTimeLinePlayFragment on each call.
 */
package com.pelnedex.business.newCover

import com.pelnedex.business.newSimple.NewTimeLinePlayFragment

internal object NewTimeLinePlayFragmentFactory : Function0<NewTimeLinePlayFragment> {
    override fun invoke(): NewTimeLinePlayFragment {
        return NewTimeLinePlayFragment()
    }

}
