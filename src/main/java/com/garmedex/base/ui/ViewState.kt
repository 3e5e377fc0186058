/*
 * Contract for screens that attach their ViewModel event observers in onEvent.
 */
package com.garmedex.base.ui

interface ViewState {
    fun onEvent()
}
