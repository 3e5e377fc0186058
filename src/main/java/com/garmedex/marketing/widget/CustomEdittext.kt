/*
 * Subclass of AppCompatEditText that sets pasteState when the user picks Paste from the text
 * context menu, then lets the normal menu handling run.
 */
package com.garmedex.marketing.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class CustomEdittext : AppCompatEditText {

    /**
     * Only ever set to true here and never reset, so callers must clear it themselves after
     * reading it.
     */
    var pasteState = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            pasteState = true
        }
        return super.onTextContextMenuItem(id)
    }
}
