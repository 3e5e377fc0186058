/*
 * Holds one search history entry name and a mutable deletion-mode flag.
 */
package com.garmedex.aivideo.videmodel

data class LocalTemplateSearchHistory(val name: String, var isDeletedMode: Boolean = false)
