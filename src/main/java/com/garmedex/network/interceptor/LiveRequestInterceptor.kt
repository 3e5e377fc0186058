/*
 * An OkHttp interceptor that, when Constants.liveAuthorization holds a value, sends it as an
 * Authorization header prefixed with "jwt "; otherwise the request proceeds unchanged.
 */
package com.garmedex.network.interceptor

import com.garmedex.network.constants.Constants
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

const val AUTHORIZATION_LIVE_KEY = "AUTHORIZATION_LIVE_KEY"

class LiveRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        //这里也很简答，如过token为空就不添加
        Constants.liveAuthorization.value?.let {
            builder.addHeader("Authorization", "jwt " + it)
        }
        return chain.proceed(builder.build())
    }
}
