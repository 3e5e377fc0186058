/*
 * Carries a dealer id plus two flags, each possibly null.
 */
package com.garmedex.college.bean

data class PphtMainUserInfo(
    val dealerId: String?,
    val isRelationAdvertiser: Boolean?,
    val isShowAccount: Boolean?
)
