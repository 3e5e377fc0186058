/*
 * Holds three lists parsed by Gson: topic groups, series courses and extension categories; each is
 * null when absent.
 */
package com.garmedex.aivideo.bean

import com.garmedex.template.bean.Series
import com.google.gson.annotations.SerializedName

class CreateTabCateGory(

    //话题字段
    @SerializedName("guideshootGroupList")
    val guideshootGroupList: List<CreateTabBean>?,

    //系列课程
    @SerializedName("seriesList")
    val seriesList: List<Series>?,

    //extension扩展字段
    @SerializedName("categoryList")
    val categoryList: List<Tag>?
)
