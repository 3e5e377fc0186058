/*
 * Region option for a wheel picker; a null name shows as empty.
 */
package com.garmedex.college.bean

import com.garmedex.common.dialog.BaseWheelBean

class ContestRankAreaBean(
    val regionId: String?,
    val regionName: String?
):BaseWheelBean() {

    override fun getWheelTxt(): String = regionName.orEmpty()
}
