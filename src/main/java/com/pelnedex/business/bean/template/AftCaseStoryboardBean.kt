/*
 * Gson model of one entry in a case, either a sample or a storyboard as set by the constructor's
 * type. Most server fields are nullable and map camelCase JSON keys onto snake_case properties.
 * Unannotated fields such as the draft list, uiKey, originSpeed and transform use their own names.
 * getDuration turns the trim points, trimDuration or the in/out points into whole seconds.
 */
package com.pelnedex.business.bean.template

import com.google.gson.annotations.SerializedName
import com.sdk.meishesdk.bean.Transform

data class AftCaseStoryboardBean(
    val type: Int) {
    /**
     * Gson can build instances through this no-arg constructor, so initializers such as
     * originSpeed 1.0 and the default Transform run, and type stays TYPE_SAMPLE unless the JSON
     * sets it.
     */
    constructor() : this(TYPE_SAMPLE)

    @SerializedName("id")
    var id: String?=null
    var cover:String?=null
    @SerializedName("isLocked")
    var is_locked: Int?=null

    @SerializedName("trackIndex")
    var track_index: Int?=null


    @SerializedName("storyboardType")
    var storyboard_type: Int?=null

    @SerializedName("footageId")
    var footage_id: String?=null
    @SerializedName("trimOut")
    var trimOut: Long?=null
    @SerializedName("trimIn")
    var trimIn: Long?=null
    @SerializedName("sort")
    var sort: Int?=null

    @SerializedName("storyboardMd5")
    var storyboard_md5: String?=null

    @SerializedName("storyboardTime")
    var storyboard_time: String?=null

    @SerializedName("storyboardName")
    var storyboard_name: String?=null

    @SerializedName("duration")
    var duration: Double?=null
    @SerializedName("storyboardFillTag")
    var storyboard_fill_tag:Int?=0//是否填充：0-false、1-true

    @SerializedName("inpoint")
    var begin_time = 0L

    @SerializedName("outpoint")
    var outponit = 0L

    @SerializedName("durationMs")
    var durationMs: Long? = null
    /*范例相关*/
    @SerializedName("sampleVideoJson")
    var sampleUrl: String? = null

    @SerializedName("teachingVideoJson")
    var teachUrl: String? = null

    @SerializedName("storyboardRuleCodes")
    var storyboardRuleCodes: ArrayList<String>? = null

    var teachUUID: String? = null

    var sampleUUID: String? = null

    //角色名
    var principalName: String? = null

    //车系ID
    var storagePathCarSeriesId: String? = null

    //车系名
    var carSeriesName: String? = null

    //主角ID
    var storagePathPrincipalId: String? = null
    // 本地草稿箱视频列表
    var draftList:MutableList<CaseCacheVideoBean>?=null

    // 记录页面UI状态时使用
    var uiKey:String?=null

    var hasKeyframe: Boolean = false

    // 视频的原声速率
    var originSpeed:Double = 1.0
    // 缩放和旋转变换
    var transform: Transform = Transform()

    /*时长（秒）：有素材且有裁剪点时取裁剪区间，否则取trimDuration或出入点之差*/
    fun getDuration(): Long {
        // A trimDuration of 0 counts as unset, so outpoint 5000 and inpoint 2000 give 3, and
        // because the division truncates, a span of 2500 gives 2.
        val originDuration = if (this.trimDuration == 0L) {
            (this.outponit - this.begin_time) / 1000
        } else{
            this.trimDuration / 1000

        }

        // Only footage-bound entries with both trim points use the trim span, so trimIn 1000 and
        // trimOut 4500 give 3; otherwise originDuration applies.
        return if (this.footage_id != null) {
            if (this.trimOut != null && this.trimIn != null) {
                (trimOut!! - trimIn!!) / 1000
            } else {
                originDuration
            }
        } else {
            originDuration
        }

    }

    companion object{
        const val TYPE_SAMPLE = 0 // 类型范例
        const val TYPE_STORYBOARD = 1 //类型分镜
    }

    /**
     * Declared after the companion but read by getDuration, where any nonzero value overrides the
     * in/out span.
     */
    var trimDuration:Long = 0L
    /* 是否是倒放视频 */
    var isVideoReverse = false
}
