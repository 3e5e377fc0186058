/*
 * Pairs a nullable dealer_id with a nullable dealer_name.
 */
package com.garmedex.marketing.bean

data class Dealer(val dealer_id:String?, val dealer_name:String?)
