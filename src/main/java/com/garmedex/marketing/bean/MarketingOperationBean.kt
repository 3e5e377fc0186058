/*
 * Holds one marketing script record with all fields nullable. user_marketing_script_list holds
 * records of this same type, so records can nest. state, is_active and script_content can be
 * changed after construction.
 */
package com.garmedex.marketing.bean

class MarketingOperationBean(
        val auto_marketing_object: AutoMarketingObject?,
        val mtime: String?,
        var state: Int?,
        val user_marketing_script_list: List<MarketingOperationBean>?,
        val media_type: String?,
        val id: String?,
        var is_active: Int?,
        var script_content: String?,
        val system_marketing_script_id: String?,
        val user_marketing_script_setting_id: String?
)
