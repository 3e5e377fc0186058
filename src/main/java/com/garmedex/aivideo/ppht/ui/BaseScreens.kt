package com.garmedex.aivideo.ppht.ui

import com.garmedex.aivideo.base.BaseVBActivity
import com.garmedex.aivideo.base.BaseVBVMActivity

typealias BindingActivity<VB> = BaseVBActivity<VB>
typealias BaseVMActivity<VB, VM> = BaseVBVMActivity<VB, VM>
