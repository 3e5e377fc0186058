/*
 * Declares one no-argument callback, onEvent, for implementers to react to an event.
 */
package com.sdk.common.ui

interface ViewState {
    fun onEvent()
}
