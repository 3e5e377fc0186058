/*
 * Zero-argument callback whose invocation has no effect, for places where an action must be
 * supplied.
 */
package com.garmedex.aivideo.activity

internal object BackDialogNoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
