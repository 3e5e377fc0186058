/*
 * Orders drafts newest first: comparing o2 before o1 reverses lastModifyTime order, so a draft at
 * 200 sorts ahead of one at 100.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.LocalDraftBean

/**
 * 按最后修改时间降序排序
 */
internal class AftLocalDraftDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as LocalDraftBean).lastModifyTime, (o1 as LocalDraftBean).lastModifyTime)
    }
}
