package com.garmedex.aivideo.medal.main_page.fragment

/** Data-binding fragment with its view model (binding first). */
typealias BaseFragment<DB, VM> = com.garmedex.base.ui.BaseMvvmFragment<DB, VM>
