package com.garmedex.template.colud_source_material

import com.garmedex.base.ui.BaseMvvmActivity

/** The cloud-material screens name the module's MVVM activity with the view model first. */
typealias BaseMVVMActivity<VM, DB> = BaseMvvmActivity<DB, VM>
