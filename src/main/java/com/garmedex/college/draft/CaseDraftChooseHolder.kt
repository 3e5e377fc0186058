/*
 * Binds one draft cell in the single-choice grid: it loads the draft cover into the cover image
 * and shows the selection overlay only when this holder's position equals the adapter's chosen
 * index.
 */
package com.garmedex.college.draft

import android.view.View
import android.widget.ImageView
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.room.entity.CaseStoryboardCache

class CaseDraftChooseHolder(itemView: View): BaseViewHolder(itemView) {
    /**
     * Left empty because the choose adapter calls the two-argument overload for these holders.
     */
    override fun bindData(obj: Any?) {

    }

    fun bindData(obj: Any?, chooseIndex: Int) {
        obj ?: return
        val data = obj as CaseDraftGroupBean
        data.data?.let {
            it as CaseStoryboardCache
            GlideUtils.loadImage(it.cover, itemView.findViewById<ImageView>(R.id.iv_cover), 16)
            val viewChoose = itemView.findViewById<View>(R.id.view_choose)
            if (chooseIndex == absoluteAdapterPosition) {
                viewChoose.visibility = View.VISIBLE
            } else {
                viewChoose.visibility = View.INVISIBLE
            }
        }
    }
}
