/*
 * Copies each outgoing OkHttp request and adds an authorization header plus fixed platform and
 * app-version headers before handing it down the chain.
 */
package com.galrarel.network.interceptor

import com.galrarel.network.constants.Constants
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CommonRequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // With no stored token none of the three headers is added, and the request goes out
        // unchanged.
        Constants.authorization?.apply {
            requestBuilder.addHeader( "Authorization", this)
            requestBuilder.addHeader( "platform", "1")
            requestBuilder.addHeader( "appversion","2.4.0")
        }
        return chain.proceed(requestBuilder.build())
    }


    interface RequestCallback {
        val authorization: String
    }
}
