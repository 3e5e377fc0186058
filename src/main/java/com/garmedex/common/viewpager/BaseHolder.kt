/*
 * Recycler view holder that looks up its photo view once, at creation, so binding code can reuse
 * it.
 */
package com.garmedex.common.viewpager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.R

class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val photoView = itemView.findViewById<CustomPhotoView>(R.id.photo_show_view)
}
