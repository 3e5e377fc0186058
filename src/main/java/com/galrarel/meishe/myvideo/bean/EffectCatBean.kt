/*
 * Describes an effect category read by Gson, with nested subcategories and a selection flag.
 */
package com.galrarel.meishe.myvideo.bean

import com.google.gson.annotations.SerializedName

data class EffectCatBean(
    @SerializedName(value = "type_id", alternate = ["series_id"])
    val type_id: String,                    //分类ID
    @SerializedName(value = "type_name", alternate = ["series_name"])
    val type_name: String,  //分类名称
    var child: List<EffectCatBean>?           //分类子类
) {
    var isSelected = false
}
