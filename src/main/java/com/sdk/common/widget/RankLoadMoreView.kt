/*
 * Supplies the list adapter's load-more footer from the padding-bottom layout: getRootView
 * inflates it through view binding, and each getter returns the child view for loading, complete,
 * end or failed, found by id in the holder built on that root.
 */
package com.sdk.common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sdk.business.R
import com.sdk.common.databinding.LoadMoreViewPaddingBottom52Binding

class RankLoadMoreView : BaseLoadMoreView() {
    override fun getRootView(parent: ViewGroup): View {
        // This layout must contain all four ids used by the getters below, because each getter
        // looks its view up in the holder built on this root.
        return LoadMoreViewPaddingBottom52Binding.inflate(LayoutInflater.from(parent.context), parent, false).root
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_layout)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_complete)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_error)
    }
}
