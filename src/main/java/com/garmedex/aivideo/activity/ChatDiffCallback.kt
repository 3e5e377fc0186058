package com.garmedex.aivideo.activity

import androidx.recyclerview.widget.DiffUtil
import com.garmedex.aivideo.bean.PrivateChatBean

/** Chat messages are the same message when their ids match, and unchanged when the whole bean is equal. */
class ChatDiffCallback(
    private val oldDatas: List<PrivateChatBean>,
    private val newDatas: List<PrivateChatBean>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldDatas.size

    override fun getNewListSize(): Int = newDatas.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldDatas[oldItemPosition].id == newDatas[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldDatas[oldItemPosition] == newDatas[newItemPosition]
}
