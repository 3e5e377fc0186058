/*
 * Handles "toVideoPlayPage" by treating the incoming string as a link and opening it as an H5 page
 * through the route service from CommonAutoServiceLoader. The work is posted to the main looper.
 */
package com.garmedex.aivideo.web_command

import android.os.Handler
import android.os.Looper
import com.garmedex.aidl.IMainprocessToWebViewProcessAidl
import com.garmedex.aidl_utils.webview_command.Command
import com.garmedex.common.CommonApplication
import com.garmedex.common.auto_service.CommonAutoServiceLoader
import com.garmedex.common.utils.ToastUtils

class ToVideoPlayerCommand : Command {
    override fun name(): String {
        return "toVideoPlayPage"
    }

    override fun execute(date: String?, callback: IMainprocessToWebViewProcessAidl?) {
        Handler(Looper.getMainLooper()).post {

            // A null, empty or whitespace-only link shows an error toast instead. If getRoute
            // returns null, nothing happens.
            if (date.isNullOrBlank()) {
                ToastUtils.showShort("链接错误")
            } else {
                CommonAutoServiceLoader.getRoute()?.toH5Page(CommonApplication.instance, date)
            }
        }
    }
}
