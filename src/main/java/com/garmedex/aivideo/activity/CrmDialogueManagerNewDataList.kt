/*
 * Creates a fresh empty DialogueListBean list per call, so no two callers share one list.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.bean.DialogueListBean

internal object CrmDialogueManagerNewDataList : () -> MutableList<DialogueListBean> {
    override fun invoke(): MutableList<DialogueListBean> {
        return mutableListOf()
    }
}
