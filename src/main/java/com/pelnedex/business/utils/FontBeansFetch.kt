package com.pelnedex.business.utils

import com.galrarel.network.bean.AftResult
import com.pelnedex.business.network.EditorApiService
import com.sdk.meishesdk.bean.FontBean

/**
 * Makes a single request and returns the AftResult unchanged, without retry or caching.
 */
suspend fun getFontBeans(): AftResult<List<FontBean>> {
    return EditorApiService.create().getTextFont()
}
