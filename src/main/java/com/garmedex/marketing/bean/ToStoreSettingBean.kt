/*
 * Data class with all nullable fields; only head_url, username and userCode can be reassigned.
 */
package com.garmedex.marketing.bean

data class ToStoreSettingBean(val id:String?,val receive_staff_name:String?,val redirect_url:String?,var head_url:String?,var username:String?,var userCode:String?)
