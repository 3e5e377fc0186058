package com.garmedex.template.case_preview

import com.garmedex.base.ui.BaseMvvmActivity

/** The module's MVVM activity with the view model first, as the case preview names it. */
typealias BaseStateActivity<VM, DB> = BaseMvvmActivity<DB, VM>
