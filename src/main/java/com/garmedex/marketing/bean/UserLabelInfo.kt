/*
 * Holds a user's profile and location labels; each @SerializedName maps a snake_case key to a
 * camelCase property when Gson reads or writes this class.
 */
package com.garmedex.marketing.bean

import com.google.gson.annotations.SerializedName

/**
 * Age, gender and every id are declared as String, so callers must parse any numbers themselves;
 * all fields are non-null in Kotlin.
 */
data class UserLabelInfo(
    @SerializedName("age")
    val age: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("avatar_id")
    val avatarId: String,
    @SerializedName("birthday")
    val birthday: String,
    @SerializedName("city_id")
    val cityId: String,
    @SerializedName("city_name")
    val cityName: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("fans_id")
    val fansId: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("open_id")
    val openId: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("province_id")
    val provinceId: String,
    @SerializedName("province_name")
    val provinceName: String
)
