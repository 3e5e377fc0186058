package com.garmedex.aivideo.util

import com.garmedex.common.utils.dp

/** Even gaps of spaceDp between the cells of a grid of spanCount columns, none at the edges. */
class BaseSpaceItemDecoration(spanCount: Int, spaceDp: Int) : SpaceItemDecoration(spanCount, spaceDp.dp)
