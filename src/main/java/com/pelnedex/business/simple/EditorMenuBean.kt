/*
 * Holds one menu entry for EditorMenuAdapter; a null isEnable counts as enabled there.
 */
package com.pelnedex.business.simple

data class EditorMenuBean(
        val id: Int,
        val name: String,
        var imgResId: Int,
        var unableImgResId: Int,
        var isEnable: Boolean? = true, //默认能用

        )
