/*
 * Pairs an activity-result request code with its Intent, which may be null when no data came back.
 */
package com.garmedex.aivideo.make_template

import android.content.Intent

internal data class RecordResultBean(
    val requestCode: Int,
    val data: Intent?
)
