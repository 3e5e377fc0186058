/*
 * Gson model of a case being edited, holding its id, draft project id, name and storyboard list.
 */
package com.pelnedex.business.bean.template

import com.google.gson.annotations.SerializedName

data class AftCaseEditBean(
    @SerializedName("id")
    var id: String?,
    val draftProjectId: String?,
    @SerializedName(
        value = "guideshootName", alternate = ["paper_name"]
    )
    val guideshootName: String?,
    @SerializedName("storyboards")
    var storyboards: MutableList<AftCaseStoryboardBean>?
)
