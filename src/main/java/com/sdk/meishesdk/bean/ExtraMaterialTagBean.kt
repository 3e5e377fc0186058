/*
 * Holds a material's type, material id, brand id and series id, which Gson reads from JSON keys of
 * the same names. The class implements java.io.Serializable, so Java serialization can write it,
 * for example as an Intent extra.
 */
package com.sdk.meishesdk.bean

import com.google.gson.annotations.SerializedName

data class ExtraMaterialTagBean(
    @SerializedName("materialType")
    val materialType: Int,
    @SerializedName("materialId")
    val materialId: String,
    @SerializedName("brandId")
    val brandId: String,
    @SerializedName("seriesId")
    val seriesId: String,
) : java.io.Serializable
