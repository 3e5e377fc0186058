package com.garmedex.network

import com.garmedex.network.bean.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of one BaseResponse request in four steps: start, the response's data with the time it
 * arrived (milliseconds), error, and completion, which also follows an error so that whatever the
 * request held (a tap guard, a loading flag) is released either way.
 */
abstract class BaseObserver<T> : Observer<BaseResponse<T>> {
    override fun onSubscribe(d: Disposable) = doOnStart()

    override fun onNext(t: BaseResponse<T>) = doOnNext(t.data, System.currentTimeMillis().toString())

    override fun onError(e: Throwable) {
        doOnError(e)
        doOnCompleted()
    }

    override fun onComplete() = doOnCompleted()

    abstract fun doOnStart()

    abstract fun doOnNext(data: T, time: String)

    abstract fun doOnError(e: Throwable)

    abstract fun doOnCompleted()
}
