/*
 * Reduces an RxJava Observer to two callbacks: each emitted value goes to onSuccess, any error
 * goes to onFailure, and subscription and completion are ignored.
 */
package com.garmedex.network.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 网络观察者
 */
abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T & Any) = onSuccess(t)
    override fun onError(e: Throwable) = onFailure(e)
    override fun onComplete() {}

    abstract fun onSuccess(response: T)
    abstract fun onFailure(e: Throwable)
}
