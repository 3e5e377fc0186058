/*
 * Each invoke builds a new LinearSpacingItemDecoration, so no RecyclerView shares an instance with
 * another.
 */
package com.garmedex.marketing.main_fragment

import com.garmedex.common.widget.LinearSpacingItemDecoration

object MarketingLinearSpacingDecorationFactory: () -> LinearSpacingItemDecoration {
    override fun invoke(): LinearSpacingItemDecoration {
        return LinearSpacingItemDecoration(10, false, false, false, true)
    }
}
