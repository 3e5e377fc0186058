/*
 * Sends Build.MODEL to the common service and returns its boolean response as is.
 */
package com.garmedex.template.case_edit

import android.os.Build

import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse

// 按机型检测手机是否支持大牛
suspend fun checkPhoneIsSupportDaNiuRequest(): BaseResponse<Boolean> {
    return CommonService.create().checkPhoneIsSupportDaNiu(Build.MODEL)
}
