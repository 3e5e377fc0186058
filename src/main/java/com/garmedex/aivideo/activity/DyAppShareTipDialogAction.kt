/*
 * Starts a share of the activity's publish video through getShareDouyin, then tracks a
 * publish-call click event tagged with the case, the account and the publish id. The map returned
 * by getTrackMap is cleared before it is filled, so it holds only the keys set here.
 */
package com.garmedex.aivideo.activity

import com.garmedex.common.bean.AuthBean
import com.garmedex.common.utils.AftTrackUtil

internal class DyAppShareTipDialogAction(
    private val activity: CompileSuccessActivity,
    private val dyAuth: AuthBean
) : () -> Unit {
    override fun invoke() {
        // If getShareDouyin returns null, no share starts, but the click event below is still
        // tracked.
        activity.getShareDouyin()?.share(
            activity . toPublishData ?.video_path,
            activity . mCommonViewModel .shareId,
            activity . mCommonViewModel .topListLiveData
        );
        activity.getTrackMap().clear()
        // Missing publish data or fields become empty strings, so every tracked value is non-null.
        activity.getTrackMap()["caseID"] = activity.publishData?.foreign_key ?: ""
        activity.getTrackMap()["caseName"] = activity.publishData?.product_name ?: ""
        activity.getTrackMap()["mediaName"] = dyAuth.nickname ?: ""
        activity.getTrackMap()["mediaID"] = dyAuth.authorId ?: ""
        activity.getTrackMap()["mediaPlatform"] = "抖音"
        activity.getTrackMap()["source"] = AftTrackUtil.convertFrom(activity.mFrom)
        activity.getTrackMap()["publishId"] = activity.uuid ?: ""
        AftTrackUtil.track("czmk_dpmb_publish_call_click", activity.getTrackMap())
    }
}
