/*
 * Immutable holder of nullable id, cover, jumpUrl, resourceId and title strings.
 */
package com.garmedex.template.bean

data class MakeTemplateTopData(val id: kotlin.String?, val cover: kotlin.String?, val jumpUrl: kotlin.String?, val resourceId: String?, val title: String?)
