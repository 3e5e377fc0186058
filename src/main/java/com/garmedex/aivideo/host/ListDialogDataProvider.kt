/*
 * Supplies screen-dialog entries, but every call returns a fresh empty list, so callers get no
 * items.
 */
package com.garmedex.aivideo.host

import com.garmedex.common.bean.ScreenDialogBean

internal data object ListDialogDataProvider : () -> List<ScreenDialogBean> {

    override fun invoke(): List<ScreenDialogBean> {
        val dataList = ArrayList<ScreenDialogBean>()
        return dataList
    }
}
