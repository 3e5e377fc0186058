/*
 * Binds one fan entry: a formatted time, nickname, optional city, avatar, a badge and, when tags
 * exist, a nested TagAdapter. That tag list is laid out left to right by a FlexboxLayoutManager.
 */
package com.garmedex.marketing.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garmedex.common.utils.convertCommentTime
import com.garmedex.common.utils.glide.GlideUtils
import com.garmedex.marketing.R
import com.garmedex.marketing.bean.FanSListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class TaskMoreAdapter(data: MutableList<FanSListBean>?) :
    BaseQuickAdapter<FanSListBean, BaseViewHolder>(R.layout.item_exlistview_child_fans, data) {

    override fun convert(holder: BaseViewHolder, item: FanSListBean) {
        var ctime = item.ctime.orEmpty()
        // For example, a 16-character time becomes 19 characters before formatting. A null ctime
        // becomes just ":00".
        if (ctime.length < 18) {
            ctime += ":00"
        }
        holder.setText(R.id.tvDate, ctime.convertCommentTime())
            .setText(R.id.tvName, item.fans_nickname.orEmpty())
            .setText(R.id.city, item.address?.city_name)
            .setVisible(R.id.city, item.address?.city_name.isNullOrEmpty().not())

        val ivHeader: ImageView = holder.getView(R.id.iv_header)
        val ivFans: ImageView = holder.getView(R.id.ivFans)
        GlideUtils.loadSimple(ivHeader, url = item.fans_avatar, R.mipmap.head_failed)

        val liTag: RecyclerView = holder.getView(R.id.liTag)
        if (item.fans_tags.isNullOrEmpty()) {
            liTag.visibility = View.GONE
        } else {
            liTag.visibility = View.VISIBLE
            val list = mutableListOf<String>()
            // This is non-null here because of the isNullOrEmpty check above. The tags are copied
            // into a new list for TagAdapter.
            list.addAll(item.fans_tags!!)
            // A new adapter and layout manager are created on every bind of a row that has tags.
            liTag.adapter = TagAdapter(list)
            val lm = FlexboxLayoutManager(context)
            lm.flexDirection = FlexDirection.ROW
            liTag.layoutManager = lm
        }

        // A null is_fans is treated like false and hides the badge.
        if (item.is_fans == true) {
            ivFans.visibility = View.VISIBLE
        } else {
            ivFans.visibility = View.GONE
        }
    }

}
