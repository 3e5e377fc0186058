/*
 * An RxJava error-mapping function that replaces any upstream error with ExceptionHandler's
 * ResponseThrowable.
 */
package com.garmedex.network.errorhandler

import io.reactivex.Observable
import io.reactivex.functions.Function

class HttpErrorHandler<T> : Function<Throwable, Observable<T>> {

    override fun apply(t: Throwable): Observable<T> {
        return Observable.error(ExceptionHandler.handleException(t))
    }
}
