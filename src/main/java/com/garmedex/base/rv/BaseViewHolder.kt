/*
 * Base holder that exposes itemView as the Kotlin Android Extensions container, so synthetic view
 * lookups resolve against it; subclasses bind data themselves.
 */
package com.garmedex.base.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

abstract class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    LayoutContainer {

    override val containerView: View
        get() = itemView

    abstract fun bindData(obj: Any?)

}
