/*
 * Wraps MMKV storage in static helpers keyed by a business module ID and an item key. Each call
 * opens the MMKV instance for that ID, then writes, reads or removes one entry. putValue
 * dispatches on the runtime type of the value. Each getter needs the same type that was used when
 * writing. When the instance cannot be obtained, writes do nothing and getters return fixed
 * fallbacks rather than defValue.
 */
package com.garmedex.common.utils

import com.tencent.mmkv.MMKV

class MMKVHelper private constructor() {
    companion object {
        fun putValue(businessModule: String, key: String, value: Any?) {
            val mkv = MMKV.mmkvWithID(businessModule) ?: return
            // A null value, or any type not matched here and not a Set, writes nothing and leaves
            // an existing entry unchanged.
            when (value) {
                is String -> mkv.putString(key, value.toString())
                is Boolean -> mkv.putBoolean(key, value)
                is Int -> mkv.putInt(key, value)
                is Float -> mkv.putFloat(key, value)
                is Long -> mkv.putLong(key, value)
                is ByteArray -> mkv.putBytes(key, value)
            }
            // Sets are handled after the when block because it has no Set branch. Non-String
            // elements are stored through toString, and null elements are stored as an empty
            // entry.
            if (value is Set<*>) {
                val set = HashSet<String>()
                value.forEach {
                    if (it is String)
                        set.add(it)
                    else
                        set.add(it?.toString() ?: "")
                }
                mkv.putStringSet(key, set)
            }

        }

        fun getString(businessModule: String, key: String, defValue: String?): String? {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return null
            return mmkv.getString(key, defValue)
        }

        fun getBoolean(businessModule: String, key: String, defValue: Boolean): Boolean {
            // This fallback, like the -1, -1f, -1L and empty results below, applies only when the
            // instance is null. It ignores the caller's defValue.
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return false
            return mmkv.getBoolean(key, defValue)
        }

        fun getInt(businessModule: String, key: String, defValue: Int): Int {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return -1
            return mmkv.getInt(key, defValue)
        }

        fun getFloat(businessModule: String, key: String, defValue: Float): Float {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return -1f
            return mmkv.getFloat(key, defValue)
        }

        fun getLong(businessModule: String, key: String, defValue: Long): Long {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return -1L
            return mmkv.getLong(key, defValue)
        }

        fun getBytes(businessModule: String, key: String, defValue: ByteArray): ByteArray {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return byteArrayOf()
            // A null read is turned into an empty array, so callers never receive null even if
            // defValue is bypassed.
            return mmkv.getBytes(key, defValue) ?: byteArrayOf()
        }

        fun getStringSet(businessModule: String, key: String, defValue: Set<String>): Set<String> {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return HashSet<String>()
            return mmkv.getStringSet(key, defValue) ?: HashSet<String>()
        }

        fun removeItem(businessModule: String, key: String) {
            val mmkv = MMKV.mmkvWithID(businessModule) ?: return
            mmkv.remove(key)
        }

    }
}
