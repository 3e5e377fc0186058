package com.garmedex.aivideo.util

import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/** Counts the lines a TextView's text takes at a given width, before the view is laid out. */
object TextViewLinesUtil {
    fun getTextViewLines(textView: TextView, textViewWidth: Int): Int {
        val width = textViewWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (width <= 0) return 0
        val text = textView.text ?: return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
        return layout.lineCount
    }
}
