/*
 * Wraps java.util.ServiceLoader to find implementations of an interface: justOneImp returns the
 * first provider found or null, and getClassRouteList returns a lazy iterator over all of them.
 */
package com.garmedex.base.auto_service

import java.util.ServiceLoader

/**
 * 类描述：自定义ServiceLoader获取实现类
 */
object BaseAutoServiceLoader {
    fun <S :Any> justOneImp(clazz: Class<S>):S? {
        return ServiceLoader.load(clazz).iterator().run {
            if (hasNext()) next() else null
        }
    }

    fun <S : Any> getClassRouteList(clazz: Class<S>): Iterator<S> {
        //读取服务
        val services: ServiceLoader<S> = ServiceLoader.load(clazz)
        val iterator = services.iterator()
        return iterator
    }
}
