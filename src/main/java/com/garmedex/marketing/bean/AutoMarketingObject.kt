/*
 * Carries one flag, special_follow_city, which defaults to true when omitted.
 */
package com.garmedex.marketing.bean

data class AutoMarketingObject(val special_follow_city:Boolean = true) {
}
