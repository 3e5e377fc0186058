/*
 * Picks a certificate asset file name by package: the demo package gets the demo file, and every
 * other package gets the app file.
 */
package com.garmedex.smootcore.utils

import android.content.Context

class LicenseUtils {
    companion object {
        private const val DEMO_PACKAGE_NAME = "com.garmedex.videosdk"

        @JvmStatic
        fun getZhiYunAssetCertName(context: Context): String {
            val packageName = context.packageName
            return if (packageName != null && packageName == DEMO_PACKAGE_NAME) {
                "hfl_demo_zy_cert.json"
            } else {
                "hfl_app_zy_cert.json"
            }
        }
    }
}
