/*
 * Holds a date string and a mutable select-all flag.
 */
package com.garmedex.template.video_select.daliu

data class LocalAdapterDate(val date: String, var isSelectAll: Boolean)
