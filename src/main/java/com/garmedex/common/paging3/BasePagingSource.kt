/*
 * Adapts a page-numbered list call into Paging 3 pages of wrapped items. Subclasses supply
 * getList; load turns its result into a page whose key advances until total_page, and convertData
 * wraps the items through convertList. It appends a footer item on the last page, or gives a
 * single empty item when page 1 has nothing. Only forward paging is done: prevKey is always null
 * and getRefreshKey returns null, so a refresh restarts at page 1.
 */
package com.garmedex.common.paging3

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.garmedex.base.rv.AFTPagingBean
import com.garmedex.network.bean.CommonPageBean

abstract class BasePagingSource<T : Any> : PagingSource<Int, AFTPagingBean<T>>() {
    abstract suspend fun getList(page: Int, size: Int): CommonPageBean<T>?
    override fun getRefreshKey(state: PagingState<Int, AFTPagingBean<T>>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AFTPagingBean<T>> {
        // Paging passes a null key on the first load, so numbering starts at 1.
        val currentPage = params.key ?: 1
        return try {
            val result = getList(currentPage, params.loadSize)
            if (result == null) {
                LoadResult.Error(Throwable("加载失败"))
            } else {
                // 加载成功
                var nextKey: Int? = null
                // With total_page 3, the keys run 1, 2, 3, and then a null key stops appending.
                if (currentPage < result.total_page) {
                    nextKey = currentPage + 1
                }
                LoadResult.Page(
                    data = convertData(result.list, currentPage, nextKey),
                    prevKey = null,
                    nextKey = nextKey
                )
            }
        } catch (e: Exception) {
            // 首页加载异常时显示空数据项
            if (currentPage == 1) {
                // A failed first page shows the empty item instead of an error, while later pages
                // return Error.
                LoadResult.Page(
                    data = convertData(null, currentPage, null),
                    prevKey = null,
                    nextKey = null
                )
            } else {
                LoadResult.Error(e)
            }
        }
    }

    private fun convertData(dataList: List<T>?, currentKey: Int, nextKey: Int?): MutableList<AFTPagingBean<T>> {
        // An empty first page becomes only the empty item, with no footer.
        val data = if (dataList.isNullOrEmpty() && currentKey == 1) {
            // 空数据项
            mutableListOf(AFTPagingBean<T>(null, 2))

        } else {
            val newArray = convertList(dataList)
            // 如果nextKey为空，表示没有更多数据项，添加footer数据
            if (nextKey == null) {
                newArray.add(AFTPagingBean(null, 1))
            }
            newArray
        }
        return data
    }

    /**
     * 转换为ItemType
     */
    open fun convertList(dataList: List<T>?): ArrayList<AFTPagingBean<T>> {
        val newArray: ArrayList<AFTPagingBean<T>> = arrayListOf()
        dataList?.forEach {
            // Each real item is tagged 0, and subclasses may override this to use other types.
            newArray.add(AFTPagingBean(it, 0))
        }
        return newArray
    }

}
