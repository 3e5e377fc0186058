package com.garmedex.marketing.select_city

/** The first argument names the screen itself; the host base binds the second. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BaseActivity<A, DB> = com.garmedex.marketing.main_fragment.BaseActivity<DB>
