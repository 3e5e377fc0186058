/*
 * Carries a notification type code and a path; toString shows both.
 */
package com.garmedex.aivideo.bean

class RxExamsNotifyBean(val type:Int, val path : String) {

    override fun toString(): String {
        return "RxExamsNotifyBean(type=$type, path='$path')"
    }
}
