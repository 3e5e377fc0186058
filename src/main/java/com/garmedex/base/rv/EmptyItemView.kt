/*
 * Placeholder row that inflates the shared empty layout into itself and ignores any data bound to
 * it.
 */
package com.garmedex.base.rv

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.garmedex.base.R

class EmptyItemView<T> constructor(context: Context) : LinearLayout(context), ICustomView<T> {

    override fun setData(data: T) {

    }

    init {
        View.inflate(context, R.layout.common_empty_view, this)
    }

}
