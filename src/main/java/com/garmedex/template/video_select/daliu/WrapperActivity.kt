package com.garmedex.template.video_select.daliu

import com.garmedex.base.ui.BaseMvvmActivity

/** The module's MVVM activity (binding, view model) under the name the deep-edit history screen uses. */
typealias WrapperActivity<DB, VM> = BaseMvvmActivity<DB, VM>
