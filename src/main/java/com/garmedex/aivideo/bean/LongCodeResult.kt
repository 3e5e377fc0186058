/*
 * Plain class pairing longCode with userId; equality is by reference.
 */
package com.garmedex.aivideo.bean

class LongCodeResult(
    val longCode: String?,
    val userId: String?
)
