/*
 * Wraps one nullable type string, compared by value as a data class.
 */
package com.garmedex.marketing.bean

data class EffectiveKeyWord(val type: String?)
