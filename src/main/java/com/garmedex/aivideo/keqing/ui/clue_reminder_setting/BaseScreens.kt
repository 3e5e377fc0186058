package com.garmedex.aivideo.keqing.ui.clue_reminder_setting

import com.garmedex.aivideo.base.BaseVMVBActivity

typealias BaseVmVbActivity<VM, VB> = BaseVMVBActivity<VM, VB>
