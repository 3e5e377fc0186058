package com.pelnedex.business.viewmodel

import android.app.Application
import com.sdk.common.viewmodel.BaseViewModel

/**
 * The cloud video the preview page plays and hands back: id, name, url, cover and duration.
 */
class CloudVideoPreviewModel(application: Application) : BaseViewModel(application) {
    var videoId: String? = null
    var videoName: String? = null
    var videoUrl: String? = null
    var cover: String? = null
    var duration: Long = 0
}
