/*
 * Pairs a read-only date with a conntent string that can be reassigned.
 */
package com.garmedex.marketing.bean

data class CustomerHistoryMessagedBean(val date:String, var conntent:String)
