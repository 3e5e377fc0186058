/*
 * Returns a new mp4 path under the record save folder, named by the current time in milliseconds.
 */
package com.pelnedex.business.audio

import com.pelnedex.business.constant.AppInfo

internal object OutVideoPathProvider : () -> String {
    override fun invoke(): String = AppInfo.recordVideoPathSave + "/" + System.currentTimeMillis() + ".mp4"
}
