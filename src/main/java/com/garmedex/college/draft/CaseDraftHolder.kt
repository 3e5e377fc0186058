/*
 * Binds one draft cell in the editable grid: it loads the draft cover and sets the overlay and
 * check tag from the bean's edit and checked flags.
 */
package com.garmedex.college.draft

import android.view.View
import android.widget.ImageView
import com.garmedex.base.rv.BaseViewHolder
import com.garmedex.college.R
import com.garmedex.college.bean.CaseDraftGroupBean
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.room.entity.CaseStoryboardCache

class CaseDraftHolder(itemView: View): BaseViewHolder(itemView) {
    override fun bindData(obj: Any?) {
        obj ?: return
        val data = obj as CaseDraftGroupBean
        // When data is null nothing is set, so the recycled view keeps whatever it last showed.
        data.data?.let {
            it as CaseStoryboardCache
            GlideUtils.loadImage(it.cover, itemView.findViewById<ImageView>(R.id.iv_cover), 16)
            val viewChooseBg = itemView.findViewById<View>(R.id.view_choose)
            val viewChooseTag = itemView.findViewById<View>(R.id.view_choose_tag)
            // Outside edit mode both views are hidden; in edit mode the tag is shown, and the
            // overlay plus the on icon mark a checked draft.
            if (data.isEditState) {
                viewChooseTag.visibility = View.VISIBLE
                if (data.isChecked) {
                    viewChooseBg.visibility = View.VISIBLE
                    viewChooseTag.setBackgroundResource(R.drawable.svg_choose_on)
                } else {
                    viewChooseBg.visibility = View.INVISIBLE
                    viewChooseTag.setBackgroundResource(R.drawable.svg_choose_def)
                }
            } else {
                viewChooseBg.visibility = View.INVISIBLE
                viewChooseTag.visibility = View.INVISIBLE
            }
        }
    }
}
