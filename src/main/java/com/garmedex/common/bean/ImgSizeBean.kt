/*
 * A plain class, not a data class, so equality compares references rather than resourceId, width
 * and height.
 */
package com.garmedex.common.bean

class ImgSizeBean(val resourceId: Int, val width: Int, val height: Int)
