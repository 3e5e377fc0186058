/*
 * Shows a footer row for a paged RecyclerView that follows the load state. It shows a tip while
 * loading and a retry button on error, which calls the retry callback given to the adapter. Layout
 * params make the row full width, and in a staggered grid it spans every column.
 */
package com.garmedex.common.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.garmedex.common.R

class FooterAdapter(val retry: () -> Unit) : LoadStateAdapter<FooterAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // Each text view is visible for exactly one state, so at most one of them shows at a time.
        holder.tvTip.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        holder.tvRetry.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.footer_item, parent, false)
        //这里也可以直接使用DataBinding
        val holder = ViewHolder(view)
        // Set once when the holder is created; it always calls the retry lambda this adapter was
        // built with.
        holder.tvRetry.setOnClickListener {
            retry.invoke()
        }
        // 统一处理parent，这里的parent是RecyclerView
        if (parent is RecyclerView) {
            if (parent.layoutManager is StaggeredGridLayoutManager) {
                val lp =
                    StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Without isFullSpan, the footer would take up just one column of the staggered
                // grid.
                lp.isFullSpan = true
                view.layoutParams = lp
            } else {
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
        return holder
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTip: TextView = itemView.findViewById(R.id.tv_tip)
        val tvRetry: TextView = itemView.findViewById(R.id.tv_retry)
    }
}
