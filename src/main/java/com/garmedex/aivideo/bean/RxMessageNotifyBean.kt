/*
 * Carries a single integer type code, with no other payload.
 */
package com.garmedex.aivideo.bean

class RxMessageNotifyBean(val type : Int) {
}
