package com.pelnedex.business.widget.draft

import com.sdk.common.utils.FileUtils
import java.io.File

fun Any.copyFile(scrPath: String, dstPath: String): Boolean {
    return FileUtils.copy(scrPath, dstPath)
}

fun Any.renameFile(filePath: String, newName: String): String{
    return FileUtils.rename(filePath, newName)
}

/**
 * mkdir creates only the last path element, so a missing parent makes this fail and the ignored
 * result hides it.
 */
fun File.mkDirIfNotExist(){
    if (!exists()) mkdir()
}
