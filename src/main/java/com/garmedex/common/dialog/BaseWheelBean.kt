/*
 * Base type for items that supply their own display text through getWheelTxt.
 */
package com.garmedex.common.dialog

abstract class BaseWheelBean {
    abstract fun getWheelTxt():String
}
