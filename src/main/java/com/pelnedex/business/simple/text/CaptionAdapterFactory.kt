/*
 * Supplies a new EditorCaptionAdapter each time the factory is invoked.
 */
package com.pelnedex.business.simple.text

object CaptionAdapterFactory: () -> EditorCaptionAdapter {
    override fun invoke(): EditorCaptionAdapter {
        return EditorCaptionAdapter()
    }
}
