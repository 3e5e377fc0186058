package com.garmedex.common.utils

import android.content.Context
import android.widget.Toast

/** Short toast of [text] on [context]; nothing for a null context or an empty text. */
fun toast(text: String?, context: Context?) {
    if (context == null || text.isNullOrEmpty()) return
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
