package com.garmedex.aivideo.medal

/** Data-binding screen with its view model (binding first). */
typealias BaseMVVMActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>
