/*
 * Feeds category records into a wheel picker, showing "--" when a category has no name.
 */
package com.garmedex.college.bean

import com.garmedex.common.dialog.BaseWheelBean

class Category(val categoryName: String?,
               val id: String?,
               val parentId: String?) : BaseWheelBean() {
    /**
     * 控件上显示的文字字段
     */
    override fun getWheelTxt(): String {
        return categoryName ?: "--"
    }
}
