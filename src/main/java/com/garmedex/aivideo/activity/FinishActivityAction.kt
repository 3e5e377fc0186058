/*
 * Callback that closes the given CompileSuccessActivity by calling finish when invoked.
 */
package com.garmedex.aivideo.activity

internal class FinishActivityAction(private val activity: CompileSuccessActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
