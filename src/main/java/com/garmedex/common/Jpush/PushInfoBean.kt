/*
 * Gson target for the decoded push payload: type picks the routing branch, sourceUrl carries the
 * fallback page and query parameters, and the train fields feed the type 15 branch.
 */
package com.garmedex.common.Jpush

import com.google.gson.annotations.SerializedName

class PushInfoBean(
    val sourceUrl:String?,
    val msgId:String?,
    val logId:String?,
    @SerializedName("type")
    val type: Int=0,
    val trainId: String?,
    val trainBusinessType: String?,
    val trainCycleVideoId: String?,
    val trainCycleId: String?,
    val titleName: String?,
    val teachshootSkillNumber: String?,
    val guideshootNumber: String?,
    val drawNumber: String?,
    val introduction: String?,
    //直播Id
    val trainCycleLiveId: String?,
)
