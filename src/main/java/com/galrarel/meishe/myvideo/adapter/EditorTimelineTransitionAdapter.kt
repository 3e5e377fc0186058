package com.galrarel.meishe.myvideo.adapter

import android.widget.ImageView
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.sdk.business.R

/**
 * The transition marks between the clips of the timeline, one per junction. A junction with a
 * transition (transitionType not 0) shows its mark selected.
 */
class EditorTimelineTransitionAdapter :
    BaseQuickAdapter<EditorTimelineTransitionAdapter.TransitionData, BaseViewHolder>(R.layout.mytimeline_editor_trans_layout) {

    /** The transition at one junction: its category (0 for none) and name. */
    data class TransitionData(var transitionType: Int = 0, var transitionName: String? = null)

    override fun convert(helper: BaseViewHolder, item: TransitionData) {
        helper.getView<ImageView>(R.id.editor_thumbnail_trans_view).isSelected = item.transitionType != 0
    }
}
