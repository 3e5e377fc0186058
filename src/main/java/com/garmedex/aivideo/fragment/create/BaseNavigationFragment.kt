package com.garmedex.aivideo.fragment.create

import com.garmedex.common.common_page_fragment.TabRefreshFragment

/** The create tabs' base: tabs and pages refreshed from the view model's list (view model named first). */
typealias BaseNavigationFragment<VM, BEAN, DB> = TabRefreshFragment<DB, VM, BEAN>
