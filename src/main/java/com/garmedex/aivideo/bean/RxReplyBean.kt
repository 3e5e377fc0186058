/*
 * Holds a single immutable index and has no other state or behaviour.
 */
package com.garmedex.aivideo.bean

class RxReplyBean(
    val index: Int
)
