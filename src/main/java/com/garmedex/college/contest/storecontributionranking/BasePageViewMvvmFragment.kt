package com.garmedex.college.contest.storecontributionranking

import com.garmedex.common.common_page_new_utils.PageMvvmBaseNewFragment

/**
 * 分页列表页（STATUS 为页面状态数据的类型，列表数据类型由 adapter 决定）
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BasePageViewMvvmFragment<BINDING, MODEL, STATUS> = PageMvvmBaseNewFragment<BINDING, MODEL>
