package com.garmedex.template.case_edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.garmedex.common.utils.toast
import com.pelnedex.business.cut_video.VideoCutNewActivity
import lanrorex.fhl_library.camera_cv.CameraCVActivity

/** The case editor's hand-offs to the video SDK's pages (camera, cut page) and its toasts. */
object GalraRel {

    fun showToast(context: Context, msg: String) {
        toast(msg, context)
    }

    /**
     * Opens the cut page on the storyboard's selected recording and hands [callBack] that draft
     * (its uuid, the storyboard's name, prompt and duration). Nothing happens without a selection.
     */
    fun startSDKEditPage(
        bean: CaseStoryboardBean,
        activity: Activity,
        requestCode: Int,
        isNew: Boolean,
        callBack: EditDataCallBack
    ) {
        val draft = bean.draftList?.firstOrNull { it.isSelected } ?: return
        if (activity is FragmentActivity) {
            VideoCutNewActivity.launch(activity, draft.cachePath, duration = null, isCamera = isNew, cover = bean.cover)
        }
        callBack.onData(draft.uuid, bean.storyboard_name, bean.promptText, bean.duration?.toString())
    }

    /** Opens the camera for a new video in [orientation]; its result comes back as [requestCode]. */
    fun createVideo(orientation: Int, activity: Activity, requestCode: Int, areaCode: Int, from: Int): Boolean {
        val intent = Intent(activity, CameraCVActivity::class.java)
        intent.putExtra("orientation", orientation)
        intent.putExtra("areaCode", areaCode)
        intent.putExtra("from", from)
        activity.startActivityForResult(intent, requestCode)
        return true
    }
}
