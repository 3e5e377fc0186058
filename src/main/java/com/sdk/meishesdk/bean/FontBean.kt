/*
 * Describes one font entry whose download and registration state sits in mutable fields beside its
 * fixed fields.
 */
package com.sdk.meishesdk.bean

data class FontBean(
    var id : String?,
    val cover : String?,
    var font_name : String?,
    val md5 : String?,
    var path : String?
){
    /**
     * Stores a FontStatus value code, not the enum itself.
     */
    var status : Int = FontStatus.UN_DOWNLOADED.value

    var localPath : String = ""

    //实际注册到EngineEnv的字体名称(与font_name可能不同)
    var registedName : String = ""
}
