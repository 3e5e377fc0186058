/*
 * Reports font download progress, then success or failure with its FontBean.
 */
package com.pelnedex.business.interf

import com.sdk.meishesdk.bean.FontBean

interface IDownloadFontBeanCallback {
    fun onProgress(progress: Int)

    fun onSuccess(fontBean: FontBean)

    fun onFail(fontBean: FontBean)
}
