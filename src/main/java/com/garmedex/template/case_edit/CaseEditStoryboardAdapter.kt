/*
 * Binds storyboard thumbnails for a case template: position 0 is a sample or commentary slot, and
 * later positions are numbered storyboards. One selected index, mSelectedPosition, drives cover
 * size, outline and colors. setSelect changes it and sends a "scale" payload, so onBindViewHolder
 * resizes only the old and new rows instead of rerunning convert. A "cache" payload refreshes just
 * the shot markers after draftList changes. The partial paths repeat the color rules of convert
 * and convertStoryboardUi, so both must be edited together.
 */
package com.garmedex.template.case_edit

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garmedex.common.utils.getDp
import com.garmedex.template.R
import com.galrarel.meishe.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Describe: 作品模版分镜列表adapter
 */
class CaseEditStoryboardAdapter :
    BaseQuickAdapter<CaseStoryboardBean, BaseViewHolder>(R.layout.item_case_storyboard) {
    /**
     * Index of the highlighted row; -1 means none is selected until setSelect is called.
     */
    private var mSelectedPosition = -1

    /**
     * Loaded once on first use and shared by whichever row is selected.
     */
    private val mSelectedForeground by lazy {
        context.getDrawable(R.drawable.shape_foreground_stroke_ffe52a_corner_8dp)
    }

    override fun convert(holder: BaseViewHolder, item: CaseStoryboardBean) {
        val ivCover = holder.getView<ImageView>(R.id.iv_storyboard_cover)
        val convertAuthCover = item.cover
        GlideUtils.loadImage(convertAuthCover, ivCover, 8)

        val layoutPosition = holder.layoutPosition

        val layoutParams = ivCover.layoutParams

        // The selected cover grows from 45x79 dp to 50x90 dp and gets the outline. Other rows
        // clear the outline, because holders are recycled.
        if (layoutPosition == mSelectedPosition) {
            layoutParams.width = getDp(50)
            layoutParams.height = getDp(90)
            ivCover.foreground = mSelectedForeground
        } else {
            layoutParams.width = getDp(45)
            layoutParams.height = getDp(79)
            ivCover.foreground = null
        }
        ivCover.layoutParams = layoutParams

        // Position 0 is always the sample or commentary slot, never a numbered storyboard.
        if (layoutPosition == 0) {
            convertSampleUi(holder, item)
        } else {
            convertStoryboardUi(holder, item, layoutPosition == mSelectedPosition)
        }
    }

    private fun convertStoryboardUi(
        holder: BaseViewHolder,
        item: CaseStoryboardBean,
        isSelected: Boolean,
    ) {
        val flLock = holder.getView<FrameLayout>(R.id.fl_lock)
        val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
        val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)
        val vDot = holder.getView<View>(R.id.v_dot)

        val storyboardUnlockState = item.storyboardUnlockState
        // Only is_locked 2 with storyboardUnlockState 0 shows the lock. Every other case falls
        // back to whether draftList has entries.
        when (item.is_locked) {
            2 ->
                if (storyboardUnlockState == 0) {
                    // 后端返回未解锁，显示锁
                    flLock.visibility = View.VISIBLE

                    ivAlreadyShot.visibility = View.GONE

                    vDot.visibility = View.INVISIBLE

                    tvName.setTextColor(context.getColor(R.color.white_a80))
                } else {
                    // 后端返回已解锁，直接显示能否拍摄
                    flLock.visibility = View.GONE

                    if (item.draftList.isNullOrEmpty()) {
                        ivAlreadyShot.visibility = View.GONE
                        vDot.visibility = View.INVISIBLE
                        tvName.setTextColor(context.getColor(R.color.white_a40))
                    } else {
                        ivAlreadyShot.visibility = View.VISIBLE
                        vDot.visibility = View.VISIBLE
                        tvName.setTextColor(context.getColor(R.color.white_a0))
                    }
                }
            else -> {
                // 未上锁的分镜，直接显示能否拍摄
                flLock.visibility = View.GONE

                if (item.draftList.isNullOrEmpty()) {
                    ivAlreadyShot.visibility = View.GONE
                    vDot.visibility = View.INVISIBLE
                    tvName.setTextColor(context.getColor(R.color.white_a40))
                } else {
                    ivAlreadyShot.visibility = View.VISIBLE
                    vDot.visibility = View.VISIBLE
                    tvName.setTextColor(context.getColor(R.color.white_a0))
                }
            }
        }

        // Selection is applied last, so its yellow text overrides the lock and draft colors chosen
        // above.
        if (isSelected) {
            tvName.setTextColor(context.getColor(R.color.color_FFE52A))
            vDot.setBackgroundResource(R.drawable.dot_yellow)
        } else {
            vDot.setBackgroundResource(R.drawable.dot_white)
        }

        val layoutPosition = holder.layoutPosition

        // The layout position is used directly, so the first storyboard, at position 1, reads 分镜1
        // because position 0 is the sample.
        tvName.text = "分镜${layoutPosition}"
    }

    private fun convertSampleUi(holder: BaseViewHolder, item: CaseStoryboardBean) {
        val flLock = holder.getView<FrameLayout>(R.id.fl_lock)
        val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
        val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)

        tvName.setTextColor(context.getColor(R.color.white_a40))

        val vDot = holder.getView<View>(R.id.v_dot)
        vDot.visibility = View.INVISIBLE

        flLock.visibility = View.GONE
        ivAlreadyShot.visibility = View.GONE

        // A non-empty teachUrl labels the first slot 解说; a null or empty one labels it 样片.
        tvName.text = if (item.teachUrl.isNullOrEmpty()) "样片" else "解说"
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Only the first payload is read, and it is expected to be a String tag. An unrecognised
        // tag leaves the row untouched, and an empty payload list falls back to a full convert.
        if (payloads.isNotEmpty()) {
            val payload = payloads[0] as String
            if (payload == "scale") {
                val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)
                val vDot = holder.getView<View>(R.id.v_dot)
                val ivCover = holder.getView<ImageView>(R.id.iv_storyboard_cover)
                val layoutParams = ivCover.layoutParams
                // Repeats the sizing and color rules of convert without reloading the cover image.
                // For example, deselecting storyboard 3 with no drafts shrinks it to 45x79 dp and
                // sets white_a40.
                if (position == mSelectedPosition) {
                    layoutParams.width = getDp(50)
                    layoutParams.height = getDp(90)
                    ivCover.foreground = mSelectedForeground
                    tvName.setTextColor(context.getColor(R.color.color_FFE52A))
                    vDot.setBackgroundResource(R.drawable.dot_yellow)
                } else {
                    layoutParams.width = getDp(45)
                    layoutParams.height = getDp(79)
                    ivCover.foreground = null
                    vDot.setBackgroundResource(R.drawable.dot_white)
                    val item = getItem(position)

                    if (position == 0) {
                        tvName.setTextColor(context.getColor(R.color.white_a40))
                    } else {
                        if (item.is_locked == 2 && item.storyboardUnlockState == 0) {
                            tvName.setTextColor(context.getColor(R.color.white_a80))
                        } else {
                            if (item.draftList.isNullOrEmpty()) {
                                tvName.setTextColor(context.getColor(R.color.white_a40))
                            } else {
                                tvName.setTextColor(context.getColor(R.color.white_a0))
                            }
                        }
                    }
                }
                ivCover.layoutParams = layoutParams
            } else if (payload == "cache") {
                // Only toggles the shot icon and dot from draftList; the text color is left as it
                // is.
                val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
                val item = getItem(position)
                if (item.draftList.isNullOrEmpty()) {
                    ivAlreadyShot.visibility = View.GONE
                    holder.getView<View>(R.id.v_dot).visibility = View.INVISIBLE
                } else {
                    ivAlreadyShot.visibility = View.VISIBLE
                    holder.getView<View>(R.id.v_dot).visibility = View.VISIBLE
                }
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setSelect(index: Int) {
        // The same index means nothing changes, so no rows are notified.
        if (index == mSelectedPosition) return
        val preIndex = mSelectedPosition
        mSelectedPosition = index
        // Both the old and new rows go through the "scale" payload path. For example, moving from
        // 2 to 3 shrinks row 2 and enlarges row 3.
        notifyItemChanged(preIndex, "scale")
        notifyItemChanged(mSelectedPosition, "scale")
    }

    fun getSelectedPosition() = mSelectedPosition

    fun getItemById(id: String?): CaseStoryboardBean? {
        // Linear scan that returns the first item whose id equals the argument, or null when none
        // matches.
        for (i in data) {
            if (i.id == id) return i
        }
        return null
    }
}
