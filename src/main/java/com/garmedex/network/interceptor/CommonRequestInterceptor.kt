/*
 * An OkHttp interceptor that adds shared headers to every request before passing it on: the stored
 * token as Authorization when present and non-empty, fixed platform and appVersion headers, and,
 * in debug builds only, an opslab header.
 */
package com.garmedex.network.interceptor

import com.garmedex.base.auto_service.BaseAutoServiceLoader
import com.garmedex.network.BuildConfig
import com.garmedex.network.MMKVUtils
import com.garmedex.network.auto_service.INetworkService
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class CommonRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        //这里也很简答，如过token为空就不添加
        val mNetworkService = BaseAutoServiceLoader.justOneImp(INetworkService::class.java)
        mNetworkService?.getToken()?.let {
            if (it.isNotEmpty()) {
                builder.addHeader("Authorization", it)
            }
        }
        if (BuildConfig.DEBUG) {//所有的数据请求加上开发环境
            // The flag defaults to false when it is absent, so debug builds send the extra header
            // only after IS_ENVIRONMENT_B has been stored as true.
            MMKVUtils.getAuthorization().decodeBool("IS_ENVIRONMENT_B",false).takeIf { it==true }?.run {
                builder.addHeader("opslab",  "garmedex")
            }
        }
        builder.addHeader("platform","1")
        builder.addHeader("appVersion", "5.6.4 ")
        return chain.proceed(builder.build())
    }
}
