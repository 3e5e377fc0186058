package com.garmedex.marketing.video_widget

import android.app.Application
import com.garmedex.base.viewmodel.BaseViewModel
import com.garmedex.marketing.shop_gift.BaseVmVbActivity

typealias BaseActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>

typealias UIActivity<VM, DB> = BaseVmVbActivity<VM, DB>

typealias BaseLRCActivity<VM, DB> = BaseVmVbActivity<VM, DB>

typealias HiltBaseActivity<VM, DB> = BaseVmVbActivity<VM, DB>

open class BasePageViewModel(application: Application) : BaseViewModel(application)
