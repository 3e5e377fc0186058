package com.garmedex.template.case_edit

import android.app.Activity
import java.lang.ref.WeakReference

/** The template player's link back to its case editor (held weakly). */
class MyTemplateListener(activity: Activity) {
    private val activityRef = WeakReference(activity)

    val activity: Activity?
        get() = activityRef.get()
}
