/*
 * Bundles a ranking load result: an error flag, an optional localized message, and two ranking
 * page states.
 */
package com.garmedex.college.bean

import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

class ContestRankLoadBean(
    val loadError: Boolean = false,//是否加载错误
    val localizewdMessage: String? = null,//本地化错误信息
    val allContestRankPageBean: CommonPageStatusBean<ContestRankPageBean>,
    val myContestRankPageBean: CommonPageStatusBean<ContestRankPageBean>
)
