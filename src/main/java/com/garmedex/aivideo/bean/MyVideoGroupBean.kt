/*
 * Tags an untyped payload with an int type; the body flags stay outside equals and copy.
 */
package com.garmedex.aivideo.bean

data class MyVideoGroupBean(
    val type:Int,
    val data: Any?)

{
    var isChecked: Boolean = false
    var isEditState = false
}
