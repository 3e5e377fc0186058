/*
 * Expandable node holding an optional section title and its children; equality compares both
 * fields.
 */
package com.garmedex.aivideo.mine.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

data class AuthorTitleBean(val title: String?, override val childNode: MutableList<BaseNode>?) :
    BaseExpandNode()
