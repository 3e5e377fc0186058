/*
 * Shows a fixed footer row inflated from item_no_more, and ignores any item passed to setData.
 */
package com.garmedex.base.rv

import android.content.Context
import android.widget.LinearLayout

import com.garmedex.base.R

class NoMoreItemView<T>(context: Context) : LinearLayout(context), ICustomView<T> {

    init {
        inflate(context, R.layout.item_no_more, this)
    }
    
    override fun setData(data: T) {
    }

}
