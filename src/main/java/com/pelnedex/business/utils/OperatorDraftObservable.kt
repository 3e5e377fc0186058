/*
 * Observers are stored in a map keyed by string, and each result is pushed straight to every
 * stored observer.
 */
package com.pelnedex.business.utils

import java.util.Observable

class OperatorDraftObservable: Observable() {

    private val obsevers = mutableMapOf<String, OperatorDraftObserver>()

    fun getObsevers() = obsevers

    fun updateResult(callbackResult: OperatorDraftObserver.CallbackResult) {
        // This loop does not use Observable's changed flag or its built-in observer list.
        this.obsevers.forEach {
            it.value.update(this, callbackResult)
        }
    }

    fun addObservers(observerKey: String, observer: OperatorDraftObserver) {
        // Registering under an existing key replaces the earlier observer.
        obsevers.remove(observerKey)
        this.obsevers[observerKey] = observer
    }
}
