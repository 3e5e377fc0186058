/*
 * Pairs the page status of the group tab list with the page status of the group banner, so both
 * travel as one value.
 */
package com.garmedex.college.group.navigation

import com.garmedex.college.bean.GroupBannerBean
import com.garmedex.college.bean.GroupTabBean
import com.garmedex.common.common_page_new_utils.bean.CommonPageStatusBean

class GroupNavigationBean(
    val mGroupTabBean: CommonPageStatusBean<GroupTabBean>,
    val mGroupBannerBean: CommonPageStatusBean<GroupBannerBean>
)
