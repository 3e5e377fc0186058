/*
 * Holds a months label, a total and a replaceable list of FanSListBean.
 */
package com.garmedex.marketing.bean

data class TaskStatisticsBean(
        val months: String?,
        val total: Int?,
        var listChild:List<FanSListBean>?

)
