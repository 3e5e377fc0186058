package com.garmedex.common.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText

/**
 * Soft-keyboard helpers: a listener told when the keyboard opens or closes (with its height), and
 * showing the keyboard for an EditText.
 */
object QMUIKeyboardHelper {
    /** More than this share of the screen hidden at the bottom counts as an open keyboard. */
    private const val KEYBOARD_RATIO = 0.15

    @JvmStatic
    fun setVisibilityEventListener(activity: Activity, listener: (isOpen: Boolean, keyboardHeight: Int) -> Unit) {
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        var wasOpen = false
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                root.getWindowVisibleDisplayFrame(rect)
                val screenHeight = root.rootView.height
                val heightDiff = screenHeight - rect.bottom
                val isOpen = heightDiff > screenHeight * KEYBOARD_RATIO
                if (isOpen != wasOpen) {
                    wasOpen = isOpen
                    listener(isOpen, if (isOpen) heightDiff else 0)
                }
            }
        })
    }

    @JvmStatic
    fun showKeyboard(editText: EditText, delay: Boolean) {
        editText.requestFocus()
        if (delay) editText.postDelayed({ KeyboardUtil.openKeyboard(editText) }, 200) else KeyboardUtil.openKeyboard(editText)
    }
}
