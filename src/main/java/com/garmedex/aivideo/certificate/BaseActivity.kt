package com.garmedex.aivideo.certificate

/** Data-binding screens with their view model (binding first). */
typealias BaseActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>

typealias BaseBindingViewModelActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>
