/*
 * Binds platform entries, each with one nested row per account, and lets the user pick one account
 * per platform. convert sets the logo and label, rebuilds the inner rows and marks the row whose
 * authorId equals selectedAuthorId. Tapping a row stores that authorId in the item and rebinds
 * this position so the mark moves, then calls mediaSelect. The choice lives in the bean, so
 * ConfirmMediaAccountDialog shows it when given the same list.
 */
package com.garmedex.aivideo.register

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garmedex.aivideo.R
import com.garmedex.user.bean.ConfirmMediaListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MediaAccountAdapter : BaseQuickAdapter<ConfirmMediaListBean, BaseViewHolder>(
    R.layout.item_confirm_media_account, null
) {

    /**
     * Called after each account tap, once the item has been updated and rebound.
     */
    var mediaSelect: (() -> Unit)? = null

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun convert(holder: BaseViewHolder, item: ConfirmMediaListBean) {
        val logoImg = holder.getView<ImageView>(R.id.iv_logo)
        when (item.platform) {
            1 -> {
                logoImg.setImageResource(R.mipmap.icon_my_video_dy)

                holder.setText(R.id.tv_platform, "抖音")
            }
            2 -> {
                logoImg.setImageResource(R.mipmap.icon_my_video_ks)

                holder.setText(R.id.tv_platform, "快手")
            }
            3 -> {
                logoImg.setImageResource(R.mipmap.icon_my_video_dcd)

                holder.setText(R.id.tv_platform, "懂车帝")
            }
        }
        val contentList = holder.getView<LinearLayout>(R.id.ll_media_list)
        // Views are recycled, so the previous item's account rows are removed before this item's
        // rows are added.
        contentList.removeAllViews()

        item.accountList.forEach {
            val itemView = inflater.inflate(R.layout.item_media_account, contentList, false)
            contentList.addView(itemView)
            val nameTxt = itemView.findViewById<TextView>(R.id.tv_name)
            val idTxt = itemView.findViewById<TextView>(R.id.tv_id)
            val selectImg = itemView.findViewById<ImageView>(R.id.iv_selector)

            nameTxt.text = it.nickname
            if (it.code.isNullOrEmpty()) {
                idTxt.text = "ID:${it.authorId}"
            } else {
                idTxt.text = "账号:${it.code}"
            }
            selectImg.isSelected = item.selectedAuthorId == it.authorId

            itemView.setOnClickListener { _ ->
                item.selectedAuthorId = it.authorId

                // layoutPosition is read when the tap happens, so the holder's current position is
                // the one rebound.
                this.notifyItemChanged(holder.layoutPosition)

                mediaSelect?.invoke()
            }
        }
    }
}
