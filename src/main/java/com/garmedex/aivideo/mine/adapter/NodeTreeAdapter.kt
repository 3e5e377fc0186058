/*
 * Tree adapter that maps each node class to a view type and registers the providers that draw
 * them. The title and ad-platform providers are added only when status is 0, while
 * AuthorItemProvider is always added. Diffing treats two nodes as the same item, and as having the
 * same contents, only when equals says so.
 */
package com.garmedex.aivideo.mine.adapter

import androidx.recyclerview.widget.DiffUtil

import com.garmedex.aivideo.bean.AdAuthBean
import com.garmedex.aivideo.mine.bean.AuthorItemBean
import com.garmedex.aivideo.mine.bean.AuthorTitleBean
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule

class NodeTreeAdapter(val status: Int?) : BaseNodeAdapter(), LoadMoreModule {

    /**
     * Lazy, so the instance is created on first access, which happens in init when it is
     * registered; the public val lets callers reach that same registered provider.
     */
    val authorItemProvider: AuthorItemProvider by lazy {
        AuthorItemProvider()
    }

    /**
     * Maps AuthorTitleBean to 1, AuthorItemBean to 2, AdAuthBean to 3, and anything else to -2;
     * for example, an AdAuthBean resolves to 3 and is drawn by AdPlatformAuthorListAdapter.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is AuthorTitleBean -> {
                1
            }
            is AuthorItemBean -> {
                2
            }
            is AdAuthBean -> {
                3
            }
            else -> -2
        }
    }

    init {
        if (status == 0) {
            addNodeProvider(AuthorTitleProvider())
            addNodeProvider(AdPlatformAuthorListAdapter())
        }
        addNodeProvider(authorItemProvider)
        setDiffCallback(object : DiffUtil.ItemCallback<BaseNode>() {
            override fun areItemsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areItemsTheSameFun(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: BaseNode, newItem: BaseNode): Boolean {
                return areContentsTheSameFun(oldItem, newItem)
            }
        })
    }

    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
    }

    /**
     * Plain equals, so for data-class nodes any changed field makes DiffUtil treat the node as
     * removed and reinserted.
     */
    fun areItemsTheSameFun(oldItem: BaseNode, newItem: BaseNode): Boolean {
        return oldItem == newItem
    }

    fun areContentsTheSameFun(oldItem: BaseNode, newItem: BaseNode): Boolean {
        return oldItem == newItem
    }
}
