/*
 * Private extension that returns the view model repository's URL auth key response.
 */
package com.garmedex.aivideo.host

import com.garmedex.common.bean.UrlAuthKeyBean
import com.garmedex.network.bean.BaseResponse

private suspend fun FhlHostViewModel.fetchUrlAuthKey(): BaseResponse<UrlAuthKeyBean> = repository.getUrlAuthKey()
