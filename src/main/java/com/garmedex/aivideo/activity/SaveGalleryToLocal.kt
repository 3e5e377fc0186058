/*
 * Suspending extension that copies the activity's videoPath to videoSavePath on the IO dispatcher.
 * It then asks the system to scan the new file and tracks an album-save event with the case id and
 * name. A second tracking event is sent only when from equals 3.
 */
package com.garmedex.aivideo.activity

import com.garmedex.common.utils.AftTrackUtil
import com.garmedex.common.utils.TrackUtil
import com.galrarel.meishe.base.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CompileSuccessActivity.saveGalleryToLocal(videoSavePath: String) {
    // withContext suspends until the copy returns, so the scan below always sees the finished
    // file.
    withContext(Dispatchers.IO) {
        CompileSuccessActivity@ this@saveGalleryToLocal.copySdcardFile(
            this@saveGalleryToLocal . videoPath,
            videoSavePath
        )
    }
    FileUtils.notifySystemToScan(videoSavePath)
    val saveGalleryTrackMap = HashMap<String, Any>()
    saveGalleryTrackMap["caseID"] = this@saveGalleryToLocal . publishData ?.foreign_key ?: ""
    saveGalleryTrackMap["caseName"] = this@saveGalleryToLocal . publishData ?.product_name ?: ""
    AftTrackUtil.track("Case_AlbumSaved", saveGalleryTrackMap)

    if (this@saveGalleryToLocal . from == 3) {
        val commonTrackMap: HashMap<String, String> = TrackUtil.getCommonTrackMap()
        commonTrackMap["um_key_CreationtemplatesID"] = this@saveGalleryToLocal . publishData ?.foreign_key ?: ""
        commonTrackMap["um_key_CreationtemplatesName"] = this@saveGalleryToLocal . publishData ?.product_name ?: ""
        TrackUtil.umTrack(
            this@saveGalleryToLocal,
            "UM_Event_CreationtemplatesSave",
            commonTrackMap
        );
    }
}
