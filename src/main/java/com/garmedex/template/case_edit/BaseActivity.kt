package com.garmedex.template.case_edit

import com.garmedex.base.ui.BaseMvvmActivity

/** The module's MVVM activity with the view model first, as the second case editor names it. */
typealias BaseActivity<VM, DB> = BaseMvvmActivity<DB, VM>
