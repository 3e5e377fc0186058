package com.sdk.common.utils.ex

/** dp of this value in px, as Int.dp; callable as 3.getDp(). */
fun Int.getDp(): Int = this.dp

/** dp of this value in px as a Float, as Int.fdp. */
fun Int.getFdp(): Float = this.fdp
