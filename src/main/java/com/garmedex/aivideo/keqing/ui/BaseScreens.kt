package com.garmedex.aivideo.keqing.ui

import com.garmedex.aivideo.base.BaseVBVMActivity

typealias BaseActivity<VB, VM> = BaseVBVMActivity<VB, VM>
