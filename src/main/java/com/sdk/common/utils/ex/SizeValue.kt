package com.sdk.common.utils.ex

/** value dp in px, as Int.dp; callable as getDp(10). */
fun getDp(value: Int): Int = value.dp

/** value dp in px as a Float. */
fun getFdp(value: Int): Float = value.fdp
