/*
 * Holds one caption style tile's id, icon, label and selection flag.
 */
package com.pelnedex.business.view.material

data class CaptionStyle(
    val id: Int,
    val iconRes: Int,
    val iconName: String,
    var select: Boolean)
