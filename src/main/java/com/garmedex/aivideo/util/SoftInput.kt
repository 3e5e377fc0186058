package com.garmedex.aivideo.util

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.garmedex.common.utils.KeyboardUtil

/** Focuses [view] and shows the soft keyboard for it ([owner]: the screen or fragment asking). */
fun showSoftInput(owner: LifecycleOwner, view: View) = KeyboardUtil.openKeyboard(view)

/** Hides the soft keyboard opened for [view]. */
fun hideSoftInput(owner: LifecycleOwner, view: View) = KeyboardUtil.closeKeyboard(view)
