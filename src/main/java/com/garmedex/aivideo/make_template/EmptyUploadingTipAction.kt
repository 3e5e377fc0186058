/*
 * Does nothing when invoked; it fills a Function0 slot where no action is wanted.
 */
package com.garmedex.aivideo.make_template

internal object EmptyUploadingTipAction : Function0<Unit> {
    
    override fun invoke() {
    }

}
