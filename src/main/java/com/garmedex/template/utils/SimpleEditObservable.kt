/*
 * Holds one simple-edit session's video list and play position, and fans CallbackResult status
 * updates out to observers registered by string key. updateResult calls each non-null observer's
 * update directly, bypassing java.util.Observable's setChanged and notifyObservers.
 */
package com.garmedex.template.utils

import com.garmedex.room.entity.MyVideo
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import java.util.Observable
import java.util.Observer

class SimpleEditObservable: Observable() {

    val obsevers = mutableMapOf<String, SimpleEditObserver?>()

    /** The simple edit's videos, the one playing ([currentVideoIndex]) and the play clock in seconds. */
    val aliyunVideoList = mutableListOf<MyVideo>()
    var currentVideoIndex = 0
    var curProgress = 0f
    var curPlayStartTimeLocal = 0f

    /**
     * getOrNull returns null when currentVideoIndex is outside the list, including for an empty
     * list.
     */
    fun getCurrentVideoData(): MyVideo? = aliyunVideoList.getOrNull(currentVideoIndex)

    class SimpleEditObserver (val callback: (CallbackResult) -> Unit) : Observer {

        override fun update(o: Observable?, result: Any?) {
            // The cast throws ClassCastException if anything other than a CallbackResult is
            // passed.
            callback.invoke(result as CallbackResult)
        }
    }

    fun updateResult(callbackResult: CallbackResult) {
        obsevers.forEach {
            it.value?.update(this, callbackResult)
        }
    }

    /**
     * Counts keys, and removed keys stay with null values, so this stays true after
     * removeCallback.
     */
    fun hasObsevers(): Boolean {
        return obsevers.isNotEmpty()
    }

    fun addCallback(key: String, simpleObserver: SimpleEditObserver) {
        removeCallback(key)
        obsevers[key] = simpleObserver
    }

    // The key stays in the map with a null observer
    fun removeCallback(key: String) {
        obsevers[key] = null
    }

    data class CallbackResult(val status: UserDraftOperationStatus, val msg: String?, val progress: Int)
}
