package com.garmedex.aivideo.view

import com.garmedex.aivideo.R
import com.galrarel.meishe.base.third.adpater.loadmore.LoadMoreView

/** The load-more row of the rank lists that sit above the 52dp bottom bar: the load_more_view row with that padding below it. */
class RankLoadMoreView : LoadMoreView() {
    override fun getLayoutId(): Int = R.layout.load_more_view_padding_bottom_52

    override fun getLoadingViewId(): Int = R.id.loading_layout

    override fun getLoadFailViewId(): Int = R.id.loading_error

    override fun getLoadEndViewId(): Int = R.id.loading_end
}
