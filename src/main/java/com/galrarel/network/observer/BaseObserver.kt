/*
 * Reduces an RxJava Observer to two callbacks: each item goes to onSuccess and an error goes to
 * onFailure. Subscription and completion do nothing, and the Disposable is not kept.
 */
package com.galrarel.network.observer

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<T> {

    override fun onSubscribe(disposable: Disposable) {

    }

    override fun onNext(response: T & Any) {
        onSuccess(response)
    }


    override fun onError(throwable: Throwable) {
        onFailure(throwable)
    }

    override fun onComplete() {

    }

    abstract fun onSuccess(response: T)

    abstract fun onFailure(throwable: Throwable)

}
