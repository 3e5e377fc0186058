/*
 * Gives timeline text items a start point that TextClipInPointComparator can sort on.
 */
package com.sdk.meishesdk.adapter

interface TimelineTextObject {
    fun getInPoint(): Long
}
