package com.garmedex.aivideo.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard that view holds. */
fun hideSoftInput(context: Context, view: View) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses view and shows the soft keyboard for it. */
fun showSoftInput(context: Context, view: View) {
    view.requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun hideSoftInput(fragment: androidx.fragment.app.Fragment, view: View) {
    fragment.context?.let { hideSoftInput(it, view) }
}

fun showSoftInput(fragment: androidx.fragment.app.Fragment, view: View) {
    fragment.context?.let { showSoftInput(it, view) }
}
