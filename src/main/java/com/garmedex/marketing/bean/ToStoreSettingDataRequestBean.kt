package com.garmedex.marketing.bean

/**
 * Four nullable read-only values; as a plain class, equality compares references.
 */
class ToStoreSettingDataRequestBean(val id:String?,val author_id:String?,val receive_staff_name:String?,val redirect_url:String?)
