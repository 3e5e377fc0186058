/*
 * Picks the directory that files are copied into before sharing, preferring app-specific external
 * storage.
 */
package com.garmedex.douyin_share.share_utils

import android.content.Context
import android.os.Environment
import java.io.File

object FilePath {

    fun getSavePath(context: Context): File {
        // The external branch is taken when storage is mounted or built in. For example,
        // non-removable storage goes external even when unmounted.
        return if (
            Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
            || !Environment.isExternalStorageRemovable()
        ) { // 此段代表可使用 externalFilesDir 的路徑
            File(
                context.getExternalFilesDir(null),
                "/newMedia"
            )
        } else { // 無法使用外部儲存，將路徑設為 filesDir
            File(
                context.filesDir,
                "/newMedia"
            )
        }
    }
}
