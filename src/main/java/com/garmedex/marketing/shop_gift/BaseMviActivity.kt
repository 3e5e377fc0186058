package com.garmedex.marketing.shop_gift

typealias BaseMviActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>
