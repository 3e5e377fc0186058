package com.garmedex.marketing.bean

/**
 * day defaults to 30 when no value is passed.
 */
class PrivateMsgRequestBean(val day: Int = 30)
