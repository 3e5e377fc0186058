/*
 * Gson-read category; JSON key categoryName fills name, id and sort match directly.
 */
package com.pelnedex.business.bean.function

import com.google.gson.annotations.SerializedName

data class SoundCategory(
    @SerializedName(value = "categoryName")
    val name: String, val id: String, val sort: Int
)
