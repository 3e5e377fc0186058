/*
 * Opens a FilterTypeDialog seeded with the view model's tag list and its current tag selection.
 * Each time the dialog asks for a count, the chosen tag ids are stored in the view model. The
 * matching material count is then fetched and written into the dialog's count view. Confirming
 * passes the chosen tags to activity.updateSelectTag. Both callbacks are registered before show is
 * called.
 */
package com.pelnedex.business

import android.util.Log
import android.view.View
import com.pelnedex.business.view.FilterTypeDialog
import com.sdk.common.utils.ToastUtils

class FilterClickListener(val activity: CloudBrandVideoSelectActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val filterTypeDialog = FilterTypeDialog(activity)
        filterTypeDialog.setGetCountCallBack { selectedTagIds, tvCount, showTips ->
            activity.mViewModel.setCurrentTagsForVideo(selectedTagIds)
            Log.i(
                "CloudBrandVideoSelectActivity",
                "initView: tagIds:" + selectedTagIds
            )
            activity.mViewModel.getCount {
                // The count arrives as a string, so zero is matched as the text "0". The no-match
                // toast appears only when showTips is true, and any other count cancels a toast
                // still on screen.
                if (it == "0") {
                    if (showTips) {
                        ToastUtils.showShort("没有找到匹配的素材  修改筛选条件试试")
                    }
                } else {
                    ToastUtils.cancel()
                }
                // If tvCount is null, only the toast handling takes effect.
                tvCount?.text = "( $it 素材 )"
            }
        }
        filterTypeDialog.setSureCallBack { tagIds, tagNames, showTagId, tagColorId, tagSceneId ->
            activity.updateSelectTag(
                tagIds,
                tagNames,
                showTagId,
                tagColorId,
                tagSceneId
            )
        }
        val originalFilterTagVOList =
            activity.mViewModel.generateTagListByFilter()
        filterTypeDialog.show(
            originalFilterTagVOList,
            activity.mViewModel.currentShowTagIdForVideo,
            activity.mViewModel.currentShowTagNameForVideo,
            activity.mViewModel.currentTagColorIdForVideo,
            activity.mViewModel.currentTagSceneIdForVideo
        )
    }
}
