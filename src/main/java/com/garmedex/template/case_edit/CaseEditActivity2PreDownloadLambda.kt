/*
 * Forwards each draft download update (status, message and progress) to the shared
 * CaseEditActivity2.simpleEditObservable. It also keeps CaseEditActivity2.downloadFailMsg in step
 * with the outcome.
 */
package com.garmedex.template.case_edit

import com.garmedex.template.utils.SimpleEditObservable
import com.pelnedex.business.bean.newDraft.UserDraftOperationStatus
import kotlin.jvm.internal.Lambda

internal object CaseEditActivity2PreDownloadLambda : Lambda<Unit>(3),
        kotlin.jvm.functions.Function3<UserDraftOperationStatus, String?, Int, Unit> {
    override fun invoke(status: UserDraftOperationStatus, msg: String?, progress: Int) {
        // The update is published before the fail-message checks below, so observers always
        // receive it first.
        CaseEditActivity2.simpleEditObservable.updateResult(
                SimpleEditObservable.CallbackResult(
                        status, msg, progress
                )
        )
        // A failure message is stored only when the observable has no observers and the message is
        // non-null.
        if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_FAIL && msg != null && !CaseEditActivity2.simpleEditObservable.hasObsevers()) {
            CaseEditActivity2.downloadFailMsg = msg
        }
        // Success resets any stored failure message to an empty string.
        if (status == UserDraftOperationStatus.DOWNLOAD_DRAFT_SUCCESS) {
            CaseEditActivity2.downloadFailMsg = ""
        }
    }
}
