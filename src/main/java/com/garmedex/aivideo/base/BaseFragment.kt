package com.garmedex.aivideo.base

/** Fragment on a plain layout: initView, then initData, with mRootView kept. */
typealias BaseFragment = com.garmedex.base.ui.BaseFragment
