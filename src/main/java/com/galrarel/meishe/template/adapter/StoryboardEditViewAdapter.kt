/*
 * Binds each PrivateEffectStoryboard to a list row, showing its duration, its lock state, its
 * download progress or a retry prompt, its cover image and a selected or normal background.
 * convert sets visibility in two passes: the lock state first, then the download state, which can
 * show the mask and progress again. changeSelected keeps the selected index and refreshes only the
 * affected rows, so convert redraws their backgrounds. Child click ids are registered on every
 * bind for the host's child click listener.
 */
package com.galrarel.meishe.template.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrarel.meishe.GlideUtils
import com.galrarel.meishe.base.third.adpater.BaseQuickAdapter
import com.galrarel.meishe.base.third.adpater.BaseViewHolder
import com.galrarel.meishe.template.bean.PrivateEffectStoryboard
import com.sdk.business.R
import com.sdk.common.utils.ex.convertSec

class StoryboardEditViewAdapter :
    BaseQuickAdapter<PrivateEffectStoryboard, BaseViewHolder>(R.layout.item_storyboard_edit_view) {

    /**
     * Holds the row being deselected, only so that row can be refreshed.
     */
    private var mPreSelectedPosition = -1

    /**
     * A value of -1 means no row is selected; convert compares it with each holder's
     * layoutPosition.
     */
    var mSelectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: PrivateEffectStoryboard?) {
        item?.let {

            val tvInPoint = helper.getView<TextView>(R.id.tv_inpoint)
            val ivMask = helper.getView<ImageView>(R.id.iv_mask)
            val ivCover = helper.getView<ImageView>(R.id.iv_cover)

            val tv_lock = helper.getView<TextView>(R.id.tv_lock)
            val tvProgress = helper.getView<TextView>(R.id.tv_progress)
            //未锁定
            if (item.is_locked == 0) {
                // Unlocked branch: the mask and lock label are hidden; the follow view's flag
                // depends on whether skill is non-null.
                tvInPoint.setTextColor(Color.parseColor("#9B9B9B"))

                ivMask.visibility = View.GONE
                tvProgress.visibility = View.GONE

                helper.setGone(R.id.tv_upload, true)
                helper.setGone(R.id.tv_camera, true)
                helper.setGone(R.id.tv_follow, item.skill != null)
                tv_lock.visibility = View.GONE
            } else { //锁定
                // Locked branch: the mask and progress shown here can be changed again by the
                // download-state block below.
                ivMask.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                tvInPoint.setTextColor(Color.parseColor("#4A4A4A"))

                helper.setGone(R.id.tv_upload, false)
                helper.setGone(R.id.tv_camera, false)
                helper.setGone(R.id.tv_follow, false)
                tv_lock.visibility = View.VISIBLE
            }

            // The duration label is outponit minus begin_time, formatted by convertSec.
            helper.setText(R.id.tv_inpoint, (item.outponit - item.begin_time).convertSec())

            //未下载
            if (!item.hasDownload) {
                // Not downloaded: the mask and progress are shown whatever the lock state. A
                // progress of 42 shows "42%" with the mask not clickable; a negative progress
                // shows the retry text and makes the mask clickable.
                ivMask.visibility = View.VISIBLE
                tvProgress.visibility = View.VISIBLE
                if (item.progress >= 0) {
                    tvProgress.text = "${item.progress}%"
                    // Removing the id undoes a mask registration left over from an earlier bind of
                    // this recycled holder.
                    helper.childClickViewIds.remove(R.id.iv_mask)
                } else {
                    tvProgress.text = "重试"
                    helper.addOnClickListener(R.id.iv_mask)
                }
            } else {
                // Downloaded: the mask click is dropped, but the mask keeps the visibility set by
                // the lock branch.
                helper.childClickViewIds.remove(R.id.iv_mask)
                tvProgress.visibility = View.GONE
                // A String cover yields to effect_example when that ends in .jpg or .png; a cover
                // of any other type leaves ivCover unchanged.
                when (item.cover) { //显示封面
                    is String -> {
                        if (item.effect_example.endsWith(".jpg") || item.effect_example.endsWith(".png")) {
                            GlideUtils.loadStoryboardCover(ivCover, item.effect_example)
                        } else {
                            GlideUtils.loadStoryboardCover(ivCover, item.cover as String)
                        }
                    }
                    is Bitmap -> {
                        GlideUtils.loadStoryboardCover(ivCover, item.cover as Bitmap)
                    }
                }
            }

            //根据选中状态设置背景
            val clRoot = helper.getView<ConstraintLayout>(R.id.cl_root)
            if (helper.layoutPosition == mSelectedPosition) { //选中背景
                clRoot.setBackgroundResource(R.drawable.shape_bg_item_template_edit_selected)
            } else {
                clRoot.setBackgroundResource(R.drawable.shape_bg_item_template_edit_normal)
            }

            //条目内控件事件监听
            helper.addOnClickListener(R.id.tv_upload, R.id.tv_camera, R.id.tv_follow)
        }
    }

    /**
     * Tapping the selected row clears the selection; tapping another row moves it. Example: with 2
     * selected, tapping 5 sets pre to 2 and selected to 5 and refreshes both rows; tapping 5 again
     * sets selected to -1 and refreshes row 5.
     */
    fun changeSelected(position: Int) {
        if (mSelectedPosition < 0) {
            mSelectedPosition = position
            notifyItemChanged(position)
        } else {
            if (mSelectedPosition == position) {
                mPreSelectedPosition = mSelectedPosition
                mSelectedPosition = -1
                notifyItemChanged(mPreSelectedPosition)
            } else {
                //取消上次选中的条目
                mPreSelectedPosition = mSelectedPosition
                mSelectedPosition = position
                notifyItemChanged(mPreSelectedPosition)
                notifyItemChanged(mSelectedPosition)
            }
        }
    }

}
