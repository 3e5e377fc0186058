/*
 * Returns the ANDROID_ID read through Settings.System. When that is null or empty, it falls back
 * to the md5 of Build.FINGERPRINT, which is the same for devices running the same build.
 */
package com.garmedex.aivideo.util

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import com.garmedex.common.utils.md5
import java.io.IOException
import java.security.NoSuchAlgorithmException

object DeviceUtils {

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getDeviceId(contentResolver: ContentResolver): String {
        var deviceId = Settings.System.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = Build.FINGERPRINT.md5()
        }
        return deviceId
    }
}
