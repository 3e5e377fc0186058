package com.garmedex.marketing.marketing_operation_list

import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.marketing.bean.MarketingOperationListBean

typealias BaseActivity<DB, VM> = com.garmedex.base.ui.BaseMvvmActivity<DB, VM>

/** Paged list fragment whose default adapter holds the task rows. */
typealias BaseFragment<DB, VM> = PageNewFragment<DB, VM, MarketingOperationListBean>
