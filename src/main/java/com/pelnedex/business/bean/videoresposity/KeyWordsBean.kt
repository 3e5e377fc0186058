/*
 * Keyword tag with nullable id, name, parent id, code and tag type id.
 */
package com.pelnedex.business.bean.videoresposity

data class KeyWordsBean(
    val id: String?,
    val name: String?,
    val pid: String?,
    val code: String?,
    val tagTypeId: String?,
)
