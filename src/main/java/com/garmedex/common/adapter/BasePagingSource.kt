/*
 * Turns one page-number-keyed API call into a Paging 3 source. Subclasses supply loadData for a
 * page, and load maps its response to a Page with neighbour keys or to an Error. getRefreshKey
 * lets a refresh restart near the scroll position.
 */
package com.garmedex.common.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garmedex.common.bean.CommonException

/**
 * .description：通用的分页数据源
 */

abstract class BasePagingSource<T : Any> : PagingSource<Int, T>(), PagingApiCall<T> {

    companion object {
        /**
         * The page requested when Paging passes no key, as on the first load or when getRefreshKey
         * returns null.
         */
        const val INIT_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val page = state.closestPageToPosition(anchorPosition) ?: return null
        // Refresh restarts from the page before the one nearest the anchor. On page 1 this is
        // null, so load falls back to INIT_PAGE_INDEX.
        val prevPage = page.prevKey
        return prevPage
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: INIT_PAGE_INDEX
        return try {
            val response = loadData(page)
            // Only code 200 counts as success; any other code becomes an Error carrying that code
            // and message.
            return if (response.code == 200) {
                val bean = response.data;
                if (bean != null) {
                    if (!bean.list.isNullOrEmpty()) {
                        // On page 3 of total_page 3 this gives prevKey 2 and nextKey null, so
                        // loading stops at the last page.
                        LoadResult.Page(
                            data = bean.list!!,
                            prevKey = if (page == 1) null else page - 1,
                            nextKey = if (page == bean.total_page) null else page + 1
                        )
                    } else {
                        // An empty list or missing data ends paging in both directions instead of
                        // reporting an error.
                        LoadResult.Page(emptyList(), null, null)
                    }
                } else {
                    LoadResult.Page(emptyList(), null, null)
                }
            } else {
                LoadResult.Error(CommonException(response.code, response.message))
            }
        } catch (e: Exception) {
            // Exceptions from loadData surface as a load error instead of propagating.
            LoadResult.Error(e)
        }
    }
}
