/*
 * Background thread that passes the payload of a first publish response to the activity's
 * getPublishTwo, together with the video info and the publish parameters.
 */
package com.garmedex.aivideo.activity

import com.garmedex.aivideo.bean.MyVideoInfo
import com.garmedex.aivideo.bean.PublishParameter
import com.garmedex.common.bean.AliPublishBean
import com.garmedex.network.bean.BaseResponse

internal class PublishOneSuccessThread(
    private val response: BaseResponse<AliPublishBean>,
    private val activity: CompileSuccessActivity,
    private val myVideoInfo: MyVideoInfo,
    private val parameter: PublishParameter
) : Thread() {
    override fun run() {
        // A null payload ends the thread without starting the next step.
        response.data?.let {
            activity.getPublishTwo(it, myVideoInfo,parameter)
        }

    }
}
