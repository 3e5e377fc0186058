/*
 * Constructor fields must be given up front, while the nullable body properties start null and may
 * be set later; being outside the constructor, they are left out of the generated equals,
 * hashCode, toString and copy.
 */
package com.garmedex.common.bean

/**
 * 上传数据给后台请求数据
 */
data class PublishRequest(
    val open_id: String,
    val file_name: String,
    val text: String,
    val cover_tsp: Double,
    val product: ProductBean,
    val publish_type: Int
) {

    /**
     * copy() yields a request with every one of these body properties back at null.
     */
    var cover_path: String? = null
    var activity_video: ActivityVideo? = null
    var author_id: String? = null
    var author_nickname: String? = null
    var avatar: String? = null
    var dyopen_params: DouYinParams? = null
    var id: String? = null
    var publish_time: String? = null
    var deleted_time: String? = null
    var baseId: String? = null
    var storyboardMaterialCor: ArrayList<StoryboardMaterialCorBean>? = null

    data class ProductBean(
        val id: String?,
        val product_title: String?,
        val product_name: String?,
        val product_url: String?,
        val cover: String?,
        val sort: String?,
        val form: String?,
        val storyboard_count: Int?,
        val product_type: Int?,
        val foreign_key: String?,
        val draft_project_id: String?
    )
}
