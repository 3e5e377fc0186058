package com.garmedex.template.case_edit

import java.io.File

object VideoUtil {
    /** The folder of a draft's settings file, under [resourceDir] when the path is relative. */
    fun getParentFolderPath(settingsPath: String?, resourceDir: String): String {
        val file = File(settingsPath.orEmpty())
        val settings = if (file.isAbsolute) file else File(resourceDir, file.path)
        return settings.parent ?: resourceDir
    }
}
