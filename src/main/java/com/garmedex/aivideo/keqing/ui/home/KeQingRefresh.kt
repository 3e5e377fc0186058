/*
 * Single callback contract for reloading a screen's data on demand.
 */
package com.garmedex.aivideo.keqing.ui.home

interface KeQingRefresh {
    fun refreshData()
}
