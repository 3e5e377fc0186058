/*
 * Groups a rule list with an opened flag, a setting id and an optional product URL.
 */
package com.garmedex.marketing.bean

data class RuleDataBean(
        val isOpened: String?,
        val settingId:String?,
        val mountRuleDetailsVoList: List<RuleBean>?,
        val productUrl: String? = null
)
