/*
 * Wraps an ICustomView that must also be a View, and passes each bound item to it.
 */
package com.garmedex.base.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseHolderRv<T>(val view: ICustomView<T>) :
    RecyclerView.ViewHolder(view as View) {
    fun bind(item: T) {
        view.setData(item)
    }
}
