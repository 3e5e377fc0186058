/*
 * Holds an effect record using nine of the property names NewEffectBean has, but with no
 * SerializedName keys, so Gson maps JSON keys to these names directly. It carries the same
 * download-state vars in its body, which equals, hashCode and copy ignore.
 */
package com.pelnedex.business.bean.newDraft

import com.sdk.meishesdk.bean.EffectCacheInfo

data class OldEffectBean(
    val cover: String?,
    val effect: String?,
    val effect_category: String?,
    val effect_name: String?,
    val effect_resolution: String?,
    val effect_type: String?,
    val effect_uuid: String?,
    val id: String?,
    val md5: String?
) {
    /**
     * Unlike NewEffectBean, omits the body vars, so download state never appears here.
     */
    override fun toString(): String {
        return "OldEffectBean(cover=$cover, effect=$effect, effect_category=$effect_category, effect_name=$effect_name, effect_resolution=$effect_resolution, effect_type=$effect_type, effect_uuid=$effect_uuid, id=$id, md5=$md5)"
    }

    //下载进度
    var downloadProgress: Int = -1

    //是否下载完毕
    var hadDownload: Boolean = false

    var effectMode: Int = 0

    //失败消息
    var errorMsg: String = ""

    //下载路径
    var downPath: String = ""

    //当前位置
    var position: Int = -1

    var effectCacheInfo: EffectCacheInfo? = null

    var downloading: Boolean = false

    var downloadError: Boolean = false
}
