package com.garmedex.template.case_edit

/** The drafts the case editor's SDK edits work on, by draft id. */
class DataCache private constructor() {
    private val drafts = HashMap<String, DraftCacheBean>()

    /** The draft kept for [draftId], made empty on first use. */
    fun getDraftCache(draftId: String?): DraftCacheBean = drafts.getOrPut(draftId.orEmpty()) { DraftCacheBean() }

    companion object {
        private val instance = DataCache()

        fun get() = instance
    }
}

/** One SDK draft: its combined-video id and its settings file (whose folder holds the draft's media). */
class DraftCacheBean {
    var videoComboId: String? = null
    var nb_settings: String? = null
}
