/*
 * Fetches the text font list from the editor API and returns the raw response.
 */
package com.pelnedex.business.utils

import com.galrarel.network.bean.BaseResponse
import com.pelnedex.business.network.EditorApiService
import com.sdk.meishesdk.bean.FontBean

suspend fun getFontBeans(): BaseResponse<List<FontBean>> {
    return EditorApiService.create().getTextFont()
}
