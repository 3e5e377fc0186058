/*
 * Content-equality check for ranking list items. Two items match only when every listed field is
 * equal, including the selected-rank marker. Two nulls compare equal. A null compared with a
 * non-null item also matches if all of that item's listed fields are null.
 */
package com.garmedex.aivideo.fragment

import com.garmedex.aivideo.bean.ActivityRankingBean

internal object RankItemContentComparator : (ActivityRankingBean?, ActivityRankingBean?) -> Boolean {
    override fun invoke(oldItem: ActivityRankingBean?, newItem: ActivityRankingBean?): Boolean {
        return oldItem?.recordSelectRank == newItem?.recordSelectRank
                && oldItem?.author_id == newItem?.author_id
                && oldItem?.author_nickname == newItem?.author_nickname
                && oldItem?.author_cover == newItem?.author_cover
                && oldItem?.dealer_name == newItem?.dealer_name
                && oldItem?.digg_count == newItem?.digg_count
                && oldItem?.play_count == newItem?.play_count
                && oldItem?.share_count == newItem?.share_count
                && oldItem?.title == newItem?.title
                && oldItem?.url == newItem?.url
                && oldItem?.ranking == newItem?.ranking
    }
}
