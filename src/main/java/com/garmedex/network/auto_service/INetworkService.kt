/*
 * Contract that lets networking code send the user to login with a status code and fetch the
 * token.
 */
package com.garmedex.network.auto_service

interface INetworkService {

    fun toLogin(statusCode: Int)

    fun getToken(): String

    /**
     * 常量
     */
    companion object {

        const val STATUS_CODE = "status_code"
    }

}
