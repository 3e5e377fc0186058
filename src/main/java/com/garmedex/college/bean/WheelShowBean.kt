/*
 * Wheel entry that keeps a stored value separate from its label.
 */
package com.garmedex.college.bean

import com.garmedex.common.dialog.BaseWheelBean

/**
 *@name: 滚轮Bean
 */
class WheelShowBean(
    var realValue:String,//真实值
    var showValue:String//显示的值
) : BaseWheelBean(){
    /**
     * The wheel shows showValue, not realValue.
     */
    override fun getWheelTxt(): String {
        return showValue
    }
}
