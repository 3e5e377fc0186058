/*
 * Holds one template or draft entry with its display fields, check and progress state, and an
 * upload state that starts at nothing and uses hasUpload once uploaded.
 */
package com.garmedex.aivideo.make_template

data class TemplateBean(var id: String, var type: Int) {
    var cover = ""
    var name = ""
    var size = ""
    var duraion = ""
    var moduleType = "1"

    var isChecked = false
    var progress = 0

    // 0、nothing ,3、hasupload
    var uploadState = nothing

    var isShowCouldIcon = false
    var isInterrupt = false

    companion object {
        val nothing = 0
        val hasUpload = 3
        val TYPE_JIAN_JI = 1
        val TYPE_MO_BAN = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateBean) return false

        // Only id is compared, so beans with different type or fields still count as equal, and
        // hashCode uses id alone to match.
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "TemplateBean(id=$id, type=$type)"
    }


}
