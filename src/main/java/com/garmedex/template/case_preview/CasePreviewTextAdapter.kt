/*
 * Binds each NvsTimelineCaption's text into a row and keeps one selected row in clickToShowEdit. A
 * first tap on a row selects it and reports its position to itemViewClickListener. A tap on the
 * row that is already selected goes to editClickListener with the caption instead. The edit_layout
 * visibility is set only while a row is being bound.
 */
package com.garmedex.template.case_preview

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garmedex.template.R
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.meicam.sdk.NvsTimelineCaption

class CasePreviewTextAdapter :
    BaseQuickAdapter<NvsTimelineCaption, BaseViewHolder>(R.layout.case_preview_text_item_layout) {
    var itemViewClickListener: ((Int) -> Unit)? = null
    /**
     * -1 means no row is selected, because adapter positions are never negative.
     */
    var clickToShowEdit = -1
    var editClickListener: ((Int, NvsTimelineCaption) -> Unit)? = null
    override fun convert(helper: BaseViewHolder, item: NvsTimelineCaption) {
        helper.getView<TextView>(R.id.text_content).text = item.text

        helper.itemView.setOnClickListener {
            // For example, with row 2 selected, tapping row 2 opens the editor and tapping row 5
            // moves the selection to 5.
            if (helper.absoluteAdapterPosition == clickToShowEdit) {
                editClickListener?.invoke(helper.absoluteAdapterPosition, item)
            } else {
                clickToShowEdit = helper.absoluteAdapterPosition
                itemViewClickListener?.invoke(helper.absoluteAdapterPosition)
            }
        }

        if (helper.absoluteAdapterPosition == clickToShowEdit) {
            helper.getView<ConstraintLayout>(R.id.edit_layout).visibility = View.VISIBLE
        } else {
            helper.getView<ConstraintLayout>(R.id.edit_layout).visibility = View.GONE
        }
    }

}
