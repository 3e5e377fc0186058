/*
 * Wraps a display label and an integer value as a BaseWheelBean.
 */
package com.garmedex.college.bean

import com.garmedex.common.dialog.BaseWheelBean

/**
 * JvmName renames the property getter so it does not clash with the overridden getWheelTxt.
 */
class LaunchVideoWheelBean(@get:JvmName("wheelTxtValue") val wheelTxt: String,val value:Int) : BaseWheelBean() {
    override fun getWheelTxt(): String = wheelTxt
}
