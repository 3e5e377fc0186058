package com.garmedex.college.contest.storecontributionranking

import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.common.common_page_fragment.BaseTabViewPagerCustomBindingFragment

/**
 * 只有 tab + ViewPager2 的页面，不需要自己的 ViewModel
 */
typealias CommonTabLayoutFragment<BINDING> = BaseTabViewPagerCustomBindingFragment<BINDING, BaseViewModel>
