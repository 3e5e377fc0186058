/*
 * Gson-mapped holder for two author lists whose entries each carry an author id and an avatar;
 * hasAuthorPermission reports whether both lists are empty.
 */
package com.garmedex.college.bean.dto

import com.google.gson.annotations.SerializedName

data class ActivityDetailAuthorList(
    @SerializedName("dyAuthorVOList")
    val dyAuthorVOList: List<DyAuthorVO>?,
    @SerializedName("ksAuthorVOList")
    val ksAuthorVOList: List<KsAuthorVO>?
){

    // True only when neither author list has any entry
    fun hasAuthorPermission(): Boolean {
        // A null list counts the same as an empty one, so a response that lacks either key still
        // yields true.
        return dyAuthorVOList.isNullOrEmpty() && ksAuthorVOList.isNullOrEmpty()
    }

    data class DyAuthorVO(
        @SerializedName("authorId")
        val authorId: String?,
        @SerializedName("avatar")
        val avatar: String?
    )

    data class KsAuthorVO(
        @SerializedName("authorId")
        val authorId: String?,
        @SerializedName("avatar")
        val avatar: String?
    )
}
