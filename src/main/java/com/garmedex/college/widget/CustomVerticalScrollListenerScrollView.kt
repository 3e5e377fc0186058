/*
 * A NestedScrollView subclass that only forwards the three standard view constructors to its
 * parent, adding no behaviour of its own.
 */
package com.garmedex.college.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class CustomVerticalScrollListenerScrollView : NestedScrollView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
