/*
 * Changes the incoming item as a side effect, so the new list carries the current sort, and the
 * result then depends on the bean's equals.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.aivideo.bean.ActivityRankingBean

/**
 * 列表 diff 时的 item 比较：先把当前所选排序同步到新 item，再比较新旧 item 是否相等
 */
internal class RankItemUpdater(
    private val fragment: ActivityDetailsPageFragment
) : (ActivityRankingBean?, ActivityRankingBean?) -> Boolean {
    override fun invoke(oldItem: ActivityRankingBean?, newItem: ActivityRankingBean?): Boolean {
        newItem?.recordSelectRank = fragment.selectRank
        return oldItem == newItem
    }
}
