/*
 * Tree node holding an optional AuthBean and optional children; data-class equality compares both
 * fields.
 */
package com.garmedex.aivideo.mine.bean

import com.garmedex.common.bean.AuthBean
import com.chad.library.adapter.base.entity.node.BaseNode

data class AuthorItemBean(val bean: AuthBean?, override val childNode: MutableList<BaseNode>? = null) : BaseNode()
