package com.garmedex.marketing.marketing_operation

import com.garmedex.common.common_page_new_utils.PageNewFragment
import com.garmedex.marketing.bean.MarketingOperationBean

/** Page fragment of the auto-marketing editor (its scripts are laid out by hand, not by a default adapter). */
typealias BaseMarketingFragment<DB, VM> = PageNewFragment<DB, VM, MarketingOperationBean>
