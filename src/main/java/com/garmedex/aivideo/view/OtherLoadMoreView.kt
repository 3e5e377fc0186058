package com.garmedex.aivideo.view

import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.loadmore.LoadMoreView

/** The load-more row of the rank and other paged lists. */
class OtherLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.load_more_view

    override fun getLoadingViewId(): Int = R.id.loading_layout

    override fun getLoadFailViewId(): Int = R.id.loading_error

    override fun getLoadEndViewId(): Int = R.id.loading_end
}
