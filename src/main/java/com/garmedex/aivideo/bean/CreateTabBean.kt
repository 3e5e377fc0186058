/*
 * Maps one tab's JSON fields through Gson and supplies its label and hotspot flag to the
 * BaseTabBean overrides.
 */
package com.garmedex.aivideo.bean

import com.garmedex.common.common_page_fragment.BaseTabBean
import com.google.gson.annotations.SerializedName

class CreateTabBean(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sort")
    val sort: Int?,
    //0否 1是
    @SerializedName("isShowFirst")
    var isShowFirst: Int?,
    //是否包含热点标签
    @SerializedName("isHotspotTag")
    var isHotspotTag: Int?,
    @SerializedName("mtime")
    val mtime: String?,
    var tag_list: ArrayList<Tag> = arrayListOf(),
) : BaseTabBean() {

    /**
     * Only exactly 1 enables the image; null, 0 or other values disable it.
     */
    override fun getEndTopImgEnable(): Boolean {
        return isHotspotTag != null && isHotspotTag == 1
    }

    override fun getTabText(): String {
        // A null name gives an empty label.
        return name ?: ""
    }
}
