package com.garmedex.aivideo.util

import android.content.Context
import android.view.View
import com.garmedex.common.utils.KeyboardUtil

/** Shows or hides the soft keyboard for a view. */
object SoftInputUtils {
    fun showSoftInput(context: Context, view: View) = KeyboardUtil.openKeyboard(view)

    fun hideSoftInput(context: Context, view: View) = KeyboardUtil.closeKeyboard(view)
}
