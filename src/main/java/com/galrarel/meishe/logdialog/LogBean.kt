/*
 * Holds one logged call's api, params and response text, each nullable.
 */
package com.galrarel.meishe.logdialog

data class LogBean(val api: String?, val params: String?, val response: String?)
