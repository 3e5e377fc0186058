/*
 * Binds study plan items into rows and dims finished rows. It marks the row at position lastIndex
 * + 1 as the last watched one, with a green background and a "上次观看" suffix. setLastIndex moves
 * that mark and refreshes only the old and new rows. setDefChooseIndex sets the mark without
 * refreshing any row.
 */
package com.garmedex.college.plan

import android.graphics.Color
import android.view.View
import com.garmedex.college.R
import com.garmedex.common.utils.StringUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlanDetailAdapter(data: MutableList<PlanDetailItem>?) :
    BaseQuickAdapter<PlanDetailItem, BaseViewHolder>(R.layout.item_plan_detail,data) {

    /**
     * Indexed by item.type - 1, so types 1 to 3 map to these labels; any other type gets an empty
     * label through getOrElse.
     */
    val typeNames = arrayOf("课程", "导拍模板", "教拍")
    /**
     * -1 means no row is marked; the marked row sits at adapter position lastIndex + 1.
     */
    private var lastIndex:Int = -1
    /**
     * Also indexed by type - 1; its fourth icon has no entry in typeNames, so type 4 shows this
     * icon with a blank label.
     */
    val typeResLast = arrayOf(R.mipmap.detail_plan_course_last, R.mipmap.detail_plan_module_last, R.mipmap.detail_plan_still_last,
        R.mipmap.detail_plan_effect_last)

    override fun convert(holder: BaseViewHolder, item: PlanDetailItem) {

        // Example: with lastIndex 2, only the row at position 3 counts as last watched.
        val isLastItem = (lastIndex+1 == holder.bindingAdapterPosition)
        // A row counts as finished only when the lock flag is 1 and the finish date is non-empty.
        val isFinish = item.is_lock==1 && !item.finished_date.isNullOrEmpty()
        var colorName = "#80FFFFFF"      //灰色
        var colorDes  = "#80FFFFFF"      //灰色
        var stateColor = "#45B36B"
        var alpha = 0.2f
        var itemBg = R.drawable.shape_1e1e2c_8dp

        // A null business_time counts as 0, and fractions are truncated before formatting.
        var des = "时长 ${StringUtil.getTimeFromInt2((item.business_time ?: 0.0).toInt())}"

        if(isLastItem) {     //最近一次
            // No-break spaces keep the gap and the suffix from splitting across a line break.
            des+="\u00a0\u00a0\u00a0上次观看"
            itemBg = R.drawable.shape_45b36b_8dp
            stateColor = "#FFFFFF"
        }

        // Rows stay dimmed only when finished and not last watched, so the last watched row always
        // shows at full brightness.
        if(!isFinish || isLastItem) {
            colorName ="#FFFFFF"    //白色
            colorDes  = "#99FFFFFF"
            alpha = 1.0f
        }
        holder.getView<View>(R.id.iv_type).alpha = alpha
        holder.getView<View>(R.id.tv_type).alpha = alpha
        // The lock icon is hidden when the item is clickable, and the state label shows only for
        // finished items.
        holder.setText(R.id.tv_des,des)
            .setText(R.id.tv_name,item.business_name)
            .setText(R.id.tv_type,typeNames.getOrElse(item.type-1) { "" })
            .setImageResource(R.id.iv_type, typeResLast[item.type-1])
            .setTextColor(R.id.tv_name, Color.parseColor(colorName))
            .setTextColor(R.id.tv_des, Color.parseColor(colorDes))
            .setTextColor(R.id.tv_state, Color.parseColor(stateColor))
            .setBackgroundResource(R.id.li,itemBg)
            .setGone(R.id.iv_is_lock,item.isCanOnclick)
            .setGone(R.id.tv_state,!isFinish)
    }

    fun setLastIndex(lastIndex: Int) {
        // Passing the current index again skips the refresh.
        if(this.lastIndex == lastIndex)
            return
        if(this.lastIndex == -1) {
            this.lastIndex = lastIndex
            // There was no earlier mark, so only the new row is redrawn.
            notifyItemChanged(lastIndex + 1)
        }else {
            // The old value is kept so that both the previously marked row and the newly marked
            // row are redrawn.
            val temp  = this.lastIndex
            this.lastIndex = lastIndex
            notifyItemChanged(temp+1)
            notifyItemChanged(lastIndex+1)
        }
    }

    fun setDefChooseIndex(chooseIndex: Int) {
        // Sets the mark without notifying, so rows that are already bound keep their old look
        // until rebound.
        lastIndex = chooseIndex
    }

}
