/*
 * Supplies a load-more footer for a BaseRecyclerViewAdapterHelper adapter. getRootView inflates
 * one layout, and the four getters return its loading, complete, end and failure sub-views by id
 * for the base class to switch between. The end view can show text, color and size that a caller
 * sets beforehand with setNoMoreData.
 */
package com.garmedex.common.loadmore_view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garmedex.common.R
import com.garmedex.common.databinding.LoadMoreViewBinding
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OtherLoadMoreView : BaseLoadMoreView() {
    /**
     * All three stay null until setNoMoreData runs, and null means the layout's own value is kept.
     */
    private var noMoreDataText: String? = null
    private var noMoreDataTextColor: Int? = null
    private var noMoreDataTextSize: Float? = null
    /**
     * Only stores the values; they reach the view the next time getLoadEndView runs, so call this
     * before the footer reaches its end state.
     */
    fun setNoMoreData(text: String?, textColor: Int?, textSize: Float?) {
        this.noMoreDataText = text
        noMoreDataTextColor = textColor
        noMoreDataTextSize = textSize
    }

    override fun getRootView(parent: ViewGroup): View {
        val viewBinding = DataBindingUtil.inflate<LoadMoreViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.load_more_view,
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

    override fun getLoadEndView(holder: BaseViewHolder): View {
        val endView = holder.getView<View>(R.id.loading_end)
        // Color and size are applied only together with text. Once applied, passing nulls later
        // does not restore the layout's original values.
        if (noMoreDataText != null) {
            val tvNoMoreData = endView.findViewById<TextView>(R.id.tv_no_more_data)
            tvNoMoreData.setText(noMoreDataText)
            if (noMoreDataTextColor != null) {
                tvNoMoreData.setTextColor(noMoreDataTextColor!!)
            }
            if (noMoreDataTextSize != null) {
                // The Float overload uses scaled-pixel units, so 14f means 14sp.
                tvNoMoreData.setTextSize(noMoreDataTextSize!!)
            }
        }
        return endView
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.loading_error)
    }
}
