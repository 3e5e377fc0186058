/*
 * Turns any Throwable into an Observable that errors with ExceptionHandler's mapped
 * ResponseThrowable.
 */
package com.galrarel.network.errorhandler

import io.reactivex.Observable
import io.reactivex.functions.Function

class HttpErrorHandler<T : Any> : Function<Throwable, Observable<T>> {
    override fun apply(t: Throwable): Observable<T> {
        return  Observable.error<T>(ExceptionHandler.handleException(t))
    }
}
