/*
 * Pairs a name and avatar with a count; all three may be null.
 */
package com.garmedex.marketing.bean

data class Sery(val count: Int?,
                val name: String?,
                val  avatar: String?)
