package com.garmedex.network.constants

import androidx.lifecycle.MutableLiveData

object Constants {
    //vod 鉴权
    var vodAuthKey: String? = ""
    var vodDomain: String? = ""

    //B环境（请求头 opslab）
    var isEnvironmentB: Boolean? = false

    var environment: String? = null

    //直播 token
    val liveAuthorization = MutableLiveData<String>()
}
