package com.garmedex.template.case_edit

/** Hands back the draft an SDK edit page worked on. */
interface EditDataCallBack {
    fun onData(draftId: String?, title: String?, desc: String?, duration: String?)
}
