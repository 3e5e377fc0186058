/*
 * Binds ContestRankPageBean entries into list rows showing author, a time picked by type,
 * one-based position, cover, formatted count and a platform badge. The comparison overrides decide
 * row identity and changed content, and convert fills the views and forwards clicks to
 * itemClickFun.
 */
package com.garmedex.college.adapter

import android.view.View

import com.garmedex.college.R
import com.garmedex.college.bean.ContestRankPageBean
import com.garmedex.college.databinding.MyVideoItemLayoutBinding
import com.garmedex.common.common_page_new_utils.adapter.CommonPageAdapter
import com.garmedex.common.utils.formatNumberAndNumberStyle
import com.garmedex.common.utils.glide.GlideUtils
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyVideoAdapter(
    val type: String
) :
    CommonPageAdapter<ContestRankPageBean, MyVideoItemLayoutBinding>(R.layout.my_video_item_layout) {

    override fun areItemsTheSameFun(
        oldItem: ContestRankPageBean,
        newItem: ContestRankPageBean
    ): Boolean {
        // Row identity needs both awemeId and authorId to match; changes to any other field are
        // left to the content check below.
        return oldItem.awemeId == newItem.awemeId && oldItem.authorId == newItem.authorId
    }

    override fun areContentsTheSameFun(
        oldItem: ContestRankPageBean,
        newItem: ContestRankPageBean
    ): Boolean {
        // Compares every field convert reads plus several it does not, so a change to dealerId or
        // ranking also counts as changed content.
        return oldItem.authorNickName == newItem.authorNickName &&
                oldItem.count == newItem.count &&
                oldItem.cover == newItem.cover &&
                oldItem.dealerId == newItem.dealerId &&
                oldItem.dealerName == newItem.dealerName &&
                oldItem.mtime == newItem.mtime &&
                oldItem.ranking == newItem.ranking &&
                oldItem.roomId == newItem.roomId &&
                oldItem.roomStartTime == newItem.roomStartTime &&
                oldItem.roomStatus == newItem.roomStatus &&
                oldItem.sampleVideo == newItem.sampleVideo &&
                oldItem.title == newItem.title &&
                oldItem.channel == newItem.channel &&
                oldItem.awemePublishTime == newItem.awemePublishTime
    }

    override fun convert(
        holder: BaseDataBindingHolder<MyVideoItemLayoutBinding>,
        item: ContestRankPageBean
    ) {
        holder.dataBinding?.run {
            holder.itemView.run {
                // 点击防抖，防止重复点击
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        // Disables the item view before forwarding the click and re-enables it
                        // 1000 ms later, so taps within that second are dropped.
                        this@run.isClickable = false
                        itemClickFun?.invoke(item)
                        this@run.postDelayed(
                            { this@run.isClickable = true },
                            1000L
                        )
                    }
                })
            }
            userName.text = item.authorNickName
            // Only the exact string "1" shows the publish time; any other type shows the room
            // start time.
            if (type == "1") {
                userCompany.text = item.awemePublishTime
            } else {
                userCompany.text = item.roomStartTime
            }
            // Position text comes from the adapter position, not item.ranking, so the first row
            // reads 1.
            position.text = (holder.bindingAdapterPosition + 1).toString()
            GlideUtils.loadImage(item.cover, workerImg, 4)
            rankNum.text = item.count?.formatNumberAndNumberStyle(true)

            // isDouyin is tested first, so an item matching both shows only the Douyin badge; an
            // item matching neither hides both.
            when {
                item.isDouyin() -> {
                    douyinImg.visibility = View.VISIBLE
                    kuaishouImg.visibility = View.GONE
                }
                item.isKuaiShou() -> {
                    kuaishouImg.visibility = View.VISIBLE
                    douyinImg.visibility = View.GONE
                }
                else -> {
                    douyinImg.visibility = View.GONE
                    kuaishouImg.visibility = View.GONE
                }
            }

        }
    }
}
