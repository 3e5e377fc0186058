/*
 * Renders AdAuthBean rows (view type 3) for a BaseNodeAdapter tree: the avatar, the name, the
 * "账号：" account line, the advertiser id, and an authorization badge. The badge's background, text
 * color and text are chosen inside the StatusCallBack passed to AdAuthBean.adPlatformAuthor, so
 * the bean picks the branch and convert only supplies the styling. The init block gives a diff
 * callback, built from the two equality helpers, to getAdapter() when that returns non-null.
 */
package com.garmedex.aivideo.mine.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil

import com.garmedex.aivideo.R
import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.common.bean.AuthBean
import com.garmedex.common.widget.HeadView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class AdPlatformAuthorListAdapter : BaseNodeProvider() {

    /**
     * This must stay equal to the value NodeTreeAdapter.getItemType returns for AdAuthBean, or
     * those rows are not routed to this provider.
     */
    override val itemViewType: Int
        get() = 3
    override val layoutId: Int
        get() = R.layout.ad_platform_author_layout

    init {
        getAdapter()?.setDiffCallback(object : DiffUtil.ItemCallback<BaseNode>() {
            override fun areItemsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areItemsTheSameFun(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areContentsTheSameFun(oldItem, newItem)
            }
        })
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // The cast throws ClassCastException for any other node type, so this provider relies on
        // type 3 being mapped only to AdAuthBean.
        val entity = item as AdAuthBean
        helper.getView<HeadView>(R.id.head_img)
            .setHeadUrl(entity.originAvatar)
        helper.getView<TextView>(R.id.name).text = entity.originName
        helper.getView<TextView>(R.id.account).text = "账号：" + entity.advertiserName
        helper.getView<TextView>(R.id.id_tv).text = entity.advertiserId
        // Only isAuthor and noAuthor change the badge, giving "已授权" on a dark background or "未授权"
        // on a white one; authoring and authorInvalid leave the badge views as they were,
        // including on a reused holder.
        entity.adPlatformAuthor(object : AuthBean.StatusCallBack {
            override fun isAuthor() {
                helper.getView<TextView>(R.id.author_status).setBackgroundResource(R.drawable.shape_34333e_12dp)
                helper.getView<TextView>(R.id.author_status).setTextColor(Color.parseColor("#995FFE1B"))
                helper.getView<TextView>(R.id.author_status).text = "已授权"
            }

            override fun noAuthor() {
                helper.getView<TextView>(R.id.author_status).setBackgroundResource(R.drawable.shape_ffffff_12dp)
                helper.getView<TextView>(R.id.author_status).setTextColor(Color.parseColor("#FF1A1A1A"))
                helper.getView<TextView>(R.id.author_status).text = "未授权"
            }

            override fun authoring() {
            }

            override fun authorInvalid() {

            }
        })
    }

    /**
     * Both helpers compare with AdAuthBean's equals, so the identity check and the content check
     * always agree.
     */
    fun areItemsTheSameFun(oldItem: BaseNode, newItem: BaseNode): Boolean {
        val old = oldItem as AdAuthBean
        val new = newItem as AdAuthBean
        return old == new
    }

    fun areContentsTheSameFun(oldItem: BaseNode, newItem: BaseNode): Boolean {
        val old = oldItem as AdAuthBean
        val new = newItem as AdAuthBean
        return old == new
    }
}
