/*
 * Holds the local file paths of one cached effect's cover, effect file and license. Each path is
 * an empty string until it is set.
 */
package com.sdk.meishesdk.bean

class EffectCacheInfo {
    var coverPath: String = ""
    var effectPath: String = ""
    var licPath: String = ""
}
