/*
 * Gson-mapped page of list results: the JSON keys page, size, total and totalPage fill differently
 * named properties, and list may be null.
 */
package com.galrarel.network.bean

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common page bean
 */
data class CommonPageBean<T> (@SerializedName("page")
                              @Expose
                              val page_num: Int,
                              @SerializedName("size")
                              @Expose
                              val page_size: Int,
                              @SerializedName("total")
                              @Expose
                              val total: Int,
                              @SerializedName("totalPage")
                              @Expose
                              val total_page: Int,
                              @SerializedName("list")
                              @Expose
                              var list: List<T>?) {
    /**
     * These three are not constructor parameters; they start null and, having private setters, can
     * only be assigned from inside this class.
     */
    var code: Int? = null
        private set
    var data: T? = null
        private set
    var message: String? = null
        private set
}
