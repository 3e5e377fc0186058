/*
 * Keyword record with id, parent id, code and tag type id, all nullable.
 */
package com.garmedex.template.colud_source_material.bean

data class KeyWordsBean (
    val id: String?,
    val name: String?,
    val pid: String?,
    val code:String?,
    val tagTypeId:String?
)
