package com.garmedex.aivideo.publish_new

/** The publish screens' base: the view-model activity, through the screen's Hilt_ class (no Hilt plugin). */
typealias BaseActivity<DB, VM> = Hilt_KSPublishActivity<DB, VM>
