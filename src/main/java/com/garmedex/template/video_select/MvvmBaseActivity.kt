package com.garmedex.template.video_select

import com.garmedex.base.ui.BaseMvvmActivity

/** The module's MVVM activity (binding, view model) under the name the history screen uses. */
typealias MvvmBaseActivity<DB, VM> = BaseMvvmActivity<DB, VM>
