package com.garmedex.aivideo.pplk.ui

import com.garmedex.aivideo.base.BaseVBFragment
import com.garmedex.aivideo.base.BaseVBVMActivity
import com.garmedex.aivideo.base.BaseVBVMFragment

typealias BaseFragment<VB, VM> = BaseVBVMFragment<VB, VM>
typealias BaseActivity<VB, VM> = BaseVBVMActivity<VB, VM>
typealias BaseViewModelActivity<VB, VM> = BaseVBVMActivity<VB, VM>
typealias BasePListFragment<VB> = BaseVBFragment<VB>
