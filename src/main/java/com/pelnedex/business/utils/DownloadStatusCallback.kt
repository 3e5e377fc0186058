/*
 * Adapts a status, message and progress lambda to a Function3 whose invoke forwards all three
 * arguments unchanged.
 */
package com.pelnedex.business.utils

import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus

internal class DownloadStatusCallback(val callback: (UserDraftOperationStatus, String, Int) -> Unit) :
    Function3<UserDraftOperationStatus, String, Int, Unit> {
    override fun invoke(downloadStatus: UserDraftOperationStatus, msg: String, progress: Int) {
        callback.invoke(downloadStatus, msg, progress)
    }

}
