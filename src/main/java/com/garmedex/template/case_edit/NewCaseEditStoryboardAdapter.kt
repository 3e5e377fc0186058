/*
 * Binds AftCaseStoryboardBean items to cover thumbnails with a name label, a dot, a lock overlay
 * and a shot marker. Position 0 is drawn as the sample cell and every later position as a numbered
 * storyboard cell. Selection is held only in mSelectedPosition. setSelect changes it and posts a
 * "scale" payload for the old and new rows, and onBindViewHolder handles that payload by resizing
 * and recoloring in place instead of running a full convert. A "cache" payload refreshes only the
 * shot marker and dot from the current draftList.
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
import com.pelnedex.business.bean.template.AftCaseStoryboardBean

class NewCaseEditStoryboardAdapter :
    BaseQuickAdapter<AftCaseStoryboardBean, BaseViewHolder>(R.layout.item_case_storyboard) {

    /**
     * -1 means nothing is selected, so no cell matches it in convert.
     */
    private var mSelectedPosition: Int = -1

    // 选中态描边，用 lazy 只创建一次
    private val mSelectedForeground by lazy {
        context.getDrawable(R.drawable.shape_foreground_stroke_ffe52a_corner_8dp)
    }

    override fun convert(holder: BaseViewHolder, item: AftCaseStoryboardBean) {
        // Selection is compared by layout position, so it follows the cell's place in the list,
        // not the item's id.
        val position = holder.layoutPosition
        val isSelected = position == mSelectedPosition

        //图片
        val ivCover = holder.getView<ImageView>(R.id.iv_storyboard_cover)
        GlideUtils.loadImage(item.cover, ivCover, 8)

        // 更新图片的布局参数
        val layoutParams = ivCover.layoutParams
        // The selected cover is 50x90 dp with the yellow stroke, and the others are 45x79 dp with
        // no foreground. Both branches set every value because recycled holders keep the previous
        // cell's state.
        if (isSelected) {
            layoutParams.width = getDp(50)
            layoutParams.height = getDp(90)
            ivCover.foreground = mSelectedForeground
        } else {
            layoutParams.width = getDp(45)
            layoutParams.height = getDp(79)
            ivCover.foreground = null  // 清除描边
        }
        ivCover.layoutParams = layoutParams

        //分镜UI
        if (position == 0) {
            // Position 0 always takes the sample styling whatever the item's fields hold.
            convertSampleUi(holder, item)
        } else {
            convertStoryboardUi(holder, item, isSelected)
        }
    }

    private fun convertStoryboardUi(
        holder: BaseViewHolder,
        item: AftCaseStoryboardBean,
        isSelected: Boolean
    ) {
        val flLock = holder.getView<FrameLayout>(R.id.fl_lock)
        val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
        // The label is the fixed prefix plus the layout position, so the storyboard at position 1
        // is numbered 1, since position 0 is the sample.
        val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)
        val vDot = holder.getView<View>(R.id.v_dot)
        // A cell is locked when is_locked equals 2 and the stored unlock state is still 0. Any
        // other combination shows it as open.
        val unlockState = with(AftCaseStoryboardBeanExtension) { item.getStoryboardUnlockState() }

        when {
            // 加锁 且 未解锁
            item.is_locked == 2 && unlockState==0 -> {
                flLock.visibility = View.VISIBLE
                ivAlreadyShot.visibility = View.GONE
                vDot.visibility = View.INVISIBLE
                tvName.setTextColor(context.getColor(R.color.white_a80))
            }
            // 解锁 或者 免费
            else -> {
                flLock.visibility = View.GONE
                // 是否拍摄过
                if (item.draftList.isNullOrEmpty()) {
                    // An open cell counts as shot when draftList has at least one entry, which
                    // shows the marker and dot and brightens the name.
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

        // 叠加选中态样式
        if (isSelected) {
            // This runs after the when block, so a selected cell's yellow name replaces the lock
            // or shot color just set.
            tvName.setTextColor(context.getColor(R.color.color_FFE52A))
            vDot.setBackgroundResource(R.drawable.dot_yellow)
        } else {
            vDot.setBackgroundResource(R.drawable.dot_white)
        }

        //用位置算
        tvName.text = "分镜${holder.layoutPosition}"
    }

    private fun convertSampleUi(holder: BaseViewHolder, item: AftCaseStoryboardBean) {
        val flLock = holder.getView<FrameLayout>(R.id.fl_lock)
        val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
        val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)
        tvName.setTextColor(context.getColor(R.color.white_a40))
        holder.getView<View>(R.id.v_dot).visibility = View.INVISIBLE
        flLock.visibility = View.GONE
        ivAlreadyShot.visibility = View.GONE
        // The sample cell's label depends on whether teachUrl is null or empty. It never shows the
        // lock, shot marker or dot.
        tvName.text = if (item.teachUrl.isNullOrEmpty()) "样片" else "解说"
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and it must be a String. A tag other than "scale" or
            // "cache" changes nothing.
            val tag = payloads[0] as String
            val tvName = holder.getView<TextView>(R.id.tv_storyboard_name)
            val vDot = holder.getView<View>(R.id.v_dot)
            when (tag) {
                "scale" -> {
                    val ivCover = holder.getView<ImageView>(R.id.iv_storyboard_cover)
                    // 直接修改 ImageView 的布局参数
                    val layoutParams = ivCover.layoutParams
                    // Repeats convert's size and stroke rules for the old and new selection
                    // without reloading the cover.
                    if (position == mSelectedPosition) {
                        // 放大效果
                        layoutParams.width = getDp(50)
                        layoutParams.height = getDp(90)
                        ivCover.foreground = mSelectedForeground
                        tvName.setTextColor(context.getColor(R.color.color_FFE52A))
                        vDot.setBackgroundResource(R.drawable.dot_yellow)
                    } else {
                        // 恢复原状
                        layoutParams.width = getDp(45)
                        layoutParams.height = getDp(79)
                        ivCover.foreground = null
                        vDot.setBackgroundResource(R.drawable.dot_white)
                        // 重置 text color
                        val item = getItem(position)
                        // The name color of an unselected cell is rebuilt with the same sample,
                        // locked and shot rules as the full bind.
                        if (position == 0) {
                            tvName.setTextColor(context.getColor(R.color.white_a40))  // 恢复默认颜色
                        } else {
                            val unlockState = with(AftCaseStoryboardBeanExtension) { item.getStoryboardUnlockState() }
                            if (item.is_locked == 2 && unlockState == 0) {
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
                }

                "cache" -> {
                    val ivAlreadyShot = holder.getView<ImageView>(R.id.iv_already_shot)
                    // Only the marker and dot are refreshed here. The name keeps whatever color
                    // the last full or scale bind set.
                    val item = getItem(position)
                    // 更新拍摄状态
                    if (item.draftList.isNullOrEmpty()) {
                        ivAlreadyShot.visibility = View.GONE
                        vDot.visibility = View.INVISIBLE
                    } else {
                        ivAlreadyShot.visibility = View.VISIBLE
                        vDot.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // Without payloads, the base adapter runs the full bind, which ends in convert.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    fun setSelect(index: Int) {
        // Reselecting the current index returns early and posts no updates.
        if (index == mSelectedPosition) return

        // The old index is kept so that only the previously and newly selected rows get a "scale"
        // rebind.
        val preIndex = mSelectedPosition
        mSelectedPosition = index
        // 只更新需要改变的两个位置
        notifyItemChanged(preIndex, "scale")
        notifyItemChanged(mSelectedPosition, "scale")
    }

    fun getSelectedPosition(): Int = mSelectedPosition

    fun getItemById(id: String?): AftCaseStoryboardBean? {
        // A linear scan returns the first item whose id equals the argument, or null if none
        // matches. A null argument matches the first item whose id is null.
        data.forEach {
            if (it.id == id) return it
        }
        return null
    }

}
