/*
 * Fetches app version info for the logout screen's view model by delegating one suspend call to
 * CommonService.
 */
package com.garmedex.aivideo.logout

import com.garmedex.common.bean.AppVersionInfo
import com.garmedex.common.net.CommonService
import com.garmedex.network.bean.BaseResponse
import javax.inject.Inject

class LogoutRepository @Inject constructor(private val service: CommonService) {
    suspend fun checkAppVersion(): BaseResponse<AppVersionInfo?> = service.checkAppVersion()
}
