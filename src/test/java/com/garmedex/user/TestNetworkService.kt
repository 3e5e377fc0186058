package com.garmedex.user

import com.garmedex.common.global.Global
import com.garmedex.network.auto_service.INetworkService

/**
 * The token source the app's NetworkService gives (it comes with the aivideo part): the token the
 * sign-in saved; tests that sign in by hand (college's) set theirs on college's TestNetworkService.
 */
class TestNetworkService : INetworkService {
    override fun toLogin(statusCode: Int) {}
    override fun getToken(): String =
        runCatching { Global.authorizationToken }.getOrNull()?.takeIf { it.isNotEmpty() }
            ?: com.garmedex.college.TestNetworkService.token
}
