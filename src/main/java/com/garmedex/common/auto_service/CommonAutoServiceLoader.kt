/*
 * Thin facade over BaseAutoServiceLoader that looks up single service implementations, with
 * shortcuts for the route and download services. Each property getter runs a fresh lookup on every
 * access.
 */
package com.garmedex.common.auto_service

import com.garmedex.base.auto_service.BaseAutoServiceLoader

object CommonAutoServiceLoader {

    fun<S : Any> justOneImp(clazz: Class<S>): S?{
        return BaseAutoServiceLoader.justOneImp(clazz)
    }

    fun getRoute(): IRouteService? {
        return BaseAutoServiceLoader.justOneImp(IRouteService::class.java)
    }

    val route: IRouteService? @JvmName("route") get() = getRoute()

    fun<S : Any> getClassRouteList(clazz: Class<S>) = BaseAutoServiceLoader.getClassRouteList(clazz)

    fun getDownloadUtil() = BaseAutoServiceLoader.justOneImp(IDownloadService::class.java)

    val downloadUtil: IDownloadService? @JvmName("downloadUtil") get() = getDownloadUtil()

}
