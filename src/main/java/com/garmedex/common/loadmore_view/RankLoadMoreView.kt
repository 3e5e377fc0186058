/*
 * Provides a load-more footer inflated from its own layout. It looks up the four state views by
 * the same ids as OtherLoadMoreView and never customizes the end view.
 */
package com.garmedex.common.loadmore_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.garmedex.common.R
import com.garmedex.common.databinding.LoadMoreViewPaddingBottom52Binding
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RankLoadMoreView : BaseLoadMoreView() {
    /**
     * The inflated layout must define loading_layout, loading_complete, loading_end and
     * loading_error, because every getter below looks them up in it.
     */
    override fun getRootView(parent: ViewGroup): View {
        val viewBinding = DataBindingUtil.inflate<LoadMoreViewPaddingBottom52Binding>(
            LayoutInflater.from(parent.context),
            R.layout.load_more_view_padding_bottom_52,
            parent,
            false
        )
        return viewBinding.getRoot()
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_layout)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_complete)
    }

    /**
     * Returned unchanged, so the end text always comes from the layout.
     */
    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_end)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_error)
    }
}
