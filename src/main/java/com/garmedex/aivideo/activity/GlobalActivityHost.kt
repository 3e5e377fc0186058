/*
 * Holds an optional weak reference to a `FragmentActivity`, shared app-wide.
 */
package com.garmedex.aivideo.activity

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

object GlobalActivityHost {
    var activity: WeakReference<FragmentActivity>? = null
}
