package com.garmedex.user

import com.garmedex.common.global.Global
import com.garmedex.network.auto_service.INetworkService

/** The token source the app's NetworkService gives (it comes with the aivideo part): the signed-in token. */
class TestNetworkService : INetworkService {
    override fun toLogin(statusCode: Int) {}
    override fun getToken(): String = Global.authorizationToken ?: ""
}
