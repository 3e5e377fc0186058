package com.garmedex.aivideo.keqing.ui.home

import com.garmedex.aivideo.base.BaseVBVMFragment

typealias BaseFragment<VB, VM> = BaseVBVMFragment<VB, VM>
