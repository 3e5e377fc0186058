/*
 * Process-wide settings: fixed keys and type codes, plus mutable globals for OSS paths, VOD
 * settings, authorization and user id that any caller can reassign.
 */
package com.galrarel.network.constants

object Constants {
    const val PAGE_SIZE = 10
    var environmentB = false
    const val AUTHORIZATION_KEY = "AUTHORIZATION_KEY"
    const val USER_KEY = "USER_KEY"
    const val FROM_KEY = "FROM_KEY"

    const val LOGIN_ACCOUNT_KEY = "LOGIN_ACCOUNT_KEY"
    const val LOGIN_PASSWORD_KEY = "LOGIN_PASSWORD_KEY"

    const val TYPE_FHL = 1
    const val TYPE_OM = 2

    //oss
    @JvmStatic
    var PARAMS_OSS_VIDEO = "/video"
    @JvmStatic
    var PARAMS_OSS_IMAGE = "/image"
    @JvmStatic
    var PARAMS_OSS_MUSIC = "/music"
    @JvmStatic
    var PARAMS_OSS_TEMPLATE = "/template"
    @JvmStatic
    var PARAMS_OSS_DRAFT = "/cloud_draft"
    @JvmStatic
    var PARAMS_OSS_AUDIO = "/audio"

    //vod
    var vodAuthKey: String? = ""
    var vodDomain: String? = ""


    var authorization: String? = ""
    var userId: String? = ""
}
