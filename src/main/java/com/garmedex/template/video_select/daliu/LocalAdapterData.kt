/*
 * Pairs an integer type tag with an arbitrary nullable entity.
 */
package com.garmedex.template.video_select.daliu

data class LocalAdapterData(val type: Int, val entity: Any?)
