/*
 * Plain class, so two Products compare by identity, not by field values.
 */
package com.garmedex.common.bean

class Product(
    val foreign_key: String?,
    val storyboard_count: String?,
    val product_name: String?,
    val form: String?,
    val sort: String?,
    val draft_project_id: String?
)
