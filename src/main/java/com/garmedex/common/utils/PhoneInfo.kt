package com.garmedex.common.utils

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.NetworkInterface

/**
 * Device facts for the tracking report: system properties, the Wi-Fi MAC address and the
 * installed packages.
 */
object PhoneInfo {

    class DeviceProp {
        /** The names of all system properties ("getprop"). */
        @Throws(IOException::class)
        fun getAllProp(): List<String> {
            val keys = ArrayList<String>()
            val process = Runtime.getRuntime().exec("getprop")
            BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                reader.lineSequence().forEach { line ->
                    // lines look like "[ro.build.version.sdk]: [33]"
                    val end = line.indexOf("]:")
                    if (line.startsWith("[") && end > 1) keys.add(line.substring(1, end))
                }
            }
            return keys
        }

        fun getPropJsonObject(keys: List<String>): JSONObject {
            val json = JSONObject()
            keys.forEach { key -> json.put(key, getProp(key)) }
            return json
        }

        private fun getProp(key: String): String = try {
            val clazz = Class.forName("android.os.SystemProperties")
            clazz.getMethod("get", String::class.java).invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    class WifiGetter {
        /** The MAC address of wlan0, "" when it cannot be read. */
        fun getLocalMacIdFromIp(): String {
            return try {
                val wlan = NetworkInterface.getNetworkInterfaces()?.toList()?.firstOrNull { it.name == "wlan0" }
                wlan?.hardwareAddress?.joinToString(":") { String.format("%02X", it) } ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }

    class PackageGetter {
        fun getPackageList(context: Context): JSONArray {
            val array = JSONArray()
            context.packageManager.getInstalledPackages(0).forEach { array.put(it.packageName) }
            return array
        }
    }
}
