/*
 * Holds a nullable douyinlist, an untyped kuaishoulist and a manufactor_id string.
 */
package com.garmedex.marketing.bean

data class AuthBean(val douyinlist: List<Douyinlist>?, val kuaishoulist: List<Any?>?, val manufactor_id: String?)
