package com.garmedex.aivideo.course

/** Data-binding screen with its view model; the view model comes first in its type arguments. */
typealias BaseActivityV2<VM, DB> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>
