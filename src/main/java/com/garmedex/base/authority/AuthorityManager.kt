/*
 * Keeps a permission JSON object and a cache version number in a multi-process MMKV store, and
 * exposes the permissions as a map from path to flag. saveAuthority writes the raw JSON string.
 * The authority getter parses that string only while its cached field is null, so a save made
 * after the first successful read is not seen until the field is set back to null.
 * hasAuthPermission reads that map.
 */
package com.garmedex.base.authority

import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 类描述：权限管理类
 */
object AuthorityManager {

    const val AuthorityManager = "AuthorityManager"
    const val AUTHORITY_CACHE_KEY = "USER_AUTHORITY_JSON"
    const val AUTHORITY_CACHE_VERSION_KEY = "AUTHORITY_CACHE_VERSION_KEY"

    fun saveAuthority(authority:String){
        getAuthorityManagerMMKV()?.encode(AUTHORITY_CACHE_KEY, authority)
    }

    fun getAuthorityManagerMMKV():MMKV? {
        return MMKV.mmkvWithID("AuthorityManager", MMKV.MULTI_PROCESS_MODE)
    }

    var authority: HashMap<String, Boolean>? = null
        get() {
            if (field == null) {
                try {
                    // A missing or malformed string makes parsing throw; the error is printed, the
                    // field stays null, and the next read tries again.
                    val authorityJson = JSONObject(getAuthorityManagerMMKV()?.decodeString(AUTHORITY_CACHE_KEY))
                    val map = HashMap<String, Boolean>()
                    val keys = authorityJson.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        // A value that is neither a boolean nor a boolean string becomes false.
                        map.put(key, authorityJson.optBoolean(key))
                    }
                    field = map
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return field
        }

    /**
     * A version that was never stored reads as 0.
     */
    var authorityCacheVersion: Int
        get() = getAuthorityManagerMMKV()?.decodeInt(AUTHORITY_CACHE_VERSION_KEY)?:0
        set(authorityCacheVersion) {
            getAuthorityManagerMMKV()?.encode(AUTHORITY_CACHE_VERSION_KEY, authorityCacheVersion)
        }

    /**
     * 判断是否有权限：只有register有权限时返回true，其他任意一个有权限则返回false
     */
    fun hasAuthPermission(): Boolean {
        if (authority == null) {
            return false
        }

        // True only when /register exists, is true, and is the single true entry. For example,
        // {/register:true, /home:false} gives true, but {/register:true, /home:true} gives false.
        if (authority!!.containsKey("/register")) {
            var authorizeCount = 0
            for (key in authority!!.keys) {
                if (authority!![key]!!) {
                    authorizeCount++
                }
            }
            if (authorizeCount == 1) {
                if (authority!!["/register"]!!) {
                    return true
                }
            }
        }
        return false
    }


}
