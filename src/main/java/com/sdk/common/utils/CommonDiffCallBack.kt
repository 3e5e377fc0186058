/*
 * Adapts two lists and two caller-supplied comparison lambdas to DiffUtil.Callback, so DiffUtil
 * can compare lists of any item type without a per-type callback subclass. Each position-based
 * callback looks up the old and new items and passes them to the matching lambda.
 */
package com.sdk.common.utils

import androidx.recyclerview.widget.DiffUtil

class CommonDiffCallBack<J> (val oldDatas: List<J>, val newDatas: List<J>,
                             val areItemsTheSame : ((o: J, n: J) -> Boolean),
                             val areContentsTheSame:((o: J, n: J) -> Boolean)) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldDatas.size

    override fun getNewListSize(): Int = newDatas.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame.invoke(oldDatas.get(oldItemPosition), newDatas.get(newItemPosition))
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame.invoke(oldDatas.get(oldItemPosition), newDatas.get(newItemPosition))
    }
}
