/*
 * Holds a dealer id and name, and either may be null.
 */
package com.garmedex.user.bean

data class DealerCheckBean(
    val dealerId: String?,
    val dealerName: String?)
