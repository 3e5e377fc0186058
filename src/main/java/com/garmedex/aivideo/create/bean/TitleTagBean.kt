/*
 * Pairs a key with a display name; equality compares both.
 */
package com.garmedex.aivideo.create.bean

data class TitleTagBean(val key:String,val name:String)
