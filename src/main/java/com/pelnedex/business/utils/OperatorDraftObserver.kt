/*
 * Passes draft-operation results to a callback, but only while the weakly referenced Activity is
 * still alive.
 */
package com.pelnedex.business.utils

import android.app.Activity

import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus

import java.lang.ref.WeakReference
import java.util.Observable
import java.util.Observer

class OperatorDraftObserver(
    val weakReference: WeakReference<Activity>?,
    val callback: (CallbackResult) -> Unit
) : Observer {

    override fun update(o: Observable?, result: Any?) {
        // If weakReference is null or its Activity has been collected, the result is dropped
        // without calling the callback.
        weakReference?.get()?.let {
            // Any result that is not a CallbackResult fails this cast.
            callback.invoke(result as OperatorDraftObserver.CallbackResult)
        }
    }

    data class CallbackResult(
        val originProjectId: String,
        val resultProjectId: String,
        val status: UserDraftOperationStatus,
        val msg: String?,
        val progress: Int
    )
}
