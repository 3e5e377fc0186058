/*
 * Binds each launch-agreement bean to a list row: it shows the delivery period and fee, then a
 * status label and colour picked by the first matching status check on the bean. The change and
 * delete buttons are visible only while the item waits for review. Taps on the row, change and
 * delete each go to a nullable callback, and the control is briefly disabled after a tap. The
 * screen that owns the adapter supplies the two button callbacks through the public properties at
 * the bottom. The inherited itemClickFun handles the row tap.
 */
package com.garmedex.college.adapter

import android.graphics.Color
import android.view.View
import com.garmedex.college.R
import com.garmedex.college.bean.PPHTLaunchAgreementBean
import com.garmedex.college.databinding.PPHTLaunchAgreementItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * The layout id passed to the base adapter fixes the row layout, so its binding class must match
 * the generic binding type.
 */
class PPHTLaunchAgreementAdapter : CommonPageAdapter<PPHTLaunchAgreementBean, PPHTLaunchAgreementItemLayoutBinding>(R.layout.p_p_h_t_launch_agreement_item_layout) {


    /**
     * Whole-bean equality decides both identity and content, so a bean with any changed field
     * counts as a different item, not an updated one.
     */
    override fun areItemsTheSameFun(
        oldItem: PPHTLaunchAgreementBean,
        newItem: PPHTLaunchAgreementBean
    ) = oldItem == newItem

    override fun areContentsTheSameFun(
        oldItem: PPHTLaunchAgreementBean,
        newItem: PPHTLaunchAgreementBean
    ) = oldItem == newItem

    override fun convert(
        holder: BaseDataBindingHolder<PPHTLaunchAgreementItemLayoutBinding>,
        item: PPHTLaunchAgreementBean
    ) {
        holder.dataBinding?.apply {
            // Each click disables the view for a second to swallow repeated taps
            holder.itemView.setOnClickListener {
                holder.itemView.isClickable = false
                // The callback is a safe call, so a tap with no listener set still disables the
                // row for the delay.
                itemClickFun?.invoke(item)
                // Re-enabling is posted on the view, so it runs one second later on the main
                // thread, whatever the callback did.
                holder.itemView.postDelayed({ holder.itemView.isClickable = true }, 1000L)
            }

            // Each "/" in the start and end times becomes "." before they are joined with "-".
            launchDate.text = "${item.deliveryStartTime?.replace("/",".")}-${item.deliveryEndTime?.replace("/",".")}"
            launchPrice.text= "${item.deliveryFee}元"

            // Rows are recycled, so both buttons are hidden on every bind; otherwise a row last
            // bound to a reviewable item would keep showing them.
            changeAgreement.visibility = View.GONE
            deleteAgreement.visibility = View.GONE

            changeAgreement.setOnClickListener {
                changeAgreement.isClickable = false
                changeAgreementListener?.invoke(item)
                changeAgreement.postDelayed({ changeAgreement.isClickable = true }, 1000L)
            }
            deleteAgreement.setOnClickListener {
                deleteAgreement.isClickable = false
                deleteAgreementListener?.invoke(item)
                deleteAgreement.postDelayed({ deleteAgreement.isClickable = true }, 1000L)
            }

            // The checks run in this order and the first true one wins, so an item matching
            // several states shows only the earliest. An item matching none gets the last branch.
            if (item.waitReview()){
                changeAgreement.visibility = View.VISIBLE
                deleteAgreement.visibility = View.VISIBLE
                launchStatus.text="待审核(1个工作日)"
                launchStatus.setTextColor(Color.parseColor("#fffeac74"))
            }else if (item.waitSure()){
                launchStatus.text="待确认(7天内需要完成确定)"
                launchStatus.setTextColor(Color.parseColor("#fffeac74"))
            }else if (item.executing()){
                launchStatus.text="执行中"
                launchStatus.setTextColor(Color.parseColor("#fffeac74"))
            }else if (item.isEnd()){
                launchStatus.text="已结束"
                launchStatus.setTextColor(Color.parseColor("#66feac74"))
            }else{
                launchStatus.text="状态错误"
                launchStatus.setTextColor(Color.parseColor("#66feac74"))
            }

        }
    }

    /**
     * These are null until the host assigns them. While null, taps on the buttons still run the
     * one-second disable but do nothing else.
     */
    var deleteAgreementListener: ((PPHTLaunchAgreementBean) -> Unit)? = null
    var changeAgreementListener: ((PPHTLaunchAgreementBean) -> Unit)? = null

}
