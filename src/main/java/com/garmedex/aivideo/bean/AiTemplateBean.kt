/*
 * Describes one AI video template. Gson accepts either snake_case or camelCase keys for the mapped
 * fields, and isUsing has no serialized-name mapping.
 */
package com.garmedex.aivideo.bean

import com.google.gson.annotations.SerializedName

data class AiTemplateBean(
    val id: String?,
    @SerializedName(value = "effect_name", alternate = ["effectName"])
    val effect_name: String?,
    val effect: String?,
    @SerializedName(value = "effect_uuid", alternate = ["effectUuid"])
    val effect_uuid: String?,
    val cover: String?,
    val width:Int?,
    val hight:Int?,
    @SerializedName(value = "guideshoot_type", alternate = ["guideshootType"])
    val guideshoot_type: Int?,//拍摄方式（一人 1 两人 2 单人多视频 3  双人多视频 4）
    @SerializedName(value = "is_shot", alternate = ["isShot"])
    var is_shot: Int?, // 是否进入拍摄(0否 1 是)
    @SerializedName(value = "is_new", alternate = ["isNew"])
    val is_new: Int?, // 是否新模板
    var isUsing:Boolean? // 是否在使用中
) {
    /**
     * Null and any value other than 1 give false, so 0 or 2 count as not new.
     */
    fun isNew(): Boolean {
        return is_new != null && is_new == 1
    }

    /**
     * Uses the same rule as isNew; is_shot is a var, so the result follows later changes to it.
     */
    fun isShot(): Boolean {
        return is_shot != null && is_shot == 1
    }

}
