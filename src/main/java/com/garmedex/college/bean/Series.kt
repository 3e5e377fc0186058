package com.garmedex.college.bean

import com.garmedex.common.dialog.BaseWheelBean

/**
 * 车系：比赛案例页的车系筛选项
 */
class Series(val id: String?,
             val name: String?,
             val image: String?) : BaseWheelBean() {
    override fun getWheelTxt(): String {
        return name ?: "--"
    }
}
