/*
 * Declares what each tab entry supplies: its label text and the getEndTopImgEnable flag.
 */
package com.garmedex.common.common_page_fragment

abstract class BaseTabBean {
    abstract fun getTabText():String
    abstract fun getEndTopImgEnable():Boolean
}
