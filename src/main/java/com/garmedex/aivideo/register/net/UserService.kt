/*
 * Retrofit service interface whose instances are built by NetworkApi through create.
 */
package com.garmedex.aivideo.register.net

import com.garmedex.network.NetworkApi

interface UserService {

    companion object {
        fun create(): UserService {
            return NetworkApi.getRetrofit(UserService::class.java)
        }
    }
}
