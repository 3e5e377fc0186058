package com.garmedex.common.widget

import android.content.Context
import android.util.AttributeSet

/** A row-wrapping layout for tag views. */
class TagLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AutoNextLineLinearLayout(context, attrs, defStyleAttr)
