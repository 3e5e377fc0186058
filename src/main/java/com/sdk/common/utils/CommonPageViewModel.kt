/*
 * Base ViewModel that keeps a page cursor and page size for paged loading. resetCursor sends the
 * cursor back to page 1.
 */
package com.sdk.common.utils

import android.app.Application
import com.sdk.common.viewmodel.BaseViewModel

abstract class CommonPageViewModel(application: Application): BaseViewModel(application) {


    // 游标
    var current: Int = 1
    open var size: Int = 21

    private fun hasMoreData(total : Int) : Boolean {
        // With size 21 and total 50, page 1 gives 21 < 50 and advances to page 2, page 2 gives 42
        // and advances to 3, and page 3 gives 63, so the result is false.
        if (current * size < total) {
            current ++
            return true
        }
        return false
    }


    fun resetCursor() {
        current = 1
    }

    companion object {

        fun isRefresh(pageNum : Int?) = pageNum == 1 || pageNum == 0
    }
}
