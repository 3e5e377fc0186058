/*
 * Groups four nullable page-status wrappers, one each for history comments, private messages,
 * dialog data and fans-to-store results.
 */
package com.garmedex.marketing.bean

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

/**
 * Every slot defaults to null and is var, so an empty instance can be built and filled in later.
 */
class MarketingBean(
    var historyCommentBean: CommonPageStatusBean<MarketingHistoryCommentBean>? = null,
    var privateMsgData: CommonPageStatusBean<MarketingPrivateMsgBean>? = null,
    var dialogData: CommonPageStatusBean<MarketingDialogDataBean>? = null,
    var fansToStoreData: CommonPageStatusBean<FansToStoreResultBean>? = null
)
