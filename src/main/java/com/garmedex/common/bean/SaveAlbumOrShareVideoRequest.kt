/*
 * Builds a Gson request body reporting that a video was saved to the gallery or shared, with app
 * and platform details, the video URL and a nested product description. ActionType pairs
 * SAVE_GALLERY and SHARE with integer codes 2 and 3, while actionType itself is a plain nullable
 * Int.
 */
package com.garmedex.common.bean

import com.google.gson.annotations.SerializedName

/**
 * Only product is neither nullable nor defaulted, so every caller must build a ProductBean, and
 * platform falls back to Android when not passed.
 */
data class SaveAlbumOrShareVideoRequest(
    @SerializedName("actionType")
    val actionType: Int?,
    @SerializedName("appVersion")
    val appVersion: String?,
    @SerializedName("baseId")
    val baseId: String?,
    @SerializedName("guideshootId")
    val guideshootId: String?,
    @SerializedName("platform")
    val platform: String = "Android",
    @SerializedName("product")
    val product: ProductBean,
    @SerializedName("source")
    val source: String?,
    @SerializedName("videoUrl")
    val videoUrl: String?
) {
    /**
     * Keys here are snake_case, and with Gson's default settings null fields are left out of the
     * JSON.
     */
    data class ProductBean(
        @SerializedName("id")
        val id: String?,
        @SerializedName("product_title")
        val productTitle: String?,
        @SerializedName("product_name")
        val productName: String?,
        @SerializedName("product_url")
        val productUrl: String?,
        @SerializedName("cover")
        val cover: String?,
        @SerializedName("sort")
        val sort: String?,
        @SerializedName("form")
        val form: String?,
        @SerializedName("storyboard_count")
        val storyboardCount: Int?,
        @SerializedName("product_type")
        val productType: Int?,
        @SerializedName("foreign_key")
        val foreignKey: String?,
        @SerializedName("manufactor_id")
        val manufactorId: String?,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("user_name")
        val userName: String?
    )

    enum class ActionType(val value: Int) {
        SAVE_GALLERY(2),
        SHARE(3)
    }
}
